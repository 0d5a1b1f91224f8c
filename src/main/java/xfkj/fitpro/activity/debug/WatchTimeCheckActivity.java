/*
 * Debug screen that steps an hour, minute or second counter on a countdown timer and, on each
 * tick, writes the counters to the connected watch as a packed four-byte time command. A fourth
 * button sends a cycling weather code. The counters are shared fields read by getProtocol. Each
 * time button first calls cancel(), which zeros all three counters and stops every timer, so only
 * one sweep runs at a time and it starts from 00:00:00.
 */
package xfkj.fitpro.activity.debug;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Arrays;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.CountDownTimerUtils;

public class WatchTimeCheckActivity extends NewBaseActivity {

    int second;
    int minute;
    int hour;
    Button mBtnH;
    Button mBtnM;
    Button mBtnS;

    private CountDownTimerUtils mTimerH;
    private CountDownTimerUtils mTimerM;
    private CountDownTimerUtils mTimerS;

    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_time_check;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTimerH = CountDownTimerUtils.getCountDownTimer();
        mTimerM = CountDownTimerUtils.getCountDownTimer();
        mTimerS = CountDownTimerUtils.getCountDownTimer();

        //小时定时器
        mTimerH.setCountDownInterval(1000 * 2);
        // The sweep lasts 26 000 ms, with a tick every 2 000 ms.
        mTimerH.setMillisInFuture(1000 * 12 * 2 + 2000);
        mTimerH.setTickDelegate(new CountDownTimerUtils.TickDelegate() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pre-increments, so the first tick sends hour 1. The reset only happens once hour
                // is already above 23, so the values run ..., 23, 24, then 0.
                hour = hour > 23 ? 0 : ++hour;
                Log.e(TAG, "h:" + hour);
                // When disconnected the counter still advances, but nothing is written for that
                // tick.
                if (!SDKCmdMannager.isConnected()) {
                    ToastUtils.showShort(R.string.unconnected);
                    return;
                }
                Constant.mService.commandPoolWrite(getProtocol(), "测试小时时间");
            }
        });
        mTimerH.setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
            @Override
            public void onFinish() {
                // Resets only hour; the other counters are already zero because cancel() ran
                // before start.
                hour = 0;
                ToastUtils.showShort("发送数据完成");
            }
        });


        //分钟定时器
        mTimerM.setCountDownInterval(1000 * 2);
        // The sweep lasts 122 000 ms, with a tick every 2 000 ms.
        mTimerM.setMillisInFuture(1000 * 60 * 2 + 2000);
        mTimerM.setTickDelegate(new CountDownTimerUtils.TickDelegate() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Counts up to 61 before wrapping to 0; 61 still fits in the six bits that
                // getProtocol gives the minute.
                minute = minute > 60 ? 0 : ++minute;
                Log.e(TAG, "m:" + minute);
                if (!SDKCmdMannager.isConnected()) {
                    ToastUtils.showShort(R.string.unconnected);
                    return;
                }
                Constant.mService.commandPoolWrite(getProtocol(), "测试小时时间");
            }
        });
        mTimerM.setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
            @Override
            public void onFinish() {
                minute = 0;
                ToastUtils.showShort("发送数据完成");
            }
        });

        //秒钟定时器
        mTimerS.setCountDownInterval(1000);
        // The sweep lasts 61 000 ms, with a tick every second.
        mTimerS.setMillisInFuture(1000 * 60 + 1000);
        mTimerS.setTickDelegate(new CountDownTimerUtils.TickDelegate() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Like minute, this reaches 61 before wrapping, which still fits in six bits.
                second = second > 60 ? 0 : ++second;
                Log.e(TAG, "s:" + second);
                if (!SDKCmdMannager.isConnected()) {
                    ToastUtils.showShort(R.string.unconnected);
                    return;
                }
                Constant.mService.commandPoolWrite(getProtocol(), "测试小时时间");
            }
        });
        mTimerS.setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
            @Override
            public void onFinish() {
                second = 0;
                ToastUtils.showShort("发送数据完成");
            }
        });


    }

    /**
     * Nothing to register here; the click handlers are wired by
     * WatchTimeCheckActivity_ViewBinding.
     */
    @Override
    public void initListener() {

    }


    public void onMBtnHClicked() {
        cancel();
        mTimerH.start();
    }

    public void onMBtnMClicked() {
        cancel();
        mTimerM.start();
    }

    public void onMBtnSClicked() {
        cancel();
        mTimerS.start();
    }

    /**
     * The counters are zeroed as well as the timers stopped, so a new sweep never inherits another
     * sweep's values.
     */
    private void cancel() {
        second = 0;
        minute = 0;
        hour = 0;

        mTimerH.cancel();
        mTimerM.cancel();
        mTimerS.cancel();
    }

    private byte[] getProtocol() {
        // second takes bits 0–5, minute bits 6–11 and hour bits 12 and up, all OR-ed into the
        // fixed high part. Example: hour 1, minute 0, second 0 gives 0x51E81000.
        int value = 0x51e80000 | (hour << 12) | (minute << 6) | (second);
        byte[] sendValue = new byte[4];
        // Big-endian split: 0x51E81000 becomes the bytes 0x51, 0xE8, 0x10, 0x00.
        sendValue[0] = (byte) (value >> 24);
        sendValue[1] = (byte) (value >> 16);
        sendValue[2] = (byte) (value >> 8);
        sendValue[3] = (byte) value;
        ToastUtils.showShort("时:" + hour + ";分:" + minute + ";秒:" + second);
        return SendData.getProtocol((byte) 0x12, (byte) 0x01, sendValue);
    }

    int weatherType = 0;
    public void onMBtnWeatherClicked() {
        if (!SDKCmdMannager.isConnected()) {
            ToastUtils.showShort(R.string.unconnected);
            return;
        }
        // The check runs before the post-increment below, so the codes sent cycle through 0 to 19
        // and then start again at 0.
        if (weatherType > 19) {
            weatherType = 0;
        }
        byte[] value = new byte[]{(byte) 0xE7, 0x1E, (byte) weatherType++, 0x00};
        ToastUtils.showShort(Arrays.toString(value));
        Log.e(TAG, "weather value:" + Arrays.toString(value));
        // Unlike the time commands, this goes through commandPoolWriteClockDial, after
        // SendData.getWeatherInfoValue wraps the four bytes.
        Constant.mService.commandPoolWriteClockDial(SendData.getWeatherInfoValue(value), "模拟天气");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops all three timers so no tick writes to the watch after the screen is destroyed.
        cancel();
    }
}
