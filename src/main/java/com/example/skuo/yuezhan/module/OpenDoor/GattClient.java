/*
 * Manages a Bluetooth LE GATT connection to one device and reports to a Handler by message code: 0
 * connected, 1 disconnected, 3 decrypted data, 4 after notification setup, 5 retries used up. The
 * constructor starts connecting at once. On connection the callback requests service discovery,
 * and discoverCharacteristics picks the write and notify characteristics of one service and
 * enables notifications. Code 4 follows 300 ms later. Incoming notifications pass through
 * CryptoUtil.decrypt and are forwarded as lowercase hex with a parsed command type. writeData can
 * succeed only after discovery sets the write characteristic and before closeGatt clears it.
 */
package com.example.skuo.yuezhan.module.OpenDoor;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.List;

public class GattClient {
    private BluetoothGatt bluetoothGatt;
    private String TAG = "blueToothtest";
    private BluetoothGattCharacteristic notifyCharacteristic;
    private BluetoothGattCharacteristic writeCharacteristic;

    private BluetoothDevice bluetoothDevice;
    /**
     * Counts reconnect attempts after status 133; it is reset only in the constructor.
     */
    private int reconnectCount = 0;

    private Handler handler;
    /**
     * Static, so every instance shares it and the latest constructor call replaces it.
     */
    private static Context appContext;

    /**
     * Every outcome leaves through handler, so the handler's looper thread processes the results.
     */
    private BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            //需要先释放close,再进行重新连接
            Log.i(TAG, "onConnectionStateChange: old=" + status + ",new = " + newState);
            // On status 133 the old GATT is closed and a new one is opened. closeGatt clears
            // bluetoothGatt, and the new connectGatt result replaces it before connect() runs.
            // Counts 0 through 3 allow four retries; the next 133 sends code 5 instead.
            if (status == 133) {
                //释放连接
                closeGatt();
                //软件层重连次数
                if (reconnectCount <= 3) {
                    //重新建立连接，autoconnect=false
                    bluetoothGatt = bluetoothDevice.connectGatt(appContext, false, gattCallback);
                    reconnectCount++;
                    connect();
                } else {
                    //重连次数用完，通知连接失败
                    handler.sendEmptyMessage(5);
                }

            } else {
                //当连接状态为正常时，newState为0,表示断开
                if (bluetoothGatt == null) {
                    // A null GATT means closeGatt already ran, so late callbacks are ignored.
                    return;
                } else {

                    // These are the BluetoothProfile disconnected and connected values; the
                    // in-between states send nothing.
                    switch (newState) {
                        case 0:
                            //断连
                            handler.sendEmptyMessage(1);
                            Log.i(TAG, "断开连接: ");
                            break;
                        case 2:
                            // Discovery is asynchronous; its result arrives in
                            // onServicesDiscovered after code 0 has been sent.
                            bluetoothGatt.discoverServices();
                            //连接成功
                            handler.sendEmptyMessage(0);
                            Log.i(TAG, "连接成功: ");
                            break;
                    }
                }
            }

        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            Log.i(TAG, "发现服务: " + gatt.getServices().size());


