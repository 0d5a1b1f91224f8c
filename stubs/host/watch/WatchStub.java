/*
 * Plays the watch end of the app's Bluetooth LE link under Robolectric. The constructor bonds a
 * shadow device whose connection interceptor, onConnect, adds the service with its notify and
 * write characteristics and wraps the app's GATT callback. Each write is split into frames by
 * SendData.readFrames, and apply records each frame and either changes the public fields or queues
 * answers. answer posts its notification on the main looper, so replies reach the app only after
 * that looper runs, which is after the app's write callback has returned. disconnect uses the gatt
 * saved by onConnect, so it needs a connection first.
 */
package watch;

import android.bluetooth.*;
import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.robolectric.shadows.*;
import xfkj.fitpro.bluetooth.BluetoothLeService;
import xfkj.fitpro.bluetooth.SendData;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the watch: under Robolectric it is the device at the far end of the app's
 * Bluetooth LE link. It is paired with the phone, takes each packet the app writes, applies it to
 * its own state below, and answers the version and data requests in the same frames.
 */
public class WatchStub {
    public static final String ADDRESS = "A4:C1:38:00:00:01";
    public static final String VERSION = "FW-1.0.3";

    public int hour, minute, second, weatherType = -1;
    public final Map<Byte, Boolean> switches = new HashMap<>();
    public int alarmHour = -1, alarmMinute = -1;
    public int sex, age, height, weight, targetSteps;
    public final List<String> contacts = new ArrayList<>();
    public byte[] dial;
    public int rings, resets;
    public boolean cameraMode;
    /** Today's readings it answers with: steps, distance in m, calories; sleep minutes. */
    public int steps, distance, calories, deepSleep, lightSleep, awake;
    /** Heart and temperature readings: minute of the day, value (bpm; tenths of °C). */
    public final List<int[]> heart = new ArrayList<>(), temperature = new ArrayList<>();
    /** Every frame the app wrote, whole. */
    public final List<byte[]> received = new ArrayList<>();

    private final ByteArrayOutputStream mBuffer = new ByteArrayOutputStream();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BluetoothGatt mGatt;
    private BluetoothGattCallback mApp;
    private BluetoothGattCharacteristic mNotify;

    /** Pairs a new watch with the phone; the app connects to it when the user binds it. */
    public WatchStub() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        ShadowBluetoothDevice shadowDevice = shadowOf(device);
        shadowDevice.setName("FitPro Watch");
        ((ShadowBluetoothAdapter) shadowOf(adapter)).setBondedDevices(Collections.singleton(device));
        shadowDevice.setGattConnectionInterceptor(this::onConnect);
    }

    private void onConnect(BluetoothGatt gatt) {
        mGatt = gatt;
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(BluetoothLeService.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        mNotify = new BluetoothGattCharacteristic(BluetoothLeService.NOTIFY_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        service.addCharacteristic(mNotify);
        service.addCharacteristic(new BluetoothGattCharacteristic(BluetoothLeService.WRITE_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(mNotify);
        mApp = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                mApp.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                mApp.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                for (byte[] frame : SendData.readFrames(mBuffer, c.getValue())) {
                    apply(frame);
                }
                mApp.onCharacteristicWrite(g, c, status);
            }
        });
        mHandler.post(() -> shadow.notifyConnection(ADDRESS));
    }

    /** The watch goes out of reach. */
    public void disconnect() {
        shadowOf(mGatt).notifyDisconnection(ADDRESS);
    }

    private void apply(byte[] frame) {
        received.add(frame);
        byte cmd = frame[1], key = frame[2];
        byte[] v = SendData.getValue(frame);
        if (cmd == SendData.CMD_SET) {
            switch (key) {
                case SendData.KEY_TIME:
                    int time = SendData.getInt(v, 0, 4);
                    hour = time >> 12 & 0x1F;
                    minute = time >> 6 & 0x3F;
                    second = time & 0x3F;
                    break;
                case SendData.KEY_WEATHER:
                    weatherType = v[2];
                    break;
                case SendData.KEY_ALARM:
                    alarmHour = v[0];
                    alarmMinute = v[1];
                    break;
                case SendData.KEY_USER:
                    sex = v[0];
                    age = v[1] & 0xFF;
                    height = v[2] & 0xFF;
                    weight = v[3] & 0xFF;
                    break;
                case SendData.KEY_TARGET_STEPS:
                    targetSteps = SendData.getInt(v, 0, 4);
                    break;
                case SendData.KEY_CONTACT:
                    if (v.length == 0) {
                        contacts.clear();
                    } else {
                        contacts.add(new String(v, StandardCharsets.UTF_8));
                    }
                    break;
                default:
                    switches.put(key, v[0] == 1);
            }
        } else if (cmd == SendData.CMD_CTRL) {
            rings += key == SendData.KEY_FIND ? 1 : 0;
            cameraMode |= key == SendData.KEY_CAMERA;
            resets += key == SendData.KEY_RESET ? 1 : 0;
        } else if (cmd == SendData.CMD_DIAL) {
            dial = v;
        } else if (cmd == SendData.CMD_INFO) {
            answer(SendData.CMD_INFO, SendData.KEY_VERSION, VERSION.getBytes(StandardCharsets.US_ASCII));
        } else if (cmd == SendData.CMD_DATA) {
            answer(SendData.CMD_DATA, SendData.KEY_STEPS, concat(SendData.toBytes(steps, 4), SendData.toBytes(distance, 4), SendData.toBytes(calories, 4)));
            answer(SendData.CMD_DATA, SendData.KEY_HEART, readings(heart, 1));
            answer(SendData.CMD_DATA, SendData.KEY_TEMP, readings(temperature, 2));
            answer(SendData.CMD_DATA, SendData.KEY_SLEEP, concat(SendData.toBytes(deepSleep, 2), SendData.toBytes(lightSleep, 2), SendData.toBytes(awake, 2)));
        }
    }

    private static byte[] readings(List<int[]> readings, int valueLength) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int[] reading : readings) {
            out.writeBytes(SendData.toBytes(reading[0], 2));
            out.writeBytes(SendData.toBytes(reading[1], valueLength));
        }
        return out.toByteArray();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }

    /** Sends a frame to the app, as a notification, after the write that asked for it. */
    private void answer(byte cmd, byte key, byte[] value) {
        byte[] frame = SendData.getProtocol(cmd, key, value);
        mHandler.post(() -> {
            mNotify.setValue(frame);
            mApp.onCharacteristicChanged(mGatt, mNotify);
        });
    }
}
