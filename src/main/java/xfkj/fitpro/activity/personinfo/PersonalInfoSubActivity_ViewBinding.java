/*
 * Binds a personal-info screen's widgets to PersonalInfoSubActivity and undoes that binding later,
 * using Butter Knife helpers. The constructor looks up each required view by id under a root view,
 * stores it in the activity's fields, and attaches debounced click listeners that forward taps to
 * the activity's handlers. unbind() reverses this by clearing the fields and detaching the
 * listeners. Call it once after construction; a second call throws.
 */
package xfkj.fitpro.activity.personinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.jdqm.tapelibrary.TapeView;

import xfkj.fitpro.R;
import xfkj.fitpro.view.XEditText;

public class PersonalInfoSubActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), where it is set to null so a repeated unbind()
     * can detect that the bindings were already cleared.
     */
    private PersonalInfoSubActivity target;

    // 绑定了点击事件的 View，unbind 时清除监听
    private View tvFinishView; // 用于 @OnClick 方法
    private View btnSexOkView; // 用于 @OnClick 方法
    private View btnHeightOkView; // 用于 @OnClick 方法
    private View btnWeightOkView; // 用于 @OnClick 方法
    private View btnBirthdayOkView; // 用于 @OnClick 方法


    /**
     * Searches the whole window by using the decor view as the root, so the activity's content
     * view must already be set; otherwise the required lookups fail.
     */
    public PersonalInfoSubActivity_ViewBinding(PersonalInfoSubActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source may be any view that contains all the ids below; target is final so the anonymous
     * listeners can capture it.
     */
    public PersonalInfoSubActivity_ViewBinding(final PersonalInfoSubActivity target, View source) {
        this.target = target;
        View view;

        // Each findRequiredViewAsType fails if the id is absent or the view has another class; the
        // quoted description names the field in that error.
        target.mWheelView = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'mWheelView'", WheelView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", Button.class);

        // One lookup serves both the mTvFinish field and its click handler, which is why the
        // description names both.
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onMBtnRightClicked'");
        target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
        // Kept apart from target.mTvFinish because unbind() clears that field before it detaches
        // this listener.
        tvFinishView = view; // 独立保存，用于 unbind 中的 setOnClickListener(null)

        // Debounced listener: rapid repeated taps are filtered before onMBtnRightClicked is
        // called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnRightClicked();
            }
        });

        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", XEditText.class);
        target.mEdtNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mEdtNickname'", XEditText.class);
        target.mEdtSign = Utils.findRequiredViewAsType(source, R.id.edt_sign, "field 'mEdtSign'", EditText.class);
        target.mLlSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'mLlSign'", LinearLayout.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'mTvHeight'", TextView.class);
        target.mTapeHeight = Utils.findRequiredViewAsType(source, R.id.tapeHeight, "field 'mTapeHeight'", TapeView.class);
        target.mLlHeight = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'mLlHeight'", LinearLayout.class);
        target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'mTvWeight'", TextView.class);
        target.mTapeWeight = Utils.findRequiredViewAsType(source, R.id.tapeWeight, "field 'mTapeWeight'", TapeView.class);
        target.mLlWeight = Utils.findRequiredViewAsType(source, R.id.ll_weight, "field 'mLlWeight'", LinearLayout.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mLlBirthday = Utils.findRequiredViewAsType(source, R.id.ll_birthday, "field 'mLlBirthday'", LinearLayout.class);
        target.mRadiobtnMan = Utils.findRequiredViewAsType(source, R.id.radiobtn_man, "field 'mRadiobtnMan'", RadioButton.class);
        target.mRadiobtnWman = Utils.findRequiredViewAsType(source, R.id.radiobtn_wman, "field 'mRadiobtnWman'", RadioButton.class);
        target.mLlSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'mLlSex'", LinearLayout.class);

        // The four confirm buttons get no field in the activity; the saved View is the only
        // reference unbind() has for removing their listeners.
        view = Utils.findRequiredView(source, R.id.btn_sex_ok, "method 'onUserInfoClicked'");
        btnSexOkView = view; // 独立保存，用于 unbind 中的 setOnClickListener(null)
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view on, so the single shared handler can tell sex, height,
                // weight and birthday confirmations apart by the view's id.
                target.onUserInfoClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_height_ok, "method 'onUserInfoClicked'");
        btnHeightOkView = view; // 独立保存，用于 unbind 中的 setOnClickListener(null)
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserInfoClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_weight_ok, "method 'onUserInfoClicked'");
        btnWeightOkView = view; // 独立保存，用于 unbind 中的 setOnClickListener(null)
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserInfoClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_birthday_ok, "method 'onUserInfoClicked'");
        btnBirthdayOkView = view; // 独立保存，用于 unbind 中的 setOnClickListener(null)
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserInfoClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Takes a local copy so the shared field can be nulled first while the fields below are
        // still cleared through the copy.
        PersonalInfoSubActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the activity release its view references, for example
        // when it outlives its views.
        target.mWheelView = null;
        target.mToolbarTitle = null;
        target.mBtnRight = null;
        target.mTvFinish = null;
        target.mEdtPhone = null;
        target.mEdtNickname = null;
        target.mEdtSign = null;
        target.mLlSign = null;
        target.mTvSex = null;
        target.mRadioGroup = null;
        target.mTvHeight = null;
        target.mTapeHeight = null;
        target.mLlHeight = null;
        target.mTvWeight = null;
        target.mTapeWeight = null;
        target.mLlWeight = null;
        target.mTvDate = null;
        target.mLlBirthday = null;
        target.mRadiobtnMan = null;
        target.mRadiobtnWman = null;
        target.mLlSex = null;

        // Listener removal relies on the constructor having finished, because these saved views
        // are dereferenced without a null check. Detaching breaks the link from the views back to
        // the captured target through the anonymous listeners.
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;

        btnSexOkView.setOnClickListener(null);
        btnSexOkView = null;

        btnHeightOkView.setOnClickListener(null);
        btnHeightOkView = null;

        btnWeightOkView.setOnClickListener(null);
        btnWeightOkView = null;

        btnBirthdayOkView.setOnClickListener(null);
        btnBirthdayOkView = null;
    }
}
