/*
 * Wraps an Android CountDownTimer so its duration, interval and callbacks can be set one at a time
 * before start. The setters only store values, and start reads them when it builds a new timer, so
 * changes take effect at the next start. Because the callbacks read the delegate fields on each
 * call, a delegate set or cleared while running is used at once.
 */
package xfkj.fitpro.utils;

import android.os.CountDownTimer;

/**
 * A CountDownTimer that can be set up piece by piece and started again.
 */
public class CountDownTimerUtils {
    private long mMillisInFuture;
    private long mCountDownInterval;
    private TickDelegate mTickDelegate;
    private FinishDelegate mFinishDelegate;
    private CountDownTimer mTimer;

    public static CountDownTimerUtils getCountDownTimer() {
        return new CountDownTimerUtils();
    }

    public void setMillisInFuture(long millisInFuture) {
        mMillisInFuture = millisInFuture;
    }

    public void setCountDownInterval(long countDownInterval) {
        mCountDownInterval = countDownInterval;
    }

    public void setTickDelegate(TickDelegate tickDelegate) {
        mTickDelegate = tickDelegate;
    }

    public void setFinishDelegate(FinishDelegate finishDelegate) {
        mFinishDelegate = finishDelegate;
    }

    public void start() {
        // Cancelling first ensures a restart never leaves two timers firing ticks and finishes
        // together.
        cancel();
        mTimer = new CountDownTimer(mMillisInFuture, mCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A null delegate simply skips the tick; the same holds for the finish callback.
                if (mTickDelegate != null) {
                    mTickDelegate.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (mFinishDelegate != null) {
                    mFinishDelegate.onFinish();
                }
            }
        }.start();
    }

    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            // Clearing the reference makes cancel harmless to call again or before any start.
            mTimer = null;
        }
    }

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }

    public interface FinishDelegate {
        void onFinish();
    }
}
