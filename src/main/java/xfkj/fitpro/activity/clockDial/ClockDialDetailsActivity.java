/*
 * Shows one clock dial, passed in as a serialized WatchThemeResponse, lets the user put a picture
 * of their own with its preview, and writes the dial to the watch. The preview is downloaded
 * first, and a picked picture is merged only once it has arrived, because the picture is scaled to
 * the preview's size. Upgrade sends the merged bitmap if there is one, or otherwise the dial file
 * downloaded from the server. It then polls the Bluetooth service's write pool every 100 ms to
 * show progress on the button.
 */
package xfkj.fitpro.activity.clockDial;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import xfkj.fitpro.R;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.model.sever.reponse.WatchThemeResponse;
import xfkj.fitpro.utils.BMPUtils;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.view.RxRunTextView;

/**
 * One clock dial: its preview, a picture of the user's own under it where the dial takes one, and
 * upgrade, which writes the dial to the watch.
 */
public class ClockDialDetailsActivity extends NewBaseActivity {
    /**
     * Intent key for the serialized dial; initData uses it straight away, so every caller must set
     * it.
     */
    public static final String EXTRA_DIAL = "dial";
    private static final int REQUEST_PICTURE = 1;
    ImageView mImgBack;
    RelativeLayout mToolbarBack;
    RxRunTextView mToolbarTitle;
    ImageView mImgLeft;
    ImageView mImgRight;
    Button mBtnRight;
    ImageButton mImgBtnRight;
    TextView mTvFinish;
    Toolbar mToolbar;
    ImageView mImgCurClockDial1;
    ImageView mImgCurClockDial2;
    AppCompatButton mBtnSwitchBg;
    RecyclerView mRecyclerView;
    Button mBtnUpgrade;
    LinearLayout mLlCustomPic;
    /**
     * Runs the progress poll on the main thread; onDestroy clears it so the poll ends with the
     * screen.
     */
    private final Handler mHandler = new Handler();
    private WatchThemeResponse mDial;
    /**
     * The downloaded preview; null until the download returns, and picked pictures are ignored
     * until then.
     */
    private Bitmap mPreview;
    /**
     * The picture merged with the preview; while set, upgrade sends it instead of the server's
     * dial file.
     */
    private Bitmap mMerged;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_dial_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mDial = (WatchThemeResponse) getIntent().getSerializableExtra(EXTRA_DIAL);
        mToolbarTitle.setText(mDial.getName());
        // Only dials that take a custom background show the picture row.
        mLlCustomPic.setVisibility(mDial.isCustomBg() ? View.VISIBLE : View.GONE);
        HttpHelper.getInstance().getFile(mDial.getPreview(), bytes -> {
            mPreview = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            mImgCurClockDial1.setImageBitmap(mPreview);
        });
    }

    public void onMBtnSwitchBgClicked() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a preview there is no size to scale to, so a picture picked before the download
        // finishes is dropped.
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || data == null || mPreview == null) {
            return;
        }
        Bitmap picture = CommonUtils.readPicture(data);
        if (picture != null) {
            // Scales the picture to exactly the preview's width and height, then merges the two
            // with the picture as the first argument and the preview as the second.
            mMerged = BMPUtils.mergeBitmap(Bitmap.createScaledBitmap(picture, mPreview.getWidth(), mPreview.getHeight(), true), mPreview);
            mImgCurClockDial2.setImageBitmap(mMerged);
        }
    }

    public void onMBtnUpgradeClicked() {
        // Nothing is queued while the watch is not connected.
        if (!SDKCmdMannager.isConnectedTips()) {
            return;
        }
        if (mMerged != null) {
            upgrade(BMPUtils.saveBmp(mMerged));
        } else {
            HttpHelper.getInstance().getFile(mDial.getFile(), this::upgrade);
        }
    }

    /** Writes the dial to the watch and shows on the button how much of it went. */
    private void upgrade(byte[] dial) {
        // Wraps the dial bytes in a protocol frame for the dial command and key.
        byte[] frame = SendData.getProtocol(SendData.CMD_DIAL, SendData.KEY_DIAL, dial);
        // Queues the frame in the service's write pool; the second argument is a label passed
        // along with it.
        Constant.mService.commandPoolWriteClockDial(frame, "表盘");
        // The pool size right after queueing counts every piece, and it serves as 100% for
        // progress.
        int pieces = Constant.mService.getPoolSize();
        mBtnUpgrade.setEnabled(false);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                int left = Constant.mService.getPoolSize();
                // Percent done is 100 − left × 100 / pieces. For example, 40 pieces with 10 left
                // gives 100 − 1000 / 40 = 75. Math.max keeps the divisor at least 1 if the pool
                // was already empty.
                mBtnUpgrade.setText(getString(R.string.upgrade_progress, 100 - left * 100 / Math.max(pieces, 1)));
                // Polls again in 100 ms while pieces remain and the link is up. Otherwise it
                // re-enables the button and reports done if the pool emptied, or not connected if
                // it did not.
                if (left > 0 && SDKCmdMannager.isConnected()) {
                    mHandler.postDelayed(this, 100);
                } else {
                    mBtnUpgrade.setEnabled(true);
                    ToastUtils.showShort(left == 0 ? R.string.upgrade_done : R.string.unconnected);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
