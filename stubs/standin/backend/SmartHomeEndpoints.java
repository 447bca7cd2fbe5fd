// Stand-in for the smart-home cloud API (com.brarivio.intelligentcontrol: ICApiService), which can't
// be had. The app first asks smarthome/api/houses/user for the user's houses, then switches to the
// chosen house's own API base, smarthome/{houseId}/ here (the seed's "{base}" is this server's URL).
// The data lives in standin.gateway.HomeState, shared with the gateway stand-in that the app
// controls over MQTT; api/mqtts/list starts the broker and the gateway when they are not running.
// The app sends its access token as is (no "Bearer "), and "Bearer " plus the token after a
// refresh; both are accepted. Answers keep the backend's {"code","message","data"} envelope, and
// paged lists give total (items on this page), page and size (number of pages) as the app reads them.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.gateway.HomeState;
import standin.gateway.SmartHomeStandin;

final class SmartHomeEndpoints {

    private SmartHomeEndpoints() {
    }

    static void register(Routes routes) {
        routes.open("POST", "smarthome/api/houses/user", SmartHomeEndpoints::houses);
        routes.open("POST", "smarthome/{house}/api/houses/user", SmartHomeEndpoints::houses);
        routes.open("POST", "smarthome/{house}/api/houses/rooms", SmartHomeEndpoints::rooms);
        routes.open("POST", "smarthome/{house}/api/mqtts/list", SmartHomeEndpoints::mqtt);
        routes.open("POST", "smarthome/{house}/api/device/virtual", SmartHomeEndpoints::devices);
        routes.open("POST", "smarthome/{house}/api/device/log", SmartHomeEndpoints::deviceLog);
        routes.open("POST", "smarthome/{house}/api/device/physical/log", SmartHomeEndpoints::physicalDeviceLog);
        routes.open("PUT", "smarthome/{house}/api/device/name", SmartHomeEndpoints::renameDevice);
        routes.open("PUT", "smarthome/{house}/api/device/physical/name", SmartHomeEndpoints::renamePhysicalDevice);
        routes.open("POST", "smarthome/{house}/api/device/electricityByType", SmartHomeEndpoints::electricity);
        routes.open("GET", "smarthome/{house}/api/device/yesterdayBattery/{houseId}", SmartHomeEndpoints::yesterday);
        routes.open("POST", "smarthome/{house}/api/scenes/list", SmartHomeEndpoints::scenes);
        routes.open("PUT", "smarthome/{house}/api/scenes", SmartHomeEndpoints::saveScene);
        routes.open("PUT", "smarthome/{house}/api/scenes/reset", SmartHomeEndpoints::resetScene);
        routes.open("POST", "smarthome/{house}/api/linkages/list", SmartHomeEndpoints::linkages);
        routes.open("POST", "smarthome/{house}/api/linkages", SmartHomeEndpoints::createLinkage);
        routes.open("PUT", "smarthome/{house}/api/linkages", SmartHomeEndpoints::modifyLinkage);
        routes.open("DELETE", "smarthome/{house}/api/linkages", SmartHomeEndpoints::deleteLinkages);
    }

    // ---- houses ----

