package xfkj.fitpro.bluetooth;

import com.blankj.utilcode.util.ToastUtils;

import xfkj.fitpro.R;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.MySPUtils;

public class SDKCmdMannager {

    /** True while a watch is connected. */
    public static boolean isConnected() {
        return Constant.mService != null && Constant.mService.isConnected();
    }

    /**
     * Flips the watch's switch kept under the setting and writes it to the watch; with no watch
     * connected, says so, changes nothing and gives false.
     */
    public static boolean flipSwitch(String setting, byte key) {
        if (!isConnected()) {
            ToastUtils.showShort(R.string.unconnected);
            return false;
        }
        boolean on = !MySPUtils.isOn(setting);
        MySPUtils.setOn(setting, on);
        Constant.mService.commandPoolWrite(SendData.getProtocol(SendData.CMD_SET, key, new byte[]{(byte) (on ? 1 : 0)}), setting);
        return true;
    }

    /** Sex, age, height and weight of the profile, when a watch is connected. */
    public static void sendUserInfo() {
        if (isConnected()) {
            byte[] value = {(byte) MySPUtils.getGender(), (byte) MySPUtils.getAge(), (byte) MySPUtils.getHeight(), (byte) MySPUtils.getWeight()};
            Constant.mService.commandPoolWrite(SendData.getProtocol(SendData.CMD_SET, SendData.KEY_USER, value), "用户信息");
        }
    }

    /** The profile's target steps, when a watch is connected. */
    public static void sendTargetSteps() {
        if (isConnected()) {
            byte[] value = SendData.toBytes(MySPUtils.getTargetSteps(), 4);
            Constant.mService.commandPoolWrite(SendData.getProtocol(SendData.CMD_SET, SendData.KEY_TARGET_STEPS, value), "目标步数");
        }
    }
}
