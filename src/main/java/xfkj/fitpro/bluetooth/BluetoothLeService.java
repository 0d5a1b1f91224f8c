/*
 * Keeps one GATT link to the watch and a queue of outgoing data, written one item at a time: the
 * next write starts only once the watch acknowledged the last. The GATT callbacks post their work
 * to the main thread, so the queue, receive buffer and state stay on one thread as long as callers
 * also use the main thread. Notifications go through SendData.readFrames, which reassembles
 * frames; each complete frame is posted on EventBus as byte[], and a version frame also updates
 * getVersion. Once services are found the version is requested first, and every state change is
 * posted as a ConnectionEvent.
 */
package xfkj.fitpro.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;
import java.util.UUID;

/**
 * The link to the watch over Bluetooth LE. Commands wait in a pool and are written one after
 * another, the next once the watch took the last. Frames from the watch are posted on EventBus as
 * byte[], changes of the link as a ConnectionEvent.
 */
public class BluetoothLeService {
    private static final String TAG = "BluetoothLeService";
    public static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    /** What one write carries. */
    private static final int PIECE_SIZE = 20;

    private final Context mContext;
    /**
     * Main-looper handler that every GATT callback posts its work through.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Frames or pieces waiting to be written, oldest first.
     */
    private final Queue<byte[]> mPool = new ArrayDeque<>();
    /**
     * Bytes of a frame that has only partly arrived, kept between notifications.
     */
    private final ByteArrayOutputStream mReceived = new ByteArrayOutputStream();
    private BluetoothGatt mGatt;
    private BluetoothGattCharacteristic mWriteCharacteristic;
    /**
     * True from the start of a write until its onCharacteristicWrite; writeNext does nothing
     * meanwhile.
     */
    private boolean mWriting;
    private int mState;
    private String mVersion = "";

    public BluetoothLeService(Context context) {
        mContext = context.getApplicationContext();
    }

    public void connect(String address) {
        // Drops any earlier link first; callbacks of the old gatt then fail the gatt != mGatt
        // check, and the state goes DISCONNECTED, then CONNECTING.
        disconnect();
        setState(STATE_CONNECTING);
        // autoConnect false makes one direct attempt, whose outcome arrives in
        // onConnectionStateChange.
        mGatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address).connectGatt(mContext, false, mCallback);
    }

    public void disconnect() {
        if (mGatt != null) {
            mGatt.disconnect();
            mGatt.close();
            mGatt = null;
        }
        // Runs even without a gatt, so every disconnect posts STATE_DISCONNECTED.
        dropLink();
    }

    /** Forgets what was waiting or half received on the link. */
    private void dropLink() {
        mWriteCharacteristic = null;
        mWriting = false;
        mPool.clear();
        // Resets the receive buffer so half a frame from the old link cannot be joined to the next
        // link's data.
        mReceived.reset();
        setState(STATE_DISCONNECTED);
    }

    public boolean isConnected() {
        return mState == STATE_CONNECTED;
    }

    public int getState() {
        return mState;
    }

    /** The version the watch reported last. */
    public String getVersion() {
        return mVersion;
    }

    /** Commands still waiting to be written. */
    public int getPoolSize() {
        return mPool.size();
    }

    public void commandPoolWrite(byte[] data, String name) {
        Log.i(TAG, "write " + name + ": " + Arrays.toString(data));
        mPool.add(data);
        writeNext();
    }

    /** Writes the data in the pieces the link can carry. */
    public void commandPoolWriteClockDial(byte[] data, String name) {
        Log.i(TAG, "write " + name + ": " + data.length + " bytes");
        // Example: 45 bytes give pieces of 20, 20 and 5 bytes, queued in order and written one per
        // acknowledgement.
        for (int i = 0; i < data.length; i += PIECE_SIZE) {
            mPool.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + PIECE_SIZE)));
        }
        writeNext();
    }

    private void writeNext() {
        // Queued data waits, with no write pending, until service discovery sets the
        // characteristic or an acknowledgement calls here again.
        if (mWriting || mWriteCharacteristic == null || mPool.isEmpty()) {
            return;
        }
        mWriting = true;
        mWriteCharacteristic.setValue(mPool.poll());
        mGatt.writeCharacteristic(mWriteCharacteristic);
    }

    private void setState(int state) {
        mState = state;
        EventBus.getDefault().post(new ConnectionEvent(state));
    }

    private final BluetoothGattCallback mCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            mHandler.post(() -> {
                // Ignores events from a gatt that connect or disconnect has already replaced.
                if (gatt != mGatt) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // The link counts as connected only after discovery finds the watch's service.
                    gatt.discoverServices();
                } else {
                    dropLink();
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mHandler.post(() -> {
                BluetoothGattService service = gatt.getService(SERVICE_UUID);
                // Without the watch's service the state stays CONNECTING.
                if (gatt != mGatt || service == null) {
                    return;
                }
                gatt.setCharacteristicNotification(service.getCharacteristic(NOTIFY_UUID), true);
                mWriteCharacteristic = service.getCharacteristic(WRITE_UUID);
                setState(STATE_CONNECTED);
                // Queues the version request; the answer comes back through
                // onCharacteristicChanged and sets mVersion.
                commandPoolWrite(SendData.getProtocol(SendData.CMD_INFO, SendData.KEY_VERSION, new byte[0]), "版本");
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mHandler.post(() -> {
                // Clears the busy flag on every acknowledgement, whatever its status, and starts
                // the next queued write.
                mWriting = false;
                writeNext();
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Reads the value before posting, so the posted work uses this notification's bytes.
            byte[] data = characteristic.getValue();
            mHandler.post(() -> {
                for (byte[] frame : SendData.readFrames(mReceived, data)) {
                    // frame[1] is the header's cmd byte; every frame from readFrames has at least
                    // the 7-byte header.
                    if (frame[1] == SendData.CMD_INFO) {
                        mVersion = new String(SendData.getValue(frame), StandardCharsets.US_ASCII);
                    }
                    EventBus.getDefault().post(frame);
                }
            });
        }
    };

    /**
     * Posted from setState with the new STATE_ value.
     */
    public static class ConnectionEvent {
        public final int state;

        ConnectionEvent(int state) {
            this.state = state;
        }
    }
}
