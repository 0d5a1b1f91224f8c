package xfkj.fitpro.utils;

import xfkj.fitpro.bluetooth.BluetoothLeService;

public class Constant {
    /** The app's one link to the watch, made when the app starts. */
    public static BluetoothLeService mService;
}