    /** ICUserHousesModel: the houses the user belongs to, with each house's API base. */
    private static Object houses(Store store, Request request) {
        Model.User user = user(store, request);
        HomeState state = HomeState.forOwner(store);
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (HomeState.House house : state.houses) {
                HomeState.Member member = member(house, user);
                if (member != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("houseId", house.houseId);
                    item.addProperty("houseName", house.houseName);
                    item.addProperty("address", house.address == null ? null : house.address.replace("{base}", request.baseUrl()));
                    item.addProperty("residentType", member.residentType);
                    list.add(item);
                }
            }
        }
        return list;
    }

    /** Body {id: houseId}; ICRoomModel. */
    private static Object rooms(Store store, Request request) {
        HomeState.House house = house(store, request, "id");
        JsonArray list = new JsonArray();
        for (HomeState.Room room : house.rooms) {
            list.add(room(room));
        }
        return list;
    }

    /** ICMQTTModel: the broker, which runs on this machine. */
    private static Object mqtt(Store store, Request request) {
        house(store, request, null);
        HomeState.Mqtt account = HomeState.forOwner(store).mqtt;
        JsonObject item = new JsonObject();
        item.addProperty("enable", account.enable);
        item.addProperty("extraNet", account.extraNet);
        item.addProperty("port", account.port.equals("{mqttPort}") ? SmartHomeStandin.start() : Integer.parseInt(account.port));
        item.addProperty("username", account.username);
        item.addProperty("passwd", account.passwd);
        item.addProperty("salt", account.salt);
        JsonArray list = new JsonArray();
        list.add(item);
        return list;
    }

    // ---- devices ----

    /** Body {houseId}; ICVirtualDeviceModel: the virtual devices with their last known state. */
    private static Object devices(Store store, Request request) {
        HomeState.House house = house(store, request, "houseId");
        HomeState state = HomeState.current();
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (HomeState.Device device : house.devices) {
                JsonObject item = new JsonObject();
                item.addProperty("id", device.id);
                item.addProperty("guid", device.guid);
                item.addProperty("name", device.name);
                item.addProperty("categoryId", device.categoryId);
                item.addProperty("categoryName", device.categoryName);
                item.addProperty("productPhysicalTypeCode", device.productPhysicalTypeCode);
                item.addProperty("physicalDeviceId", device.physicalDeviceId);
                item.addProperty("physicalDeviceGuid", device.physicalDeviceGuid);
                item.addProperty("physicalDeviceName", device.physicalDeviceName);
                item.addProperty("communication", device.communication);
                item.addProperty("display", device.display);
                item.addProperty("gateway", device.gateway);
                item.addProperty("status", device.status);
                item.addProperty("operation", device.operation);
                if (device.config != null) {
                    item.add("config", BackendServer.GSON.toJsonTree(device.config));
                }
                item.add("rooms", rooms(state, house, device));
                list.add(item);
            }
        }
        return list;
    }

    /** Body {guid, name}: a virtual device (a lamp channel, one curtain) gets a new name. */
    private static Object renameDevice(Store store, Request request) {
        HomeState.House house = house(store, request, null);
        HomeState state = HomeState.current();
        synchronized (state) {
            HomeState.Device device = requiredDevice(state, house, request.requiredText("guid"));
            device.name = name(request);
        }
        return null;
    }

    /** Body {guid, name}: a physical device gets a new name. */
    private static Object renamePhysicalDevice(Store store, Request request) {
        HomeState.House house = house(store, request, null);
        String name = name(request);
        HomeState state = HomeState.current();
        synchronized (state) {
            List<HomeState.Device> devices = state.devicesOf(house, request.requiredText("guid"));
            if (devices.isEmpty()) {
                throw ApiException.fail("设备不存在");
            }
            for (HomeState.Device device : devices) {
                device.physicalDeviceName = name;
            }
        }
        return null;
    }

    /** Body {guid (virtual device), currentPage, pageSize}; ICDeviceLogModel, newest first. */
    private static Object deviceLog(Store store, Request request) {
        HomeState.House house = house(store, request, null);
        String guid = request.requiredText("guid");
        HomeState state = HomeState.current();
        synchronized (state) {
            requiredDevice(state, house, guid);
            return logPage(state, house, List.of(guid), request);
        }
    }

    /** Body {guid (physical device), currentPage, pageSize}: the log of all its channels. */
    private static Object physicalDeviceLog(Store store, Request request) {
        HomeState.House house = house(store, request, null);
        HomeState state = HomeState.current();
        synchronized (state) {
            List<String> guids = state.devicesOf(house, request.requiredText("guid")).stream().map(d -> d.guid).toList();
            if (guids.isEmpty()) {
                throw ApiException.fail("设备不存在");
            }
            return logPage(state, house, guids, request);
        }
    }

    private static Object logPage(HomeState state, HomeState.House house, List<String> guids, Request request) {
        List<HomeState.LogEntry> entries = house.logs.stream().filter(e -> guids.contains(e.device))
                .sorted(Comparator.comparingLong((HomeState.LogEntry e) -> e.time).reversed()).toList();
        int pageSize = Math.max(1, request.requiredInt("pageSize"));
        int page = Math.max(1, request.requiredInt("currentPage"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(entries.size(), page * pageSize); i++) {
            HomeState.LogEntry entry = entries.get(i);
            HomeState.Device device = state.device(house, entry.device);
            JsonObject item = new JsonObject();
            item.addProperty("createdAt", HomeState.format(entry.time));
            item.addProperty("name", device.name);
            item.addProperty("operationValue", HomeState.describe(device, entry.operation));
            item.addProperty("sourceType", entry.sourceType);
            data.add(item);
        }
        return paged(data, page, (entries.size() + pageSize - 1) / pageSize);
    }

    /** Body {houseId, type}: kWh per day for the last 7 (type 1) or 30 days (2), per month for half a year (3). */
    private static Object electricity(Store store, Request request) {
        HomeState.House house = house(store, request, "houseId");
        int type = request.requiredInt("type");
        JsonArray list = new JsonArray();
        if (type == 3) {
            List<Double> months = house.electricity.monthly;
            YearMonth month = YearMonth.now().minusMonths(months.size() - 1);
            for (Double used : months) {
                list.add(usage(used, month.atDay(1).toString()));
                month = month.plusMonths(1);
            }
        } else {
            List<Double> days = house.electricity.daily;
            int count = Math.min(days.size(), type == 2 ? 30 : 7);
            LocalDate day = LocalDate.now().minusDays(count);
            for (Double used : days.subList(days.size() - count, days.size())) {
                list.add(usage(used, day.toString()));
                day = day.plusDays(1);
            }
        }
        return list;
    }

    /** ICDeviceElecModel: yesterday's kWh. */
    private static Object yesterday(Store store, Request request) {
        HomeState.House house = house(store, request, null);
        if (request.paramInt("houseId") != house.houseId) {
            throw ApiException.fail("房屋不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("used", house.electricity.yesterday);
        return data;
    }

    private static JsonObject usage(double used, String date) {
        JsonObject item = new JsonObject();
        item.addProperty("used", used);
        item.addProperty("createdAt", date + " 00:00:00");
        return item;
    }

    // ---- scenes ----

    /** Body {houseId}; ICSceneModel: each scene with its commands grouped by physical device. */
    private static Object scenes(Store store, Request request) {
        HomeState.House house = house(store, request, "houseId");
        HomeState state = HomeState.current();
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (HomeState.Scene scene : house.scenes) {
                JsonObject item = new JsonObject();
                item.addProperty("guid", scene.guid);
                item.addProperty("name", scene.name);
                item.addProperty("icon", scene.icon);
                item.addProperty("description", scene.description);
                item.addProperty("enable", scene.enable);
                item.addProperty("pushEnable", scene.pushEnable);
                item.addProperty("runEnable", scene.runEnable);
                item.addProperty("runTime", scene.runTime);
                item.add("weeks", BackendServer.GSON.toJsonTree(scene.weeks));
                item.add("scenePhysicalResponses", responses(state, house, scene.commands));
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Body {guid, name, icon, description, enable, pushEnable, runEnable, runTime, weeks,
     * scenePhysicalCommands: [{guid (physical), sceneCommands: [{delay, description, guid, value}]}]}.
     */
    private static Object saveScene(Store store, Request request) {
        HomeState.House house = house(store, request, null);
        JsonObject body = body(request);
        HomeState state = HomeState.current();
        synchronized (state) {
            HomeState.Scene scene = state.scene(house, request.requiredText("guid"));
            if (scene == null) {
                throw ApiException.fail("场景不存在");
            }
            List<HomeState.Command> commands = commands(state, house, body.get("scenePhysicalCommands"));
            if (body.has("name") && !body.get("name").isJsonNull()) {
                scene.name = body.get("name").getAsString();
            }
            scene.enable = intOf(body, "enable", scene.enable);
            scene.pushEnable = intOf(body, "pushEnable", scene.pushEnable);
            scene.runEnable = intOf(body, "runEnable", 0);
            scene.runTime = body.has("runTime") && !body.get("runTime").isJsonNull() ? body.get("runTime").getAsString() : "";
            scene.weeks = new ArrayList<>();
            if (body.has("weeks") && body.get("weeks").isJsonArray()) {
                body.getAsJsonArray("weeks").forEach(week -> scene.weeks.add(week.getAsInt()));
            }
            if (scene.runEnable == 1 && (scene.runTime.isEmpty() || scene.weeks.isEmpty())) {
                throw ApiException.fail("定时执行时间必选");
            }
            scene.commands = commands;
        }
        return null;
    }

    /** Body {guid}: the scene loses its commands and its timer. */
    private static Object resetScene(Store store, Request request) {
        HomeState.House house = house(store, request, null);
        HomeState state = HomeState.current();
        synchronized (state) {
            HomeState.Scene scene = state.scene(house, request.requiredText("guid"));
            if (scene == null) {
                throw ApiException.fail("场景不存在");
            }
            scene.commands = new ArrayList<>();
            scene.runEnable = 0;
            scene.runTime = "";
            scene.weeks = new ArrayList<>();
            scene.pushEnable = 0;
        }
        return null;
    }

    // ---- linkages ----

    /** Body {houseId, currentPage, pageSize}; ICLinkageListModel, newest first. */
    private static Object linkages(Store store, Request request) {
        HomeState.House house = house(store, request, "houseId");
        int pageSize = Math.max(1, request.requiredInt("pageSize"));
        int page = Math.max(1, request.requiredInt("currentPage"));
        HomeState state = HomeState.current();
        JsonArray data = new JsonArray();
        synchronized (state) {
            List<HomeState.Linkage> all = new ArrayList<>(house.linkages);
            java.util.Collections.reverse(all);
            for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) {
                data.add(linkage(state, house, all.get(i)));
            }
            return paged(data, page, (all.size() + pageSize - 1) / pageSize);
        }
    }

    /**
     * Body {linkageConditions: [{condition, parameter, physicalDeviceGuid, value, valueName}],
     * enable, type, name, pushEnable, scenePhysicalCommands}.
     */
    private static Object createLinkage(Store store, Request request) {
        HomeState.House house = house(store, request, null);
        HomeState state = HomeState.current();
        synchronized (state) {
            HomeState.Linkage linkage = new HomeState.Linkage();
            linkage.guid = "lk-" + UUID.randomUUID();
            fillLinkage(state, house, linkage, body(request));
            house.linkages.add(linkage);
        }
        return null;
    }

    /** The same body with the linkage's guid. */
    private static Object modifyLinkage(Store store, Request request) {
        HomeState.House house = house(store, request, null);
        HomeState state = HomeState.current();
        synchronized (state) {
            HomeState.Linkage linkage = state.linkage(house, request.requiredText("guid"));
            if (linkage == null) {
                throw ApiException.fail("自动化不存在");
            }
            fillLinkage(state, house, linkage, body(request));
        }
        return null;
    }

    /** Body {guids: [guid, ...]}. */
    private static Object deleteLinkages(Store store, Request request) {
        HomeState.House house = house(store, request, null);
        JsonElement guids = body(request).get("guids");
        if (guids == null || !guids.isJsonArray() || guids.getAsJsonArray().isEmpty()) {
            throw ApiException.fail("缺少参数 guids");
        }
        HomeState state = HomeState.current();
        synchronized (state) {
            for (JsonElement guid : guids.getAsJsonArray()) {
                if (!house.linkages.removeIf(l -> l.guid.equals(guid.getAsString()))) {
                    throw ApiException.fail("自动化不存在");
                }
            }
        }
        return null;
    }

    private static void fillLinkage(HomeState state, HomeState.House house, HomeState.Linkage linkage, JsonObject body) {
        List<HomeState.Condition> conditions = new ArrayList<>();
        JsonElement given = body.get("linkageConditions");
        if (given != null && given.isJsonArray()) {
            for (JsonElement element : given.getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                HomeState.Condition condition = new HomeState.Condition();
                condition.physicalDeviceGuid = textOf(item, "physicalDeviceGuid");
                condition.parameter = textOf(item, "parameter");
                condition.condition = textOf(item, "condition");
                condition.value = textOf(item, "value");
                condition.valueName = textOf(item, "valueName");
                if (condition.physicalDeviceGuid == null || condition.value == null
                        || state.devicesOf(house, condition.physicalDeviceGuid).isEmpty()) {
                    throw ApiException.fail("联动条件无效");
                }
                conditions.add(condition);
            }
        }
        List<HomeState.Command> commands = commands(state, house, body.get("scenePhysicalCommands"));
        if (conditions.isEmpty()) {
            throw ApiException.fail("请至少选择一个联动条件");
        }
        if (commands.isEmpty()) {
            throw ApiException.fail("请至少选择一个执行动作");
        }
        linkage.conditions = conditions;
        linkage.commands = commands;
        linkage.name = body.has("name") && !body.get("name").isJsonNull() ? body.get("name").getAsString() : "新建自动化";
        linkage.enable = intOf(body, "enable", 1);
        linkage.pushEnable = intOf(body, "pushEnable", 0);
        linkage.type = intOf(body, "type", 1);
    }

    /** A linkage as the app reads it; status 0 when one of its devices is gone. */
    private static JsonObject linkage(HomeState state, HomeState.House house, HomeState.Linkage linkage) {
        boolean complete = true;
        JsonArray conditions = new JsonArray();
        for (HomeState.Condition condition : linkage.conditions) {
            List<HomeState.Device> devices = state.devicesOf(house, condition.physicalDeviceGuid);
            complete &= !devices.isEmpty();
            JsonObject item = new JsonObject();
            item.addProperty("physicalDeviceGuid", condition.physicalDeviceGuid);
            item.addProperty("physicalDeviceName", devices.isEmpty() ? condition.parameter : devices.get(0).physicalDeviceName);
            item.addProperty("parameter", condition.parameter);
            item.addProperty("condition", condition.condition);
            item.addProperty("value", condition.value);
            item.addProperty("valueName", condition.valueName);
            conditions.add(item);
        }
        for (HomeState.Command command : linkage.commands) {
            complete &= state.device(house, command.guid) != null;
        }
        JsonObject item = new JsonObject();
        item.addProperty("guid", linkage.guid);
        item.addProperty("name", linkage.name);
        item.addProperty("enable", linkage.enable);
        item.addProperty("pushEnable", linkage.pushEnable);
        item.addProperty("status", complete ? 1 : 0);
        item.addProperty("type", linkage.type);
        item.add("conditions", conditions);
        item.add("scenePhysicalResponses", responses(state, house, linkage.commands));
        return item;
    }

    // ---- shared shapes ----

    /** Commands grouped by physical device: [{physicalGuid, physicalName, rooms, categoryId, cmds}]. */
    private static JsonArray responses(HomeState state, HomeState.House house, List<HomeState.Command> commands) {
        Map<String, JsonObject> byPhysical = new LinkedHashMap<>();
        for (HomeState.Command command : commands) {
            HomeState.Device device = state.device(house, command.guid);
            if (device == null) {
                continue;
            }
            JsonObject response = byPhysical.computeIfAbsent(device.physicalDeviceGuid, guid -> {
                JsonObject item = new JsonObject();
                item.addProperty("physicalGuid", guid);
                item.addProperty("physicalName", device.physicalDeviceName);
                item.add("rooms", rooms(state, house, device));
                item.addProperty("categoryId", device.categoryId);
                item.add("cmds", new JsonArray());
                return item;
            });
            JsonObject cmd = new JsonObject();
            cmd.addProperty("deviceGuid", device.guid);
            cmd.addProperty("deviceName", device.name);
            cmd.addProperty("value", command.value);
            cmd.addProperty("categoryId", device.categoryId);
            response.getAsJsonArray("cmds").add(cmd);
        }
        JsonArray list = new JsonArray();
        byPhysical.values().forEach(list::add);
        return list;
    }

    /** scenePhysicalCommands of a request as commands on known virtual devices. */
    private static List<HomeState.Command> commands(HomeState state, HomeState.House house, JsonElement given) {
        List<HomeState.Command> commands = new ArrayList<>();
        if (given == null || !given.isJsonArray()) {
            return commands;
        }
        for (JsonElement physical : given.getAsJsonArray()) {
            JsonElement sceneCommands = physical.getAsJsonObject().get("sceneCommands");
            if (sceneCommands == null || !sceneCommands.isJsonArray()) {
                continue;
            }
            for (JsonElement element : sceneCommands.getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                HomeState.Command command = new HomeState.Command();
                command.guid = textOf(item, "guid");
                command.value = textOf(item, "value");
                if (command.guid == null || state.device(house, command.guid) == null) {
                    throw ApiException.fail("设备不存在");
                }
                if (command.value != null && !command.value.isEmpty()) {
                    commands.add(command);
                }
            }
        }
        return commands;
    }

    private static JsonArray rooms(HomeState state, HomeState.House house, HomeState.Device device) {
        JsonArray rooms = new JsonArray();
        HomeState.Room room = state.room(house, device.roomId);
        if (room != null) {
            rooms.add(room(room));
        }
        return rooms;
    }

    private static JsonObject room(HomeState.Room room) {
        JsonObject item = new JsonObject();
        item.addProperty("id", room.id);
        item.addProperty("name", room.name);
        return item;
    }

    private static Routes.Bare paged(JsonArray data, int page, int pages) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("message", "success");
        answer.addProperty("total", data.size());
        answer.addProperty("page", page);
        answer.addProperty("size", Math.max(1, pages));
        answer.add("data", data);
        return new Routes.Bare(answer);
    }

    // ---- requests ----

    /** The signed-in user, from the token sent with or without "Bearer ". */
    private static Model.User user(Store store, Request request) {
        String token = request.headers.getFirst("Authorization");
        if (token != null && token.startsWith("Bearer ")) {
            token = token.substring("Bearer ".length());
        }
        Model.User user = store.userForAccessToken(token == null ? null : token.trim());
        if (user == null) {
            throw ApiException.unauthorized();
        }
        return user;
    }

    private static HomeState.Member member(HomeState.House house, Model.User user) {
        return house.members.stream().filter(m -> m.mobile.equals(user.mobile)).findFirst().orElse(null);
    }

    /**
     * The house whose API base was called, for a member of it; a body field naming the house
     * (houseIdField) must name the same house.
     */
    private static HomeState.House house(Store store, Request request, String houseIdField) {
        Model.User user = user(store, request);
        HomeState.House house = HomeState.forOwner(store).house(request.paramInt("house"));
        if (house == null || house.address == null) {
            throw ApiException.notFound();
        }
        if (member(house, user) == null) {
            throw ApiException.fail("您不是该房屋的成员");
        }
        if (houseIdField != null && request.requiredInt(houseIdField) != house.houseId) {
            throw ApiException.fail("房屋不存在");
        }
        return house;
    }

    private static HomeState.Device requiredDevice(HomeState state, HomeState.House house, String guid) {
        HomeState.Device device = state.device(house, guid);
        if (device == null) {
            throw ApiException.fail("设备不存在");
        }
        return device;
    }

    private static String name(Request request) {
        String name = request.requiredText("name");
        if (name.length() > 10) {
            throw ApiException.fail("名称最多十个字");
        }
        return name;
    }

    private static JsonObject body(Request request) {
        try {
            JsonElement parsed = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8));
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw ApiException.fail("请求格式错误");
        }
    }

    private static int intOf(JsonObject body, String field, int fallback) {
        JsonElement value = body.get(field);
        return value == null || value instanceof JsonNull ? fallback : value.getAsInt();
    }

    private static String textOf(JsonObject item, String field) {
        JsonElement value = item.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
