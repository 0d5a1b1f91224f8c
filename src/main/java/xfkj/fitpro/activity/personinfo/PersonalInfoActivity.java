/*
 * Shows and edits the user's profile. Text fields (sign, nickname, phone) live on the stored user
 * record, while gender, height, age, weight, targets, switches and units live in MySPUtils
 * preferences; showInfo reads both and redraws every row. Fields 0 to 6 open
 * PersonalInfoSubActivity with the field's number as both the extra and the request code, and
 * onActivityResult writes the answer back according to its result code. Targets come from fixed
 * lists in a dialog, units flip in place, and the submit button sends the whole profile to the
 * server.
 */
package xfkj.fitpro.activity.personinfo;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.function.IntConsumer;

import de.hdodenhof.circleimageview.CircleImageView;
import xfkj.fitpro.R;
import xfkj.fitpro.api.BaseObserver;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.reponse.QueryDataReponse;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.UnitConvertUtils;

/**
 * The profile: each field opens its editor (PersonalInfoSubActivity, by the field's code) or a
 * list, the units flip, and "recmt" sends the whole profile to the server.
 */
public class PersonalInfoActivity extends NewBaseActivity {
    /**
     * Request code for the picture chooser, kept apart from field codes 0 to 6, which are also
     * used as request codes.
     */
    private static final int REQUEST_PICTURE = 100;
    /**
     * Step goals offered in the dialog; the picked value is stored and then sent to the watch.
     */
    private static final int[] TARGET_STEPS = {2000, 4000, 6000, 8000, 10000, 12000, 15000, 20000};
    /**
     * Sleep goals in hours; the picked value is only stored, not sent to the watch.
     */
    private static final int[] TARGET_SLEEP = {6, 7, 8, 9, 10};
    TextView mToolbarTitle;
    Button mBtnRight;
    CircleImageView mCircleHeader;
    TextView mTvNickname;
    TextView mTvALineSign;
    TextView mTvPhoneNum;
    TextView mTvSex;
    TextView mTvBirthday;
    TextView mTvHeight;
    TextView mTvWeight;
    TextView mTvTargetSteps;
    TextView mTvTargetSleep;
    TextView mTvNoMoveWarn;
    TextView mTvDisUnit;
    TextView mTvWeightUnit;
    TextView mTvHeightUnit;
    Button mBtnRecmt;
    LinearLayout mLlNickname;
    LinearLayout mLlHeader;
    LinearLayout mLlTargetSteps;
    View mSpace;
    LinearLayout mLlDisUnit;
    LinearLayout mLlWeightUnit;
    LinearLayout mLlHeightUnit;
    TextView mTvTempUnit;
    LinearLayout mLlTempUnit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.personal_info);
        showInfo();
    }

    private void showInfo() {
        QueryDataReponse user = DBHelper.getUserInfo();
        String avatar = MySPUtils.getString(MySPUtils.AVATAR);
        // With no saved avatar, the layout's own image stays.
        if (avatar != null) {
            mCircleHeader.setImageBitmap(BitmapFactory.decodeFile(avatar));
        }
        mTvNickname.setText(user.getNickname());
        mTvALineSign.setText(user.getSign());
        mTvPhoneNum.setText(user.getMobile());
        // Gender 1 shows male; any other value shows female.
        mTvSex.setText(MySPUtils.getGender() == 1 ? R.string.male : R.string.female);
        // Zero is treated as not set and shows blank, as do height and weight below. This row
        // shows the stored age.
        mTvBirthday.setText(MySPUtils.getAge() == 0 ? "" : String.valueOf(MySPUtils.getAge()));
        // Height and weight are converted for display by UnitConvertUtils according to the unit
        // switches.
        mTvHeight.setText(MySPUtils.getHeight() == 0 ? "" : UnitConvertUtils.getConvertHeight(MySPUtils.getHeight()));
        mTvWeight.setText(MySPUtils.getWeight() == 0 ? "" : UnitConvertUtils.getConvertWeight(MySPUtils.getWeight()));
        mTvTargetSteps.setText(getString(R.string.steps_value, MySPUtils.getTargetSteps()));
        mTvTargetSleep.setText(getString(R.string.hours, MySPUtils.getTargetSleep()));
        mTvNoMoveWarn.setText(MySPUtils.isOn(MySPUtils.LONG_SIT) ? R.string.on : R.string.off);
        mTvDisUnit.setText(MySPUtils.isOn(MySPUtils.UNIT_MILE) ? R.string.unit_mile : R.string.unit_km);
        mTvWeightUnit.setText(MySPUtils.isOn(MySPUtils.UNIT_LB) ? R.string.unit_lb : R.string.unit_kg);
        mTvHeightUnit.setText(MySPUtils.isOn(MySPUtils.UNIT_FT) ? R.string.unit_ft : R.string.unit_cm);
        mTvTempUnit.setText(MySPUtils.isOn(MySPUtils.UNIT_FAHRENHEIT) ? R.string.unit_fahrenheit : R.string.unit_celsius);
    }

    /** Opens the editor of a field; it answers with the field's code as the result code. */
    private void editInfo(int code) {
        Intent intent = new Intent(mContext, PersonalInfoSubActivity.class);
        // The code is the field number 0–6, and the editor reads it under this key.
        intent.putExtra("EXTAL_PERSONAL", code);
        startActivityForResult(intent, code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or chooser returns no data, so nothing changes.
        if (data == null) {
            return;
        }
        // The picture chooser is checked by request code before the switch, because its result
        // code is not a field number.
        if (requestCode == REQUEST_PICTURE) {
            savePicture(data);
            return;
        }
        QueryDataReponse user = DBHelper.getUserInfo();
        // The editor answers with text for codes 0–2 and with an int under infoData for codes 3–6;
        // whichever is not needed is ignored.
        String text = data.getStringExtra("EXTAL_PERSONAL");
        int value = data.getIntExtra("infoData", 0);
        // Switches on the result code, which the editor sets to the field number. For example, a
        // height edit returns 4, and its int goes to MySPUtils.setHeight.
        switch (resultCode) {
            case 0:
                user.setSign(text);
                break;
            case 1:
                user.setNickname(text);
                break;
            case 2:
                user.setMobile(text);
                break;
            case 3:
                MySPUtils.setGender(value);
                break;
            case 4:
                MySPUtils.setHeight(value);
                break;
            case 5:
                MySPUtils.setAge(value);
                break;
            case 6:
                MySPUtils.setWeight(value);
                break;
            default:
                // Unknown codes return before anything is saved, sent or redrawn.
                return;
        }
        DBHelper.saveUserInfo(user);
        // Only codes 3–6 (gender, height, age, weight) trigger sendUserInfo to the watch; the text
        // fields are not sent there.
        if (resultCode >= 3) {
            SDKCmdMannager.sendUserInfo();
        }
        showInfo();
    }

    private void savePicture(Intent data) {
        Bitmap picture = CommonUtils.readPicture(data);
        if (picture != null) {
            // Always the same file, so a new avatar replaces the old one; its path goes to
            // preferences for showInfo to load.
            File file = new File(getFilesDir(), "avatar.png");
            ImageUtils.save(picture, file, Bitmap.CompressFormat.PNG);
            MySPUtils.putString(MySPUtils.AVATAR, file.getPath());
            showInfo();
        }
    }

    public void onEnterPictureSelector() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICTURE);
    }

    public void onMLlALineSignClicked() {
        editInfo(0);
    }

    public void onMLlNicknameClicked() {
        editInfo(1);
    }

    public void onMLlPhoneNumClicked() {
        editInfo(2);
    }

    public void onMLlSexClicked(View view) {
        editInfo(3);
    }

    public void onMLlHeightClicked(View view) {
        editInfo(4);
    }

    public void onMLlBirthdayClicked(View view) {
        editInfo(5);
    }

    public void onMLlWeightClicked(View view) {
        editInfo(6);
    }

    public void onMLlTargetStepsClicked(View view) {
        pick(R.string.target_steps, TARGET_STEPS, R.string.steps_value, steps -> {
            MySPUtils.setTargetSteps(steps);
            SDKCmdMannager.sendTargetSteps();
        });
    }

    public void onMLlTagetSleepClicked() {
        pick(R.string.target_sleep, TARGET_SLEEP, R.string.hours, MySPUtils::setTargetSleep);
    }

    /** A value from a list, each shown in the format. */
    private void pick(int title, int[] values, int format, IntConsumer onPicked) {
        String[] items = new String[values.length];
        for (int i = 0; i < items.length; i++) {
            // Formats each value for display, for example 8000 with steps_value. The dialog
            // reports the tapped index, which maps straight back into values.
            items[i] = getString(format, values[i]);
        }
        new AlertDialog.Builder(mContext).setTitle(title).setItems(items, (dialog, which) -> {
            onPicked.accept(values[which]);
            // Redraws after every pick so the row shows the new target.
            showInfo();
        }).show();
    }

    public void onMLlNoMoveWarnClicked() {
        // The row redraws only when flipSwitch returns true.
        if (SDKCmdMannager.flipSwitch(MySPUtils.LONG_SIT, SendData.KEY_LONG_SIT)) {
            showInfo();
        }
    }

    public void onMLlDisUnitClicked() {
        flipUnit(MySPUtils.UNIT_MILE);
    }

    public void onMLlWeightUnitClicked() {
        flipUnit(MySPUtils.UNIT_LB);
    }

    public void onMLlHeightUnitClicked() {
        flipUnit(MySPUtils.UNIT_FT);
    }

    public void onMLlTempUnitClicked() {
        flipUnit(MySPUtils.UNIT_FAHRENHEIT);
    }

    private void flipUnit(String unit) {
        // Unit flips stay local; nothing is sent to the watch or server here.
        MySPUtils.setOn(unit, !MySPUtils.isOn(unit));
        showInfo();
    }

    /** Sends the whole profile to the server. */
    public void onViewClicked() {
        QueryDataReponse user = DBHelper.getUserInfo();
        Map<String, String> fields = new HashMap<>();
        // Every field goes as a string, and the numbers are written in decimal.
        fields.put("user_id", String.valueOf(user.getId()));
        // null2Length0 turns a missing text into an empty string, so no field is sent as null.
        fields.put("nickname", StringUtils.null2Length0(user.getNickname()));
        fields.put("sign", StringUtils.null2Length0(user.getSign()));
        fields.put("mobile", StringUtils.null2Length0(user.getMobile()));
        fields.put("sex", String.valueOf(MySPUtils.getGender()));
        fields.put("age", String.valueOf(MySPUtils.getAge()));
        fields.put("height", String.valueOf(MySPUtils.getHeight()));
        fields.put("weight", String.valueOf(MySPUtils.getWeight()));
        fields.put("target_steps", String.valueOf(MySPUtils.getTargetSteps()));
        fields.put("target_sleep", String.valueOf(MySPUtils.getTargetSleep()));
        HttpHelper.getInstance().updateUser(fields, new BaseObserver<QueryDataReponse>() {
            @Override
            public void onSuccess(QueryDataReponse user) {
                // The server's reply replaces the stored user record.
                DBHelper.saveUserInfo(user);
                ToastUtils.showShort(R.string.profile_sent);
            }
        });
    }
}