            discoverCharacteristics(gatt.getServices());
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            Log.i(TAG, "onCharacteristicRead: ");
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Log.i(TAG, "onCharacteristicWrite: ");
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);

            // obj carries the decrypted frame as lowercase hex, and arg1 is the command type read
            // from that hex.
            if (characteristic.getValue() != null) {
                byte[] result = characteristic.getValue();
                byte[] temp = CryptoUtil.decrypt(result);
                Message message = Message.obtain();
                message.what = 3;
                message.obj = toHexString(temp);
                message.arg1 = parseCommandType(toHexString(temp));
                handler.sendMessage(message);
                Log.i(TAG, "onCharacteristicChanged: result" + toHexString(result));
                Log.i(TAG, "onCharacteristicChanged: output" + toHexString(temp));
                Log.i(TAG, "命令类型：" + parseCommandType(toHexString(temp)));
            }
        }

    };


    /**
     * If any permission is missing, the context must be an Activity, because requestPermissions
     * casts it. The connection starts before the permission check.
     */
    public GattClient(BluetoothDevice bleDevice, Handler handler, Context context) {
        this.bluetoothDevice = bleDevice;
        this.handler = handler;
        appContext = context.getApplicationContext();
        bluetoothGatt = bluetoothDevice.connectGatt(context, false, gattCallback);
        Log.i(TAG, "Bluetooth: constructer");
        requestPermissions(context);
        reconnectCount = 0;

    }
    //请求用户动态权限
    public static void requestPermissions(Context context) {
        // Each missing permission gets its own request with code 1; granted ones are skipped.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.BLUETOOTH},
                    1);  // 自定义的code
        }
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.BLUETOOTH_ADMIN},
                    1);  // 自定义的code
        }
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    1);  // 自定义的code
        }
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);  // 自定义的code
        }
    }
    //byte转成String
    public String toHexString(byte buffer[]) {
        // Writes lowercase hex with two digits per byte, unlike CryptoUtil.bytesToHexUpper. For
        // example, {0x0A, (byte)0xFF} gives "0aff".
        String s = "";
        String s2 = null;
        for (int i = 0; i < buffer.length; i++) {
            s2 = Integer.toHexString(buffer[i] & 0xFF);
            s += s2.length() == 1 ? "0" + s2 : s2;
        }
        return s;
    }

    //重连
    public void connect() {
        // Uses the current GATT without a null check, so it works only while a GATT object exists,
        // i.e. before closeGatt clears it.
        bluetoothGatt.connect();
    }
    //断连
    public void disconnect() {
        // Clears the cached service list before disconnecting. The GATT is not closed, so
        // connect() can reuse it.
        if (bluetoothGatt != null) {
            //刷新缓存
            refreshCache();
            bluetoothGatt.disconnect();
        }
    }
    //寻找数据收发特征
    public void discoverCharacteristics(List<BluetoothGattService> services) {
        // Scans only the first service with the matching UUID, and picks the write and notify
        // characteristics by UUID inside it.
        for (BluetoothGattService gattService : services) {
            if (gattService.getUuid().toString().equalsIgnoreCase("6e400001-b5a3-f393-e0a9-e50e24dcca9e")) {
                Log.i(TAG, "UUID_SERVER: 匹配");
                //获取BluetoothGattService中的所有characteristic
                List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();
                for (BluetoothGattCharacteristic gattCharacteristic : characteristics) {
                    if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("6e400002-b5a3-f393-e0a9-e50e24dcca9e")) {
                        this.writeCharacteristic = gattCharacteristic;
                        continue;
                    } else if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("6e400003-b5a3-f393-e0a9-e50e24dcca9e")) {
                        this.notifyCharacteristic = gattCharacteristic;
                    }
                }
                break;
            }
        }
        // Notification setup and code 4 are scheduled whether or not the characteristics were
        // found.
        setNotification(notifyCharacteristic, true);
        //延时发送消息
        handler.sendEmptyMessageDelayed(4, 300);
    }
    //解析命令类型
    public int parseCommandType(String value) {
        // Reads hex characters 8 and 9, the fifth byte. "01" to "08" map to 1 to 8, and anything
        // else maps to 0; e.g. "a1b2c3d405" gives 5. Text shorter than 10 characters throws
        // StringIndexOutOfBoundsException.
        String type = value.substring(8, 10);
        if (type.equals("01")){
            return 1;
        }else if (type.equals("02")){
            return 2;
        }else if (type.equals("03")){
            return 3;
        }else if (type.equals("04")){
            return 4;
        }else if (type.equals("05")){
            return 5;
        }else if (type.equals("06")){
            return 6;
        }else if (type.equals("07")){
            return 7;
        }else if (type.equals("08")){
            return 8;
        }
        return 0;
    }
    //判断结果是否ok
    public boolean isStatusOk(String value){
        // Takes the second-to-last byte, e.g. "...00ab" gives "00" and returns true. Text under 4
        // characters throws.
        String status = value.substring(value.length() - 4, value.length() - 2);
        if (status.equals("00")){
            return true;
        }
        return false;
    }
    //刷新缓存
    public boolean refreshCache() {
        // Calls the hidden refresh method through reflection. Any failure is logged and false is
        // returned.
        boolean result = false;
        if (bluetoothGatt != null) {
            try {
                BluetoothGatt localBluetoothGatt = bluetoothGatt;
                Method localMethod = localBluetoothGatt.getClass().getMethod("refresh");
                if (localMethod != null) {
                    result = (Boolean) localMethod.invoke(localBluetoothGatt);
                }
            } catch (Exception localException) {
                Log.i(TAG, "An exception occured while refreshing device");
            }
        }
        return result;
    }
    //关闭与系统连接
    public void closeGatt() {
        // With a live GATT, closing it releases it.
        if (bluetoothGatt != null) {
            Log.i(TAG, "释放: close");
            bluetoothGatt.close();
        } else {
            if (bluetoothDevice != null && gattCallback != null) {
                //新建一个连接后立即关闭
                bluetoothGatt = bluetoothDevice.connectGatt(appContext, true, gattCallback);
                // With no GATT but a known device, a connection is opened with autoConnect true
                // and closed straight away.
                bluetoothGatt.close();
            }

        }
        //关闭通信资源，复位指针
        notifyCharacteristic = null;
        // Clearing both characteristics makes writeData return false until the next discovery.
        writeCharacteristic = null;
        bluetoothGatt = null;
    }
    //开启特征通知
    public void setNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        // Returns without writing anything if the GATT is already closed.
        if (bluetoothGatt == null) {
            //bluetoothAdapter未初始化
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        // Only when the local notification flag is accepted does every descriptor of the
        // characteristic get ENABLE_NOTIFICATION_VALUE written.
        if (bluetoothGatt.setCharacteristicNotification(characteristic, enabled)) {
            List<BluetoothGattDescriptor> descriptorList = characteristic.getDescriptors();
            if (descriptorList != null && descriptorList.size() > 0) {
                for (BluetoothGattDescriptor descriptor : descriptorList) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    bluetoothGatt.writeDescriptor(descriptor);
                }
            }
        }
    }

    //send data
    public boolean writeData(byte[] data) {
        // Returns false when discovery has not set the write characteristic or the GATT is closed.
        if (this.writeCharacteristic == null) {
            return false;
        }
        if (bluetoothGatt == null) {
            return false;
        }
        writeCharacteristic.setValue(data);
        // true means only that the write was started; completion is reported in
        // onCharacteristicWrite.
        if (bluetoothGatt.writeCharacteristic(writeCharacteristic)) {
            return true;
        }
        return false;
    }


}
