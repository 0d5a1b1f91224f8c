/*
 * Edits one field of the user's profile, chosen by an integer code in the EXTAL_PERSONAL intent
 * extra: 0 signature, 1 nickname, 2 phone, 3 sex, 4 height, 5 age, 6 weight. initData loads the
 * stored user record and calls switchSubInfoFunc, which hides the editor sections and then shows
 * and fills the one for the code. The choice goes back to the caller through setResult, with the
 * code as result code. Text fields are returned by onMBtnRightClicked under EXTAL_PERSONAL, and
 * numeric ones by resultUserInfoData under infoData.
 */
package xfkj.fitpro.activity.personinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.view.WheelView;
import com.jdqm.tapelibrary.TapeView;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.reponse.QueryDataReponse;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.UnitConvertUtils;
import xfkj.fitpro.view.XEditText;

public class PersonalInfoSubActivity extends NewBaseActivity {
    TextView mToolbarTitle;
    Button mBtnRight;
    TextView mTvFinish;
    XEditText mEdtNickname;
    EditText mEdtSign;
    XEditText mEdtPhone;
    LinearLayout mLlSign;
    RadioGroup mRadioGroup;
    RadioButton mRadiobtnMan;
    RadioButton mRadiobtnWman;
    TapeView mTapeHeight;
    TapeView mTapeWeight;
    LinearLayout mLlSex;
    LinearLayout mLlHeight;
    LinearLayout mLlBirthday;
    LinearLayout mLlWeight;
    WheelView mWheelView;
    TextView mTvDate;
    TextView mTvHeight;
    TextView mTvWeight;
    TextView mTvSex;
    /**
     * Mode picked by the launching intent; it decides which editor is shown, which value is read
     * back and the result code returned.
     */
    private int code;
    /**
     * 用户数据源
     */
    private QueryDataReponse mUserInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info_sub;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mUserInfo = DBHelper.getUserInfo();
        // A missing extra defaults to 0, the signature editor.
        code=getIntent().getIntExtra("EXTAL_PERSONAL",0);
        switchSubInfoFunc(code);
    }

    @Override
    public void initListener() {
        // The tape value is cast to int before unit conversion, so the label follows the tape in
        // whole units.
        mTapeHeight.setOnValueChangeListener(value -> mTvHeight.setText(UnitConvertUtils.getConvertHeight((int) value)));
        mTapeWeight.setOnValueChangeListener(value -> mTvWeight.setText(UnitConvertUtils.getConvertWeight((int) value)));
        mBtnRight.setOnClickListener(v -> onMBtnRightClicked());
    }


    /**
     * Public confirm action for the numeric editors; all of the work happens in
     * resultUserInfoData.
     */
    public void onUserInfoClicked(View view) {
        resultUserInfoData();
    }


    /**
     * 处理用户信息功能
     */
    private void resultUserInfoData() {
        // While no device is connected, nothing is returned: a toast appears and the screen stays
        // open.
        if (!SDKCmdMannager.isConnected()) {
            ToastUtils.showShort(R.string.unconnected);
            return;
        }
        // Codes without a branch below, such as the text modes 0 to 2, send 0.
        int val = 0;
        if (code == 3) {//性别
            // Sex is encoded as 1 when the man button is checked and 0 otherwise.
            val = mRadiobtnMan.isChecked() ? 1 : 0;
        } else if (code == 5) {//年龄
            // The adapter holds Integer ages, so the item at the current position is unboxed;
            // position 24, for example, yields age 30.
            val = (int) mWheelView.getAdapter().getItem(mWheelView.getCurrentItem());
        } else if (code == 6) {//体重
            val = (int) mTapeWeight.getValue();
        } else if (code == 4) {//身高
            val = (int) mTapeHeight.getValue();
        }
        Intent intent = new Intent();
        intent.putExtra("infoData",val);
        // The caller tells the fields apart by this result code, which is the mode code.
        setResult(code,intent);
        finish();
    }


    /**
     * 点击右侧按钮
     */
    public void onMBtnRightClicked() {
        Intent intent = new Intent();
        // Only the three text modes add a string extra; any other code finishes with an intent
        // that carries no extra.
        switch (code) {
            case 0://个性签名
                intent.putExtra("EXTAL_PERSONAL", mEdtSign.getText().toString());
                break;
            case 1://昵称
                if (StringUtils.isEmpty(mEdtNickname.getText().toString())) {
                    ToastUtils.showLong(R.string.nickname_not_empty);
                    return;
                }
                intent.putExtra("EXTAL_PERSONAL", mEdtNickname.getText().toString());
                break;
            case 2://电话
                String phone = mEdtPhone.getText().toString();
                // Empty input is rejected before the regex check; on either failure an error toast
                // is shown and the screen stays open.
                if (phone.equals("") || !RegexUtils.isMobileSimple(phone)) {
                    ToastUtils.showShort(R.string.http_errror_8);
                    return;
                }
                intent.putExtra("EXTAL_PERSONAL", mEdtPhone.getText().toString());
                break;
            default:
                break;
        }
        setResult(code, intent);
        finish();
    }


    /**
     * 年龄选择器
     */
    private void initTimePicker() {
        // 循环滚动
        mWheelView.setCyclic(true);
        List<Integer> ages = new ArrayList<>();
        // Builds ages 6 to 149, which is 144 entries, so a stored age maps to index age minus 6;
        // age 30, for example, is index 24.
        for (int i = 6; i < 150; i++) {
            ages.add(i);
        }
        int age = MySPUtils.getAge();
        int position = ages.indexOf(age);
        // An age outside the list makes indexOf return -1, and the wheel then falls back to the
        // first entry, age 6.
        mWheelView.setCurrentItem(position == -1 ? 0 : position);
        mWheelView.setAdapter(new ArrayWheelAdapter<>(ages));
        mWheelView.setTextColorCenter(ColorUtils.getColor(R.color.personinfo_page2_wheel_center_color));
        // Each selection shows the picked age in mTvDate; with cyclic scrolling on, moving past
        // 149 wraps around to 6.
        mWheelView.setOnItemSelectedListener((position1 -> mTvDate.setText(String.valueOf(ages.get(position1)))));
    }


    private void switchSubInfoFunc(int val) {
        code = val;
        // hideAll hides the text editors and the height, age and weight sections but not mLlSex,
        // mBtnRight or mTvFinish; each case below makes its own controls visible.
        hideAll();
        String title = "";
        switch (val) {
            case 0://个性签名
                mLlSign.setVisibility(View.VISIBLE);
                title = getString(R.string.a_sign);
                mBtnRight.setVisibility(View.VISIBLE);
                mEdtSign.setText(mUserInfo.getSign());
                break;
            case 1://昵称
                mEdtNickname.setVisibility(View.VISIBLE);
                title = getString(R.string.modify_nickname);
                mTvFinish.setVisibility(View.VISIBLE);
                break;
            case 2://电话
                mEdtPhone.setVisibility(View.VISIBLE);
                title = getString(R.string.phone_num);
                mBtnRight.setVisibility(View.VISIBLE);
                mEdtPhone.setTextEx(mUserInfo.getMobile());
                break;
            case 3://性别
                title = getString(R.string.sex);
                mLlSex.setVisibility(View.VISIBLE);
                if (MySPUtils.getGender() == 1) {
                    mRadiobtnMan.setChecked(true);
                } else {
                    mRadiobtnWman.setChecked(true);
                }
                break;
            case 4://身高
                mLlHeight.setVisibility(View.VISIBLE);
                title = getString(R.string.height);
                // A saved height of 100 or less counts as unset and starts the tape at 164 on a
                // 100 to 230 range; a saved 175 stays 175, while a saved 0 gives 164.
                int height = MySPUtils.getHeight() > 100 ? MySPUtils.getHeight() : 164;
                mTapeHeight.setValue(height, 100, 230, 1, 10);
                mTvHeight.setText(UnitConvertUtils.getConvertHeight((int) mTapeHeight.getValue()));
                break;
            case 5://年龄
                mLlBirthday.setVisibility(View.VISIBLE);
                title = getString(R.string.age);
                initTimePicker();
                break;
            case 6://体重
                mLlWeight.setVisibility(View.VISIBLE);
                title = getString(R.string.weight);
                // Weight follows the same rule with a threshold of 40 and a default of 90, on a 20
                // to 200 tape.
                int weight = MySPUtils.getWeight() > 40 ? MySPUtils.getWeight() : 90;
                mTapeWeight.setValue(weight, 20, 200, 1, 10);
                mTvWeight.setText(UnitConvertUtils.getConvertWeight((int) mTapeWeight.getValue()));
                break;
            default:
                break;
        }
        // An unknown code shows no editor section and sets an empty title.
        setTitle(title);
    }

    /**
     * 隐藏所有视图
     */
    private void hideAll() {
        mLlSign.setVisibility(View.GONE);
        mEdtNickname.setVisibility(View.GONE);
        mEdtPhone.setVisibility(View.GONE);
        mLlHeight.setVisibility(View.GONE);
        mLlBirthday.setVisibility(View.GONE);
        mLlWeight.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Drops the loaded user record before the base class teardown runs.
        mUserInfo = null;
        super.onDestroy();
    }
}
