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

    /** True while a watch is connected; else says that it is not. */
    public static boolean isConnectedTips() {
        if (isConnected()) {
            return true;
        }
        ToastUtils.showShort(R.string.unconnected);
        return false;
    }

    /** Writes a command to the watch; with none connected, says so and gives false. */
    public static boolean send(byte cmd, byte key, byte[] value, String name) {
        if (!isConnectedTips()) {
            return false;
        }
        write(cmd, key, value, name);
        return true;
    }

    private static void write(byte cmd, byte key, byte[] value, String name) {
        Constant.mService.commandPoolWrite(SendData.getProtocol(cmd, key, value), name);
    }

    /** Flips the watch's switch kept under the setting; with no watch connected, changes nothing. */
    public static boolean flipSwitch(String setting, byte key) {
        boolean on = !MySPUtils.isOn(setting);
        if (send(SendData.CMD_SET, key, new byte[]{(byte) (on ? 1 : 0)}, setting)) {
            MySPUtils.setOn(setting, on);
            return true;
        }
        return false;
    }

    /** Sex, age, height and weight of the profile, when a watch is connected. */
    public static void sendUserInfo() {
        if (isConnected()) {
            byte[] value = {(byte) MySPUtils.getGender(), (byte) MySPUtils.getAge(), (byte) MySPUtils.getHeight(), (byte) MySPUtils.getWeight()};
            write(SendData.CMD_SET, SendData.KEY_USER, value, "用户信息");
        }
    }

    /** The profile's target steps, when a watch is connected. */
    public static void sendTargetSteps() {
        if (isConnected()) {
            write(SendData.CMD_SET, SendData.KEY_TARGET_STEPS, SendData.toBytes(MySPUtils.getTargetSteps(), 4), "目标步数");
        }
    }
}
