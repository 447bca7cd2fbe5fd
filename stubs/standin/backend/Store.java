// Stand-in for the app's HTTP backend, which can't be had: the in-memory state (seeded from the
// JSON file), issued tokens, SMS codes and uploaded files, with the lookups the endpoints share.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class Store {

    /** A file received by the upload endpoint. */
    record Upload(String contentType, byte[] bytes) {
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    final Model.Seed data;
    /** The whole seed file, from which each area's endpoints take their own part. */
    private final JsonObject seed;
    final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, Integer> accessTokens = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();

    private Store(JsonObject seed) {
        this.seed = seed;
        this.data = new Gson().fromJson(seed, Model.Seed.class);
        for (Model.User user : data.users) {
            claimResidents(user);
        }
    }

    static Store load(Path file) {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed file " + file.toAbsolutePath(), e);
        }
    }

    /** A fresh copy of one area's part of the seed file (its top-level key), as that area's type. */
    <T> T part(String key, Class<T> type) {
        return new Gson().fromJson(seed.get(key), type);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static void checkMobile(String mobile) {
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            throw ApiException.fail("手机号码格式不正确");
        }
    }

    // ---- lookups ----

    Model.User user(int id) {
        return data.users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    Model.User userByMobile(String mobile) {
        return data.users.stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    Model.Estate estate(int id) {
        return data.estates.stream().filter(e -> e.id == id).findFirst().orElse(null);
    }

    Model.Group group(int id) {
        return data.groups.stream().filter(g -> g.id == id).findFirst().orElse(null);
    }

    Model.Building building(int id) {
        return data.buildings.stream().filter(b -> b.id == id).findFirst().orElse(null);
    }

    Model.House house(int id) {
        return data.houses.stream().filter(h -> h.houseId == id).findFirst().orElse(null);
    }

    Model.House requiredHouse(int id) {
        Model.House house = house(id);
        if (house == null) {
            throw ApiException.fail("房屋不存在");
        }
        return house;
    }

    int estateIdOf(Model.House house) {
        return group(building(house.buildingId).groupId).estateId;
    }

    List<Model.Resident> residentsOfHouse(int houseId) {
        return data.residents.stream().filter(r -> r.houseId == houseId).toList();
    }

    /** The resident rows linked to the user, i.e. the user's houses. */
    List<Model.Resident> residentsOfUser(int userId) {
        return data.residents.stream().filter(r -> r.accountId != null && r.accountId == userId).toList();
    }

    Model.Resident residentOf(int userId, int houseId) {
        return residentsOfUser(userId).stream().filter(r -> r.houseId == houseId).findFirst().orElse(null);
    }

    /** Links the unclaimed resident rows carrying the user's mobile to the user. */
    List<Model.Resident> claimResidents(Model.User user) {
        List<Model.Resident> claimed = new ArrayList<>();
        for (Model.Resident resident : data.residents) {
            if (resident.accountId == null && user.mobile.equals(resident.mobile)) {
                resident.accountId = user.id;
                claimed.add(resident);
            }
        }
        return claimed;
    }

    int nextUserId() {
        return data.users.stream().mapToInt(u -> u.id).max().orElse(0) + 1;
    }

    int nextResidentId() {
        return data.residents.stream().mapToInt(r -> r.id).max().orElse(0) + 1;
    }

    // ---- tokens ----

    String newAccessToken(int userId) {
        String token = randomToken();
        accessTokens.put(token, userId);
        return token;
    }

    String newRefreshToken(int userId) {
        String token = randomToken();
        refreshTokens.put(token, userId);
        return token;
    }

    /** The user an access token belongs to; null for an unknown token or a deleted user. */
    Model.User userForAccessToken(String token) {
        Integer userId = token == null ? null : accessTokens.get(token);
        return userId == null ? null : user(userId);
    }

    Model.User userForRefreshToken(String token) {
        Integer userId = token == null ? null : refreshTokens.get(token);
        return userId == null ? null : user(userId);
    }

    void dropTokens(int userId) {
        accessTokens.values().removeIf(id -> id == userId);
        refreshTokens.values().removeIf(id -> id == userId);
    }

    private static String randomToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    // ---- SMS codes ----

    /** "Sends" a new 6-digit code to the phone: keeps it and prints it to stdout. */
    void sendSmsCode(String mobile) {
        checkMobile(mobile);
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
    }

    String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Accepts the last code sent to the phone once; refuses any other code. */
    void useSmsCode(String mobile, String code) {
        if (code == null || mobile == null || !code.equals(smsCodes.get(mobile))) {
            throw ApiException.fail("验证码错误或已失效");
        }
        smsCodes.remove(mobile);
    }

    // ---- shared answer shapes ----

    /** A house in the shape of the app's entity/house/House. */
    JsonObject houseView(Model.House house) {
        Model.Building building = building(house.buildingId);
        Model.Group group = group(building.groupId);
        Model.Estate estate = estate(group.estateId);
        JsonObject view = new JsonObject();
        view.addProperty("houseId", house.houseId);
        view.addProperty("houseName", house.houseName);
        view.addProperty("buildingId", building.id);
        view.addProperty("buildingName", building.name);
        view.addProperty("cellId", house.cellId);
        view.addProperty("cellName", house.cellName);
        view.addProperty("groupId", group.id);
        view.addProperty("groupName", group.name);
        view.addProperty("estateId", estate.id);
        view.addProperty("estateName", estate.name);
        view.addProperty("enableSmart", house.enableSmart);
        return view;
    }

    /** An image path kept by the server as an absolute URL; relative paths point at this server. */
    static String absoluteUrl(String path, Request request) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return request.baseUrl() + path;
    }
}
