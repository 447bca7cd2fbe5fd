// Stand-in for the smart-home gateway of the older smart home, a device on the home network
// that can't be had here: it answers the app's UDP commands on port 9992 (Util.UDPconnectUtils).
// A command is one datagram of JSON in GB2312, {"UserID","HouseID","Cmd","UserType",...}; the answer
// goes back to the sender's port as one datagram of JSON in UTF-8, {"Code":0,"Msg":"...","Data":...}
// (Code 0 = success). State (the gateways of each house, their devices and channels, the devices
// not yet added anywhere, the commands received) lives in memory, seeded from stubs/data/udpgateway-seed.json.
package standin.udpgateway;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Commands (Cmd) and what they do:
 * CMD_GATEWAY_NUM the house's gateways ({TotalCount, Gateways:[{ID, SNorIP, Status, DevName, Type}]});
 * CMD_NEW_INFO one gateway's devices (a device list: {SerialNumber, AlarmStatus, AlarmList, ChannelList, ...});
 * CMD_NEW_ON / CMD_NEW_OFF switch a channel (Channel, numbered from 1) on or off;
 * CMD_NEW_OPEN / CMD_NEW_CLOSE / CMD_NEW_STOP move a curtain (Status 1 open, 0 closed, 2 stopped);
 * CMD_NEW_SET_ALARM arms (AlarmStatus 1) or disarms (0) the gateway's defence;
 * CMD_NEW_DISARM clears one sensor's alarm (Status back to 0), answering the gateway's serial number;
 * CMD_NEW_ALLON (home: every channel on), CMD_NEW_ALLOFF (away: every channel off),
 * CMD_NEW_TRAVEL (travel: every channel off, curtains closed, defence armed);
 * CMD_NEW_ADD_DEVICE_V2 with GatewaySerialNumber adds a device from stock to that gateway, without it
 * binds a gateway to the house (Code 100: the gateway is not on the network yet, 102: bound to a
 * house already, 104: the house has 16 gateways) with ChannelNumber channels;
 * CMD_NEW_ADD_CHANNEL adds a channel (at most 16); CMD_NEW_DELETE removes a device,
 * CMD_NEW_DELETE_GATEWAY unbinds a gateway (its devices go back to stock);
 * CMD_NEW_EDIT renames a device, CMD_EDIT_GATEWAY_OR_ROOMDEVICE a gateway;
 * CMD_LOCKER_OPEN opens a lock (SubType 1 or 9; Status 1 = opened), answering Data "1" (Code 3: the
 * lock is not online).
 * The answer to a command that changes a gateway's devices carries its device list.
 * A gateway answers only for the house it is bound to (HouseID).
 */
public final class UdpGateway {

    private static final Gson GSON = new Gson();
    private static final int MAX_CHANNELS = 16;
    private static final int MAX_GATEWAYS = 16;

    private static DatagramSocket socket;
    private static JsonObject state;

    private UdpGateway() {
    }

    /**
     * Starts answering (once) on the address in system property "gateway.udp.host" (default
     * 127.0.0.1) and port "gateway.udp.port" (default 9992), seeded if not seeded yet. Returns the port.
     */
    public static synchronized int start() {
        if (state == null) {
            reset();
        }
        if (socket == null) {
            try {
                DatagramSocket opened = new DatagramSocket(null);
                opened.setReuseAddress(true);
                opened.bind(new InetSocketAddress(System.getProperty("gateway.udp.host", "127.0.0.1"),
                        Integer.getInteger("gateway.udp.port", 9992)));
                socket = opened;
            } catch (IOException e) {
                throw new UncheckedIOException("cannot start the gateway stand-in", e);
            }
            DatagramSocket listening = socket;
            Thread loop = new Thread(() -> serve(listening), "udp-gateway-standin");
            loop.setDaemon(true);
            loop.start();
        }
        return socket.getLocalPort();
    }

    /** Stops answering, as a gateway that is switched off; start() switches it on again. */
    public static synchronized void stop() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    /** Drops all state and seeds it again from the file in "udpgateway.seed". */
    public static synchronized void reset() {
        try {
            Path seed = Paths.get(System.getProperty("udpgateway.seed", "stubs/data/udpgateway-seed.json"));
            state = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
            state.add("received", new JsonArray());
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read the gateway seed", e);
        }
    }

    /** A copy of one gateway as the stand-in keeps it (its devices under "devices"), or null. */
    public static synchronized JsonObject gateway(String serial) {
        JsonObject gateway = find(serial);
        return gateway == null ? null : gateway.deepCopy();
    }

    /** A copy of the commands received since the last reset, oldest first. */
    public static synchronized JsonArray received() {
        return state.getAsJsonArray("received").deepCopy();
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("Gateway stand-in answering on UDP port " + start());
        Thread.currentThread().join();
    }

