// Stand-in, for tests only, for the smart-home gateway that the older screens talk to over UDP
// (Util.UDPconnectUtils: one JSON command to port 9992 of YueZhanApplication.local, one JSON reply
// {"Code","Msg","Data"}). It knows the locks wired to it and the channels added to it; offline, it
// does not answer.
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import com.example.skuo.yuezhan.Base.YueZhanApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LockGateway implements AutoCloseable {

    public final Set<String> locks = new HashSet<>();
    public final Set<String> channels = new HashSet<>();
    public final List<JsonObject> received = new ArrayList<>();
    public volatile boolean offline;
    private final DatagramSocket socket;

    public LockGateway(String... locks) throws Exception {
        this.locks.addAll(List.of(locks));
        InetAddress local = InetAddress.getLoopbackAddress();
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(local, 9992));
        YueZhanApplication.local = local;
        Thread thread = new Thread(this::serve, "lock-gateway");
        thread.setDaemon(true);
        thread.start();
    }

    private void serve() {
        byte[] buffer = new byte[4096];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                JsonObject command = JsonParser.parseString(
                        new String(packet.getData(), 0, packet.getLength(), Charset.forName("gb2312"))).getAsJsonObject();
                synchronized (received) {
                    received.add(command);
                }
                if (offline) {
                    continue;
                }
                byte[] reply = answer(command).toString().getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (Exception e) {
                return;
            }
        }
    }

    private JsonObject answer(JsonObject command) {
        JsonObject reply = new JsonObject();
        String cmd = command.get("Cmd").getAsString();
        if ("CMD_LOCKER_OPEN".equals(cmd)) {
            if (locks.contains(command.get("SerialNumber").getAsString())) {
                reply.addProperty("Code", 0);
                reply.addProperty("Msg", "开锁成功");
                reply.addProperty("Data", "1");
            } else {
                reply.addProperty("Code", 3);
                reply.addProperty("Msg", "门锁不在线");
            }
        } else if ("CMD_NEW_ADD_DEVICE_V2".equals(cmd)) {
            channels.add(command.get("SerialNumber").getAsString());
            reply.addProperty("Code", 0);
            reply.addProperty("Msg", "添加成功");
        } else {
            reply.addProperty("Code", 4);
            reply.addProperty("Msg", "不支持的命令");
        }
        return reply;
    }

    public List<JsonObject> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    @Override
    public void close() {
        socket.close();
    }
}
