/*
 * Shows the bound watch and its settings, and sends the user's actions to it. The bound watch is
 * the address stored under MySPUtils.DEVICE_ADDRESS. Picking a paired device stores that address
 * and connects, and unbinding clears it and disconnects. showDevice derives the bind card, the
 * status and the version from that address and Constant.mService. Each switch, the alarm, find,
 * camera, reset and contact sync go through SDKCmdMannager, and a stored setting or label changes
 * only after its send or flip reports success. Connection events and the watch's info answers
 * redraw the device card.
 */
package xfkj.fitpro.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.clockDial.ClockDialListActivity;
import xfkj.fitpro.activity.debug.WatchTimeCheckActivity;
import xfkj.fitpro.base.NewBaseFragment;
import xfkj.fitpro.bluetooth.BluetoothLeService;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.MySPUtils;

/**
 * Device tab: bind and unbind the watch, its state and version, its switches, alarm, find,
 * camera, reset, contacts, and the ways to the clock dials and the time check screen.
 */
public class DeviceFragmentNew extends NewBaseFragment {
    ImageView mImgDevice;
    TextView mTvStatus;
    TextView mTvDeviceVersion;
    TextView mTvHandLight;
    TextView mTvDisturb;
    TextView mTvAlarms;
    TextView mTvLongSit;
    CardView mCardFind;
    CardView mCardRemoteCamera;
    TextView mTvMsgPush;
    TextView mTvResetDevice;
    TextView mTvUnbindDevice;
    TextView mTvOther;
    CardView mCardOther;
    CardView mCardBind;
    LinearLayout mLlDailyContract;
    LinearLayout mLlClockDialSettings;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_new;
    }

    /**
     * On opening, reconnects when a watch is bound but the service is disconnected, then draws the
     * device card and the switch labels from the stored settings.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        String address = MySPUtils.getString(MySPUtils.DEVICE_ADDRESS);
        if (address != null && Constant.mService.getState() == BluetoothLeService.STATE_DISCONNECTED) {
            Constant.mService.connect(address);
        }
        showDevice();
        showSwitch(mTvHandLight, R.string.hand_light, MySPUtils.HAND_LIGHT);
        showSwitch(mTvDisturb, R.string.disturb, MySPUtils.DISTURB);
        showSwitch(mTvMsgPush, R.string.msg_push, MySPUtils.MSG_PUSH);
        // The alarm is stored as its HH:mm text, so a null value means no alarm was ever sent, and
        // the label shows off.
        String alarm = MySPUtils.getString(MySPUtils.ALARM);
        mTvAlarms.setText(getString(R.string.switch_state, getString(R.string.alarm), alarm == null ? getString(R.string.off) : alarm));
    }

    @Override
    public void onResume() {
        super.onResume();
        // the same setting as the profile's sedentary reminder
        showSwitch(mTvLongSit, R.string.long_sit, MySPUtils.LONG_SIT);
    }

    @Override
    public void onMessageEvent(Object event) {
        // A connection change, or a watch answer whose command byte at index 1 is CMD_INFO,
        // redraws the card. Other events are ignored here.
        if (event instanceof BluetoothLeService.ConnectionEvent) {
            showDevice();
        } else if (event instanceof byte[] && ((byte[]) event)[1] == SendData.CMD_INFO) {
            showDevice();
        }
    }

    private void showDevice() {
        // Bound means an address is stored, whether or not the watch is connected. The bind card
        // and the unbind action are shown in turn, never both.
        boolean bound = MySPUtils.getString(MySPUtils.DEVICE_ADDRESS) != null;
        int[] states = {R.string.disconnected, R.string.connecting, R.string.connected};
        mCardBind.setVisibility(bound ? View.GONE : View.VISIBLE);
        mTvUnbindDevice.setVisibility(bound ? View.VISIBLE : View.GONE);
        // getState() indexes states directly, so the service's states must be 0, 1 and 2, in the
        // order disconnected, connecting, connected.
        mTvStatus.setText(bound ? states[Constant.mService.getState()] : R.string.unbound);
        // The version is shown only while connected and is cleared otherwise.
        mTvDeviceVersion.setText(SDKCmdMannager.isConnected() ? getString(R.string.device_version, Constant.mService.getVersion()) : "");
    }

    private void showSwitch(TextView view, int name, String setting) {
        // Fills the switch_state format with the switch's name and with on or off, read from the
        // stored setting.
        view.setText(getString(R.string.switch_state, getString(name), getString(MySPUtils.isOn(setting) ? R.string.on : R.string.off)));
    }

    public void onMImgDeviceClicked() {
        // Offers the phone's bonded devices, each as its name and address on two lines. An empty
        // list ends with a toast and opens no dialog.
        List<BluetoothDevice> devices = new ArrayList<>(BluetoothAdapter.getDefaultAdapter().getBondedDevices());
        if (devices.isEmpty()) {
            ToastUtils.showShort(R.string.no_paired_device);
            return;
        }
        String[] names = new String[devices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = devices.get(i).getName() + "\n" + devices.get(i).getAddress();
        }
        new AlertDialog.Builder(mContext).setTitle(R.string.pick_device).setItems(names, (dialog, which) -> {
            String address = devices.get(which).getAddress();
            // Storing the address before connecting lets showDevice treat the watch as bound by
            // the time the connection event redraws the card.
            MySPUtils.putString(MySPUtils.DEVICE_ADDRESS, address);
            Constant.mService.connect(address);
        }).show();
    }

    public void onMTvUnbindDeviceClicked() {
        // The address is cleared before disconnecting, so the disconnect event redraws the card as
        // unbound.
        MySPUtils.putString(MySPUtils.DEVICE_ADDRESS, null);
        Constant.mService.disconnect();
    }

    public void onMTvHandLightClicked(TextView view) {
        flip(view, R.string.hand_light, MySPUtils.HAND_LIGHT, SendData.KEY_HAND_LIGHT);
    }

    public void onMTvDisturbClicked(TextView view) {
        flip(view, R.string.disturb, MySPUtils.DISTURB, SendData.KEY_DISTURB);
    }

    public void onMTvLongSitClicked(TextView view) {
        flip(view, R.string.long_sit, MySPUtils.LONG_SIT, SendData.KEY_LONG_SIT);
    }

    public void onMTvMsgPushClicked(TextView view) {
        flip(view, R.string.msg_push, MySPUtils.MSG_PUSH, SendData.KEY_MSG_PUSH);
    }

    /**
     * Shared by the four switches. The label is redrawn from the stored setting only when
     * flipSwitch returns true, so after a failed flip the old state stays shown.
     */
    private void flip(TextView view, int name, String setting, byte key) {
        if (SDKCmdMannager.flipSwitch(setting, key)) {
            showSwitch(view, name, setting);
        }
    }

    public void onMTvAlarmsClicked(TextView view) {
        // Does nothing unless isConnectedTips reports a connection. The picker opens at 07:00 in
        // 24-hour mode.
        if (!SDKCmdMannager.isConnectedTips()) {
            return;
        }
        new TimePickerDialog(mContext, (picker, hour, minute) -> {
            // Hour and minute are sent as two bytes. If the send fails, nothing is stored and the
            // label keeps its old time.
            if (!SDKCmdMannager.send(SendData.CMD_SET, SendData.KEY_ALARM, new byte[]{(byte) hour, (byte) minute}, "闹钟")) {
                return;
            }
            // Locale.US keeps the digits ASCII, and %02d pads them: hour 7 and minute 5 give
            // 07:05.
            String alarm = String.format(Locale.US, "%02d:%02d", hour, minute);
            MySPUtils.putString(MySPUtils.ALARM, alarm);
            view.setText(getString(R.string.switch_state, getString(R.string.alarm), alarm));
        }, 7, 0, true).show();
    }

    public void onMCardFindClicked() {
        // Find sends an empty payload, and the toast shows only when send reports success.
        if (SDKCmdMannager.send(SendData.CMD_CTRL, SendData.KEY_FIND, new byte[0], "查找手表")) {
            ToastUtils.showShort(R.string.find_watch_sent);
        }
    }

    public void onMCardRemoteCameraClicked() {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The && order means the camera app is looked up only after the command was sent. It is
        // opened only if some app handles ACTION_IMAGE_CAPTURE.
        if (SDKCmdMannager.send(SendData.CMD_CTRL, SendData.KEY_CAMERA, new byte[0], "遥控拍照") && camera.resolveActivity(mContext.getPackageManager()) != null) {
            startActivity(camera);
        }
    }

    public void onMTvResetDeviceClicked() {
        if (!SDKCmdMannager.isConnectedTips()) {
            return;
        }
        // Factory reset is sent only from the OK button, and cancel sends nothing.
        new AlertDialog.Builder(mContext).setMessage(R.string.reset_confirm).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> SDKCmdMannager.send(SendData.CMD_CTRL, SendData.KEY_RESET, new byte[0], "恢复出厂")).show();
    }

    public void onMTvSyncContractsClicked(TextView view) {
        if (!SDKCmdMannager.isConnectedTips()) {
            return;
        }
        // Without contact permission this only asks and returns. It does not go on to sync after
        // asking.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 0);
            return;
        }
        int count = 0;
        // An empty KEY_CONTACT payload goes before the list. Then each phone row is sent as name
        // and number joined by a newline, encoded as UTF-8.
        SDKCmdMannager.send(SendData.CMD_SET, SendData.KEY_CONTACT, new byte[0], "清空联系人");
        // The phone-number table has one row per number, so a contact with two numbers is sent and
        // counted twice. The count does not depend on whether a send succeeded.
        try (Cursor c = mContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            // A null cursor skips the loop, and the label then shows a count of 0.
            while (c != null && c.moveToNext()) {
                String contact = c.getString(0) + "\n" + c.getString(1);
                SDKCmdMannager.send(SendData.CMD_SET, SendData.KEY_CONTACT, contact.getBytes(StandardCharsets.UTF_8), "联系人");
                count++;
            }
        }
        view.setText(getString(R.string.contacts_synced, count));
    }

    public void onMTvClockDialSettingsClicked() {
        ActivityUtils.startActivity(ClockDialListActivity.class);
    }

    public void onMTvOtherClicked(TextView view) {
        ActivityUtils.startActivity(WatchTimeCheckActivity.class);
    }
}