    private static void serve(DatagramSocket on) {
        byte[] buffer = new byte[4096];
        while (!on.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                on.receive(packet);
                String command = new String(packet.getData(), 0, packet.getLength(), Charset.forName("GB2312"));
                byte[] answer = answer(command).getBytes(StandardCharsets.UTF_8);
                on.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
            } catch (IOException e) {
                if (!on.isClosed()) {
                    System.err.println("gateway stand-in: " + e);
                }
            }
        }
    }

    static synchronized String answer(String command) {
        JsonObject request;
        try {
            request = JsonParser.parseString(command).getAsJsonObject();
        } catch (RuntimeException e) {
            return reply(1, "命令格式错误", null);
        }
        state.getAsJsonArray("received").add(request);
        if (!request.has("HouseID") || !request.has("Cmd")) {
            return reply(1, "参数错误", null);
        }
        int house = request.get("HouseID").getAsInt();
        String cmd = request.get("Cmd").getAsString();
        if (cmd.equals("CMD_GATEWAY_NUM")) {
            return reply(0, "成功", gatewayList(house));
        }
        if (cmd.equals("CMD_NEW_ADD_DEVICE_V2") && !request.has("GatewaySerialNumber")) {
            return bindGateway(house, request);
        }
        if (cmd.equals("CMD_NEW_EDIT") || cmd.equals("CMD_EDIT_GATEWAY_OR_ROOMDEVICE")) {
            return rename(house, cmd, request.get("ID").getAsInt(), request.get("DevName").getAsString());
        }
        JsonObject gateway = request.has("GatewaySerialNumber") ? find(request.get("GatewaySerialNumber").getAsString()) : null;
        if (gateway == null || !gateway.has("HouseID") || gateway.get("HouseID").getAsInt() != house) {
            return reply(1, "网关不存在", null);
        }
        JsonArray devices = gateway.getAsJsonArray("devices");
        switch (cmd) {
            case "CMD_NEW_INFO":
                return reply(0, "成功", deviceList(gateway));
            case "CMD_NEW_ON":
            case "CMD_NEW_OFF": {
                JsonObject channel = channel(devices, request.get("Channel").getAsInt());
                if (channel == null) {
                    return reply(1, "通道不存在", null);
                }
                channel.addProperty("Status", cmd.equals("CMD_NEW_ON") ? 1 : 0);
                return reply(0, "成功", deviceList(gateway));
            }
            case "CMD_NEW_OPEN":
            case "CMD_NEW_CLOSE":
            case "CMD_NEW_STOP": {
                JsonObject curtain = device(devices, request.get("SerialNumber").getAsString());
                if (curtain == null || curtain.get("SubType").getAsInt() != 6) {
                    return reply(1, "设备不存在", null);
                }
                curtain.addProperty("Status", cmd.equals("CMD_NEW_OPEN") ? 1 : cmd.equals("CMD_NEW_CLOSE") ? 0 : 2);
                return reply(0, "成功", deviceList(gateway));
            }
            case "CMD_NEW_SET_ALARM":
                gateway.addProperty("AlarmStatus", request.get("AlarmStatus").getAsInt() == 0 ? 0 : 1);
                return reply(0, "成功", deviceList(gateway));
            case "CMD_NEW_DISARM": {
                JsonObject sensor = device(devices, request.get("SerialNumber").getAsString());
                if (sensor == null) {
                    return reply(1, "设备不存在", null);
                }
                sensor.addProperty("Status", 0);
                return reply(0, "成功", gateway.get("SNorIP"));
            }
            case "CMD_NEW_ALLON":
            case "CMD_NEW_ALLOFF":
            case "CMD_NEW_TRAVEL":
                for (JsonElement each : devices) {
                    JsonObject device = each.getAsJsonObject();
                    int subType = device.get("SubType").getAsInt();
                    if (subType == 255) {
                        device.addProperty("Status", cmd.equals("CMD_NEW_ALLON") ? 1 : 0);
                    } else if (subType == 6 && cmd.equals("CMD_NEW_TRAVEL")) {
                        device.addProperty("Status", 0);
                    }
                }
                if (cmd.equals("CMD_NEW_TRAVEL")) {
                    gateway.addProperty("AlarmStatus", 1);
                }
                return reply(0, "成功", deviceList(gateway));
            case "CMD_NEW_ADD_DEVICE_V2":
                return addDevice(gateway, request.get("SerialNumber").getAsString());
            case "CMD_NEW_ADD_CHANNEL": {
                int count = 0;
                for (JsonElement each : devices) {
                    count += each.getAsJsonObject().get("SubType").getAsInt() == 255 ? 1 : 0;
                }
                if (count >= MAX_CHANNELS) {
                    return reply(1, "通道数不得大于16", null);
                }
                JsonObject channel = newDevice(gateway.get("SNorIP").getAsString(), 255, request.get("DevName").getAsString());
                channel.addProperty("Channel", count + 1);
                devices.add(channel);
                return reply(0, "成功", deviceList(gateway));
            }
            case "CMD_NEW_DELETE": {
                int id = request.get("ID").getAsInt();
                for (int i = 0; i < devices.size(); i++) {
                    if (devices.get(i).getAsJsonObject().get("ID").getAsInt() == id) {
                        toStock(devices.remove(i).getAsJsonObject());
                        // the app names a channel by its place among the channels: number them again
                        int number = 0;
                        for (JsonElement each : devices) {
                            if (each.getAsJsonObject().get("SubType").getAsInt() == 255) {
                                each.getAsJsonObject().addProperty("Channel", ++number);
                            }
                        }
                        return reply(0, "成功", deviceList(gateway));
                    }
                }
                return reply(1, "设备不存在", null);
            }
            case "CMD_LOCKER_OPEN": {
                JsonObject lock = request.has("SerialNumber") ? device(devices, request.get("SerialNumber").getAsString()) : null;
                if (lock == null || (lock.get("SubType").getAsInt() != 1 && lock.get("SubType").getAsInt() != 9)) {
                    return reply(1, "设备不存在", null);
                }
                if (lock.has("Online") && !lock.get("Online").getAsBoolean()) {
                    return reply(3, "门锁不在线", null);
                }
                lock.addProperty("Status", 1);
                // the app counts the lock as opened only when Data is the string "1"
                return reply(0, "开锁成功", new JsonPrimitive("1"));
            }
            case "CMD_NEW_DELETE_GATEWAY":
                gateway.remove("HouseID");
                for (JsonElement each : devices) {
                    toStock(each.getAsJsonObject());
                }
                gateway.add("devices", new JsonArray());
                return reply(0, "成功", null);
            default:
                return reply(1, "未知命令", null);
        }
    }

    private static String bindGateway(int house, JsonObject request) {
        JsonObject gateway = find(request.get("SerialNumber").getAsString());
        if (gateway == null) {
            return reply(1, "网关不存在", null);
        }
        if (gateway.has("HouseID")) {
            return reply(102, "该网关已被绑定", null);
        }
        if (!gateway.get("Online").getAsBoolean()) {
            return reply(100, "网关尚未连接网络", null);
        }
        if (gatewayList(house).get("TotalCount").getAsInt() >= MAX_GATEWAYS) {
            return reply(104, "网关数不得大于16", null);
        }
        int channels = request.get("ChannelNumber").getAsInt();
        JsonArray devices = new JsonArray();
        for (int i = 1; i <= channels; i++) {
            JsonObject channel = newDevice(gateway.get("SNorIP").getAsString(), 255, "开关" + i);
            channel.addProperty("Channel", i);
            devices.add(channel);
        }
        gateway.add("devices", devices);
        gateway.addProperty("HouseID", house);
        gateway.addProperty("AlarmStatus", 0);
        return reply(0, "成功", null);
    }

    private static String addDevice(JsonObject gateway, String serial) {
        JsonArray stock = state.getAsJsonArray("stock");
        for (int i = 0; i < stock.size(); i++) {
            JsonObject item = stock.get(i).getAsJsonObject();
            if (item.get("SerialNumber").getAsString().equals(serial)) {
                stock.remove(i);
                JsonObject device = newDevice(serial, item.get("SubType").getAsInt(), item.get("DevName").getAsString());
                gateway.getAsJsonArray("devices").add(device);
                return reply(0, "成功", deviceList(gateway));
            }
        }
        for (JsonElement each : state.getAsJsonArray("gateways")) {
            if (device(each.getAsJsonObject().getAsJsonArray("devices"), serial) != null) {
                return reply(1, "该设备已被添加", null);
            }
        }
        return reply(1, "设备不存在", null);
    }

    private static String rename(int house, String cmd, int id, String name) {
        for (JsonElement each : state.getAsJsonArray("gateways")) {
            JsonObject gateway = each.getAsJsonObject();
            if (!gateway.has("HouseID") || gateway.get("HouseID").getAsInt() != house) {
                continue;
            }
            if (cmd.equals("CMD_EDIT_GATEWAY_OR_ROOMDEVICE")) {
                if (gateway.get("ID").getAsInt() == id) {
                    gateway.addProperty("DevName", name);
                    return reply(0, "成功", null);
                }
                continue;
            }
            for (JsonElement device : gateway.getAsJsonArray("devices")) {
                if (device.getAsJsonObject().get("ID").getAsInt() == id) {
                    device.getAsJsonObject().addProperty("DevName", name);
                    return reply(0, "成功", deviceList(gateway));
                }
            }
        }
        return reply(1, "设备不存在", null);
    }

    private static JsonObject gatewayList(int house) {
        JsonArray gateways = new JsonArray();
        for (JsonElement each : state.getAsJsonArray("gateways")) {
            JsonObject gateway = each.getAsJsonObject();
            if (gateway.has("HouseID") && gateway.get("HouseID").getAsInt() == house) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"ID", "SNorIP", "Status", "DevName", "Type"}) {
                    item.add(key, gateway.get(key));
                }
                gateways.add(item);
            }
        }
        JsonObject list = new JsonObject();
        list.addProperty("TotalCount", gateways.size());
        list.add("Gateways", gateways);
        return list;
    }

    /** The device list of a gateway, each device in the list of its kind (by SubType). */
    private static JsonObject deviceList(JsonObject gateway) {
        String[] kinds = {"AlarmList", "ChannelList", "CurtainList", "ValveList", "LockerList", "GasList",
                "LightList", "RelayList", "SceneList", "SmokeList"};
        JsonObject list = new JsonObject();
        list.add("SerialNumber", gateway.get("SNorIP"));
        list.add("AlarmStatus", gateway.get("AlarmStatus"));
        for (String kind : kinds) {
            list.add(kind, new JsonArray());
        }
        for (int number = 0; number <= MAX_CHANNELS; number++) {
            for (JsonElement each : gateway.getAsJsonArray("devices")) {
                JsonObject device = each.getAsJsonObject();
                int subType = device.get("SubType").getAsInt();
                boolean channel = subType == 255;
                // channels in the order of their numbers, every other device in the first pass
                if (channel ? device.get("Channel").getAsInt() != number : number != 0) {
                    continue;
                }
                JsonObject item = new JsonObject();
                for (String key : new String[]{"ID", "SerialNumber", "DevType", "SubType", "DevName", "Isvalid", "Status"}) {
                    item.add(key, device.get(key));
                }
                list.getAsJsonArray(kindOf(subType)).add(item);
            }
        }
        return list;
    }

    private static String kindOf(int subType) {
        switch (subType) {
            case 255:
                return "ChannelList";
            case 6:
                return "CurtainList";
            case 2:
                return "ValveList";
            case 1:
            case 9:
                return "LockerList";
            case 4:
                return "RelayList";
            case 0:
                return "SceneList";
            default:
                // infrared curtain 3, gas 5, siren 7, smoke 8: the sensors that raise alarms
                return "AlarmList";
        }
    }

    private static JsonObject newDevice(String serial, int subType, String name) {
        int id = 0;
        for (JsonElement each : state.getAsJsonArray("gateways")) {
            for (JsonElement device : each.getAsJsonObject().getAsJsonArray("devices")) {
                id = Math.max(id, device.getAsJsonObject().get("ID").getAsInt());
            }
        }
        JsonObject device = new JsonObject();
        device.addProperty("ID", id + 1);
        device.addProperty("SerialNumber", subType == 255 ? serial + "-" + (id + 1) : serial);
        device.addProperty("DevType", 0);
        device.addProperty("SubType", subType);
        device.addProperty("DevName", name);
        device.addProperty("Isvalid", 1);
        device.addProperty("Status", 0);
        return device;
    }

    private static void toStock(JsonObject device) {
        if (device.get("SubType").getAsInt() == 255) {
            return;
        }
        JsonObject item = new JsonObject();
        item.add("SerialNumber", device.get("SerialNumber"));
        item.add("SubType", device.get("SubType"));
        item.add("DevName", device.get("DevName"));
        state.getAsJsonArray("stock").add(item);
    }

    private static JsonObject find(String serial) {
        for (JsonElement each : state.getAsJsonArray("gateways")) {
            if (each.getAsJsonObject().get("SNorIP").getAsString().equals(serial)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject device(JsonArray devices, String serial) {
        for (JsonElement each : devices) {
            if (each.getAsJsonObject().get("SerialNumber").getAsString().equals(serial)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject channel(JsonArray devices, int number) {
        for (JsonElement each : devices) {
            JsonObject device = each.getAsJsonObject();
            if (device.get("SubType").getAsInt() == 255 && device.get("Channel").getAsInt() == number) {
                return device;
            }
        }
        return null;
    }

    private static String reply(int code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Code", code);
        answer.addProperty("Msg", message);
        answer.add("Data", data);
        return GSON.toJson(answer);
    }
}
