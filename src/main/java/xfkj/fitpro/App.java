/*
 * Sets up process-wide helpers when the app starts: the utility library, the database helper, and
 * the shared Bluetooth service that other screens reach through Constant.mService.
 */
package xfkj.fitpro;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import xfkj.fitpro.bluetooth.BluetoothLeService;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.utils.Constant;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        DBHelper.init(this);
        Constant.mService = new BluetoothLeService(this);
    }
}
