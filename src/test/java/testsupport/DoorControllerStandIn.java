// Stand-in for a Bluetooth door controller, a device: Robolectric's Bluetooth host has the adapter
// and the GATT connection but nothing at the other end, so this plays the controller there.
package testsupport;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.Random;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Serves the UART service the app looks for (6e400001-…: it writes 6e400002, the controller
 * notifies on 6e400003) on every GATT connection to its address, and answers frames the way the
 * controller does. A frame is 7e, key, n, then n bytes XOR key: a random byte, the command, its
 * payload and a CRC-8 (polynomial 0x31) of the plain frame before it. Command 04 ("match", payload
 * 06 and the six address bytes in the order the server stores them, which is the address read
 * backwards) is answered 05; command 00 ("open") is answered 01. An answer's last payload byte is
 * 00 for done, 01 for refused; the door opens only after a match on the same connection.
 */
public final class DoorControllerStandIn {

    private static final UUID SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID WRITE = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID NOTIFY = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final BluetoothDevice device;
    private final byte[] address = new byte[6];
    private final Random random = new Random();
    private boolean matched;
    private int opened;

    /** A controller with this Bluetooth address (e.g. "C0:00:00:00:00:05"), ready to be found. */
    public DoorControllerStandIn(String mac) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        String[] parts = mac.split(":");
        for (int i = 0; i < 6; i++) {
            address[i] = (byte) Integer.parseInt(parts[5 - i], 16);
        }
        shadowOf(device).setGattConnectionInterceptor(this::serve);
    }

    public BluetoothDevice device() {
        return device;
    }

    /** How often the door was opened. */
    public int opened() {
        return opened;
    }

    private void serve(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic in = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic out = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        out.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(in);
        service.addCharacteristic(out);

        ShadowBluetoothGatt host = shadowOf(gatt);
        host.addDiscoverableService(service);
        host.allowCharacteristicNotification(out);
        BluetoothGattCallback app = host.getGattCallback();
        matched = false;
        host.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                app.onCharacteristicWrite(g, characteristic, status);
                byte[] answer = answer(characteristic.getValue());
                if (answer != null) {
                    out.setValue(answer);
                    app.onCharacteristicChanged(g, out);
                }
            }
        });
    }

    private byte[] answer(byte[] frame) {
        if (frame == null || frame.length < 6 || frame[0] != 0x7e || frame.length != 3 + frame[2]) {
            return null;
        }
        byte[] plain = frame.clone();
        for (int i = 3; i < plain.length; i++) {
            plain[i] ^= frame[1];
        }
        if (crc(plain, plain.length - 1) != plain[plain.length - 1]) {
            return null;
        }
        byte command = plain[4];
        boolean done;
        if (command == 0x04) {
            matched = plain.length == 13 && plain[5] == 0x06;
            for (int i = 0; matched && i < 6; i++) {
                matched = plain[6 + i] == address[i];
            }
            done = matched;
        } else if (command == 0x00) {
            done = matched;
            if (done) {
                opened++;
            }
        } else {
            return null;
        }
        byte key = (byte) 0xaa;
        byte[] reply = {0x7e, key, 4, (byte) random.nextInt(99), (byte) (command + 1), (byte) (done ? 0 : 1), 0};
        reply[6] = crc(reply, 6);
        for (int i = 3; i < reply.length; i++) {
            reply[i] ^= key;
        }
        return reply;
    }

    private static byte crc(byte[] bytes, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= bytes[i] & 0xff;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x31) & 0xff : (crc << 1) & 0xff;
            }
        }
        return (byte) crc;
    }
}
