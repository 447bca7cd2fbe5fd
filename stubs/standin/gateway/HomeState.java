// Stand-in for the smart-home cloud and gateway, which can't be had: the houses, their rooms and
// devices with each device's state, scenes, linkages, device logs and electricity figures, seeded
// from the "smartHome" key of the backend seed file. The backend stand-in (SmartHomeEndpoints)
// serves it over HTTP and the gateway stand-in (Gateway) changes it when the app controls devices
// over MQTT; both lock this object while they read or change it.
package standin.gateway;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HomeState {

    /** The broker account, as api/mqtts/list hands it to the app. */
    public static final class Mqtt {
        public int enable;
        public String extraNet;
        public String port;
        public String username;
        /** Base64 of the AES-encrypted password; the key comes from salt. */
        public String passwd;
        public String salt;
    }

    public static final class Member {
        public String mobile;
        /** 1 owner, 2 family member. */
        public int residentType;
    }

    public static final class Room {
        public int id;
        public String name;
    }

    public static final class Config {
        public int max;
        public int min;
        public List<Integer> model = new ArrayList<>();
        public List<Integer> windVelocity = new ArrayList<>();
    }

    /** A virtual device: one channel of a physical device. */
    public static final class Device {
        public int id;
        public String guid;
        public String name;
        public int categoryId;
        public String categoryName;
        public String productPhysicalTypeCode;
        public int physicalDeviceId;
        public String physicalDeviceGuid;
        public String physicalDeviceName;
        /** 0: no room. */
        public int roomId;
        /** 2: Zigbee. */
        public int communication;
        public int display;
        public int gateway;
        /** 1 online, 0 offline. */
        public int status;
        /** The state as "key-value" pairs joined by ";". */
        public String operation;
        public Config config;
        /** Battery percent of battery-powered devices, reported by the gateway. */
        public Integer battery;
        /** Readings of sensors: Temperature, Humidity, PM2.5. */
        public Map<String, String> readings;
    }

    /** One command of a scene or linkage: the virtual device and the operation it gets. */
    public static final class Command {
        public String guid;
        public String value;
    }

    public static final class Scene {
        public String guid;
        public String name;
        public String icon;
        public String description;
        public int enable;
        public int pushEnable;
        public int runEnable;
        public String runTime;
        public List<Integer> weeks = new ArrayList<>();
        public List<Command> commands = new ArrayList<>();
    }

    public static final class Condition {
        public String physicalDeviceGuid;
        public String parameter;
        public String condition;
        public String value;
        public String valueName;
    }

    public static final class Linkage {
        public String guid;
        public String name;
        public int enable;
        public int pushEnable;
        /** 1: all conditions, 2: any of them. */
        public Integer type;
        public List<Condition> conditions = new ArrayList<>();
        public List<Command> commands = new ArrayList<>();
    }

    public static final class LogEntry {
        /** The virtual device. */
        public String device;
        /** In the seed: minutes before the state was loaded. */
        public long minutesAgo;
        /** Set for entries made while running; the seed's entries get it at load. */
        public long time;
        public String operation;
        /** 0 indoor unit, 1 app, 2 4-inch panel, 3 smart speaker. */
        public int sourceType;
    }

    public static final class Electricity {
        public double yesterday;
        /** kWh per day, oldest first, ending with yesterday. */
        public List<Double> daily = new ArrayList<>();
        /** kWh per month, oldest first, ending with this month. */
        public List<Double> monthly = new ArrayList<>();
    }

    public static final class House {
        public int houseId;
        public String houseName;
        /** The API base of the house; null for a house without smart control. */
        public String address;
        public List<Member> members = new ArrayList<>();
        public List<Room> rooms = new ArrayList<>();
        public List<Device> devices = new ArrayList<>();
        public List<Scene> scenes = new ArrayList<>();
        public List<Linkage> linkages = new ArrayList<>();
        public List<LogEntry> logs = new ArrayList<>();
        public Electricity electricity = new Electricity();
    }

    public Mqtt mqtt;
    public List<House> houses = new ArrayList<>();

    private static HomeState current;
    private static Object owner;

    /** The state in use, loaded from the seed file on first use. */
    public static synchronized HomeState current() {
        if (current == null) {
            current = load();
        }
        return current;
    }

    /**
     * The state in use for the given owner (the backend's store): a new owner, as after a reset of
     * the backend stand-in, gets the state seeded afresh.
     */
    public static synchronized HomeState forOwner(Object newOwner) {
        if (current == null || owner != newOwner) {
            current = load();
            owner = newOwner;
        }
        return current;
    }

    /** Seeds the state afresh from the file. */
    public static synchronized void reset() {
        current = load();
    }

    private static HomeState load() {
        Path file = Path.of(System.getProperty("backend.seed", "stubs/data/backend-seed.json"));
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            HomeState state = new Gson().fromJson(root.get("smartHome"), HomeState.class);
            long now = System.currentTimeMillis();
            for (House house : state.houses) {
                for (LogEntry entry : house.logs) {
                    entry.time = now - entry.minutesAgo * 60_000L;
                }
            }
            return state;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed file " + file.toAbsolutePath(), e);
        }
    }

    // ---- lookups ----

    public House house(int houseId) {
        return houses.stream().filter(h -> h.houseId == houseId).findFirst().orElse(null);
    }

    public Device device(House house, String guid) {
        return house.devices.stream().filter(d -> d.guid.equals(guid)).findFirst().orElse(null);
    }

    /** The virtual devices of a physical device. */
    public List<Device> devicesOf(House house, String physicalDeviceGuid) {
        return house.devices.stream().filter(d -> d.physicalDeviceGuid.equals(physicalDeviceGuid)).toList();
    }

    public Room room(House house, int roomId) {
        return house.rooms.stream().filter(r -> r.id == roomId).findFirst().orElse(null);
    }

    public Scene scene(House house, String guid) {
        return house.scenes.stream().filter(s -> s.guid.equals(guid)).findFirst().orElse(null);
    }

    public Linkage linkage(House house, String guid) {
        return house.linkages.stream().filter(l -> l.guid.equals(guid)).findFirst().orElse(null);
    }

    // ---- device state ----

    /**
     * Applies an operation to the device as the device would and logs it. A curtain takes 0-1
     * (open: fully open), 0-0 (close), 0-2 (pause: stays) or 7-NN (to NN percent) and keeps only its
     * position "7-NN"; other devices take their keys into their state, e.g. "1-25" into
     * "0-1;1-26;2-0;3-1". Returns false for an offline device, which ignores the command.
     */
    public boolean control(House house, Device device, String operation, int sourceType) {
        if (device.status != 1 || operation == null || operation.isEmpty()) {
            return false;
        }
        if (device.categoryId == 2) {
            String[] kv = operation.split("-", 2);
            if (kv[0].equals("7")) {
                device.operation = "7-" + kv[1];
            } else if (operation.equals("0-1")) {
                device.operation = "7-100";
            } else if (operation.equals("0-0")) {
                device.operation = "7-0";
            }
        } else {
            Map<String, String> state = parse(device.operation);
            state.putAll(parse(operation));
            device.operation = join(state);
        }
        LogEntry entry = new LogEntry();
        entry.device = device.guid;
        entry.time = System.currentTimeMillis();
        entry.operation = operation;
        entry.sourceType = sourceType;
        house.logs.add(entry);
        return true;
    }

    /** "0-1;1-26" as key 0 -> 1, key 1 -> 26 (a value may itself hold a "-", as in "1--5"). */
    public static Map<String, String> parse(String operation) {
        Map<String, String> map = new LinkedHashMap<>();
        if (operation == null) {
            return map;
        }
        for (String pair : operation.split(";")) {
            String[] kv = pair.split("-", 2);
            if (kv.length == 2) {
                map.put(kv[0], kv[1]);
            }
        }
        return map;
    }

    private static String join(Map<String, String> state) {
        List<String> pairs = new ArrayList<>();
        state.forEach((key, value) -> pairs.add(key + "-" + value));
        return String.join(";", pairs);
    }

    /** An operation in words, as the device log shows it: "打开", "温度26℃，制冷", "位置50%". */
    public static String describe(Device device, String operation) {
        List<String> words = new ArrayList<>();
        parse(operation).forEach((key, value) -> {
            switch (key) {
                case "0" -> words.add(device.categoryId == 2 && value.equals("2") ? "暂停"
                        : value.equals("1") ? "打开" : "关闭");
                case "1" -> words.add("温度" + value + "℃");
                case "2" -> words.add(pick(new String[]{"制冷", "除湿", "制热", "送风"}, value));
                case "3" -> words.add(pick(new String[]{"低速", "中速", "高速"}, value));
                case "7" -> words.add("位置" + value + "%");
                default -> words.add(key + "-" + value);
            }
        });
        return String.join("，", words);
    }

    private static String pick(String[] names, String index) {
        try {
            return names[Integer.parseInt(index)];
        } catch (RuntimeException e) {
            return index;
        }
    }

    /** A time as the app's API writes it. */
    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
