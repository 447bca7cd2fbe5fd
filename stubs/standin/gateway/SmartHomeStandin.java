// Stand-in for the smart-home MQTT broker and gateway, which can't be had: a real MQTT broker
// (Moquette, in process, on 127.0.0.1) that only lets in the account api/mqtts/list hands out, and
// the gateway stand-in connected to it. The backend stand-in starts both when the app first asks
// for the broker; tests and the start command may start them earlier.
package standin.gateway;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Properties;

import org.eclipse.paho.client.mqttv3.MqttException;

public final class SmartHomeStandin {

    private static Server broker;
    private static Gateway gateway;

    private SmartHomeStandin() {
    }

    /**
     * Starts the broker (once) on the port in system property "smarthome.mqtt.port", a free one if
     * unset, and connects the gateway. Returns the broker's port.
     */
    public static synchronized int start() {
        if (broker == null) {
            HomeState.Mqtt account = HomeState.current().mqtt;
            String password = Frames.decryptPassword(account.passwd, account.salt);
            Properties config = new Properties();
            config.setProperty("host", "127.0.0.1");
            int port = Integer.getInteger("smarthome.mqtt.port", 0);
            config.setProperty("port", String.valueOf(port == 0 ? freePort() : port));
            config.setProperty("websocket_port", "disabled");
            config.setProperty("persistence_enabled", "false");
            config.setProperty("allow_anonymous", "false");
            config.setProperty("telemetry_enabled", "false");
            config.setProperty("netty.epoll", "false");
            Server server = new Server();
            try {
                server.startServer(new MemoryConfig(config), null, null,
                        (clientId, username, secret) -> account.username.equals(username) && secret != null
                                && password.equals(new String(secret)),
                        null);
            } catch (IOException e) {
                throw new UncheckedIOException("cannot start the MQTT broker stand-in", e);
            }
            broker = server;
            // The broker binds its port in the background: the gateway tries for a few seconds.
            for (int attempt = 1; gateway == null; attempt++) {
                try {
                    gateway = new Gateway("tcp://127.0.0.1:" + server.getPort(), account.username, password);
                } catch (MqttException e) {
                    if (attempt == 50) {
                        throw new IllegalStateException("the gateway stand-in cannot connect", e);
                    }
                    sleep(100);
                }
            }
        }
        return broker.getPort();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Moquette reports no port when it picks one itself, so a free one is picked here. */
    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stops the gateway and the broker. */
    public static synchronized void stop() {
        if (gateway != null) {
            gateway.close();
            gateway = null;
        }
        if (broker != null) {
            broker.stopServer();
            broker = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("MQTT broker stand-in on 127.0.0.1:" + start() + ", gateway connected");
        Thread.currentThread().join();
    }
}
