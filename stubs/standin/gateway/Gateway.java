// Stand-in for the smart-home gateway (the "magic mirror") and the devices behind it, which can't be
// had: an MQTT client that takes the app's messages on smart_home/mobile/{houseId}/{TYPE} and answers
// on smart_home/magicMirror/{houseId}/{TYPE} in the app's format (Frames), keeping each device's
// state in HomeState:
//   CONTROL, CONTROL_ZIGBEE                 -> the device changes; BACKCODE with its status
//   SYNC_MOBILE_STATUS, ZIGBEE_SYNC_...     -> SYNC_MOBILE_STATUS with the statuses; sensors answer
//                                              ZIGBEE_STATUS with their readings
//   SCENE_ACTION                            -> the scene's commands run; SCENE_BACKCODE, then STATUS
//                                              with the devices that changed
//   ZIGBEE_SYNC_MOBILE_BATTERY              -> STATUS with each device's battery
// Floor heating reports under its physical device's guid, as the app's floor-heating screen reads it.
package standin.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes each message from the app's topics, then looks up the house in HomeState. While holding
 * the state's lock, it lets the request type pick a handler that changes devices and collects
 * typed replies. Replies with no items are dropped. The rest are encrypted and published in order
 * on one daemon thread after the lock is released. Messages that fail to decode, unknown houses
 * and unknown types get no answer.
 */
public final class Gateway implements MqttCallback {

    private final MqttClient client;
    /** Answers go out in order, and not from Paho's callback thread. */
    private final ExecutorService sender = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "gateway-standin");
        thread.setDaemon(true);
        return thread;
    });

    /** Connects to the broker with the account the app gets and subscribes to the app's topics. */
    public Gateway(String brokerUri, String username, String password) throws MqttException {
        client = new MqttClient(brokerUri, "gateway-standin", new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setUserName(username);
        options.setPassword(password.toCharArray());
        options.setAutomaticReconnect(true);
        client.setCallback(this);
        client.connect(options);
        client.subscribe("smart_home/mobile/+/+", 2);
    }

    public void close() {
        sender.shutdown();
        try {
            client.disconnect();
            client.close();
        } catch (MqttException e) {
            // already gone
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        String[] parts = topic.split("/");
        try {
            int houseId = Integer.parseInt(parts[2]);
            Frames.Message request = Frames.decode(new String(message.getPayload(), StandardCharsets.UTF_8));
            handle(houseId, request);
        } catch (RuntimeException e) {
            System.err.println("[gateway] cannot handle " + topic + ": " + e);
        }
    }

    private void handle(int houseId, Frames.Message request) {
        HomeState state = HomeState.current();
        List<String[]> replies = new ArrayList<>();
        synchronized (state) {
            HomeState.House house = state.house(houseId);
            if (house == null) {
                return;
            }
            switch (request.type()) {
                case "CONTROL", "CONTROL_ZIGBEE" -> replies.add(reply("BACKCODE", control(state, house, request.items())));
                case "SYNC_MOBILE_STATUS", "ZIGBEE_SYNC_MOBILE_STATUS" -> sync(state, house, request.items(), replies);
                case "SCENE_ACTION" -> runScenes(state, house, request.items(), replies);
                case "ZIGBEE_SYNC_MOBILE_BATTERY" -> replies.add(reply("STATUS", batteries(state, house, request.items())));
                default -> {
                    return;
                }
            }
        }
        for (String[] reply : replies) {
            if (reply[1] != null) {
                sender.execute(() -> publish(houseId, reply[0], reply[1]));
            }
        }
    }

    private static String[] reply(String type, JsonArray items) {
        return new String[]{type, items.isEmpty() ? null : Frames.encode(type, items)};
    }

    private JsonArray control(HomeState state, HomeState.House house, JsonArray items) {
        JsonArray statuses = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            HomeState.Device device = state.device(house, text(item, "guid"));
            int sourceType = item.has("sourceType") ? item.get("sourceType").getAsInt() : 1;
            if (device != null && state.control(house, device, text(item, "operation"), sourceType)) {
                statuses.add(status(device));
            }
        }
        return statuses;
    }

    private void sync(HomeState state, HomeState.House house, JsonArray items, List<String[]> replies) {
        JsonArray statuses = new JsonArray();
        JsonArray readings = new JsonArray();
        for (JsonElement element : items) {
            HomeState.Device device = state.device(house, text(element.getAsJsonObject(), "guid"));
            if (device == null) {
                continue;
            }
            if (device.readings != null) {
                readings.add(reading(house, device));
            } else {
                statuses.add(status(device));
            }
        }
        replies.add(reply("SYNC_MOBILE_STATUS", statuses));
        replies.add(reply("ZIGBEE_STATUS", readings));
    }

    private void runScenes(HomeState state, HomeState.House house, JsonArray items, List<String[]> replies) {
        JsonArray done = new JsonArray();
        JsonArray changed = new JsonArray();
        for (JsonElement element : items) {
            HomeState.Scene scene = state.scene(house, text(element.getAsJsonObject(), "guid"));
            if (scene == null) {
                continue;
            }
            for (HomeState.Command command : scene.commands) {
                HomeState.Device device = state.device(house, command.guid);
                if (device != null && state.control(house, device, command.value, 1)) {
                    JsonObject status = status(device);
                    status.addProperty("gateway", 0);
                    changed.add(status);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("guid", scene.guid);
            result.addProperty("result", 1);
            done.add(result);
        }
        replies.add(reply("SCENE_BACKCODE", done));
        replies.add(reply("STATUS", changed));
    }

    private JsonArray batteries(HomeState state, HomeState.House house, JsonArray items) {
        JsonArray reports = new JsonArray();
        for (JsonElement element : items) {
            String physicalGuid = text(element.getAsJsonObject(), "guid");
            for (HomeState.Device device : state.devicesOf(house, physicalGuid)) {
                if (device.battery != null) {
                    JsonObject report = new JsonObject();
                    report.addProperty("guid", physicalGuid);
                    report.addProperty("battery", device.battery);
                    report.addProperty("status", device.status);
                    report.addProperty("gateway", 0);
                    reports.add(report);
                    break;
                }
            }
        }
        return reports;
    }

    /** A virtual device's status as the app reads it (ICVirtualDeviceStatusModel). */
    private static JsonObject status(HomeState.Device device) {
        JsonObject status = new JsonObject();
        status.addProperty("guid", device.categoryId == 5 ? device.physicalDeviceGuid : device.guid);
        status.addProperty("categoryId", device.categoryId);
        status.addProperty("name", device.name);
        status.addProperty("operation", device.operation);
        status.addProperty("status", device.status);
        return status;
    }

    private static JsonObject reading(HomeState.House house, HomeState.Device device) {
        JsonObject values = new JsonObject();
        device.readings.forEach(values::addProperty);
        JsonObject reading = new JsonObject();
        reading.addProperty("guid", device.guid);
        reading.add("state", values);
        reading.addProperty("stateType", "sensor");
        reading.addProperty("createdAt", System.currentTimeMillis());
        reading.addProperty("houseId", house.houseId);
        reading.addProperty("name", device.name);
        reading.addProperty("sourceType", 0);
        return reading;
    }

    private static String text(JsonObject item, String field) {
        JsonElement value = item.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private void publish(int houseId, String type, String payload) {
        try {
            MqttMessage message = new MqttMessage(payload.getBytes(StandardCharsets.UTF_8));
            message.setQos(2);
            client.publish("smart_home/magicMirror/" + houseId + "/" + type, message);
        } catch (MqttException e) {
            System.err.println("[gateway] cannot answer " + type + ": " + e);
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        System.err.println("[gateway] connection lost: " + cause);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
