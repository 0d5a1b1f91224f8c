/*
 * Shows the user's habit record from the server and signs days in: today, or a missed earlier day
 * of the current month. One observer receives the replies to both getHabit and signHabit, so
 * either reply redraws the screen through showHabit, which also keeps the record that the buttons
 * check. Both buttons stay disabled until the first reply, and nothing loads unless the user is
 * logged in. The ranking is fetched on demand and shown in RecordsActivity.
 */
package xfkj.fitpro.activity.habbit;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.MonthPager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.RecordsActivity;
import xfkj.fitpro.api.BaseObserver;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.fragment.HomeFragmentNew;
import xfkj.fitpro.model.sever.reponse.HabitResponse;
import xfkj.fitpro.model.sever.reponse.RankResponse;
import xfkj.fitpro.utils.CommonUtils;

/**
 * The user's health habit: sign in each day, make up a missed day of this month, see the streak,
 * this month's signed days and the ranking.
 */
public class HealthHabbitDetailsActivity extends NewBaseActivity {
    ImageView mImgBack;
    RelativeLayout mToolbarBack;
    TextView mToolbarTitle;
    ImageView mImgLeft;
    ImageView mImgRight;
    Button mBtnRight;
    ImageButton mImgBtnRight;
    TextView mTvFinish;
    Toolbar mToolbar;
    TextView mTvContinueDaysLabel;
    TextView mTvContinueDays;
    TextView mTvTotalDaysLabel;
    TextView mTvTotalDays;
    ImageView mImgRankMore;
    TextView mTvSignedNum;
    MonthPager mCalendarView;
    Button mBtnRecard;
    Button mBtnSign;
    TextView mTvCurrentTimes;
    TextView mTvSignStatus;
    LinearLayout mLlHabbitRank;
    /**
     * The last record from the server; null until the first reply, and both sign handlers return
     * early while it is null.
     */
    private HabitResponse mHabit;

    /**
     * Shared by the load and sign calls, since both answer with the updated habit record.
     */
    private final BaseObserver<HabitResponse> mHabitObserver = new BaseObserver<HabitResponse>() {
        @Override
        public void onSuccess(HabitResponse habit) {
            showHabit(habit);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_habbit_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.health_habit);
        // Disabled until showHabit knows whether today is signed and whether any past day is
        // missing.
        mBtnSign.setEnabled(false);
        mBtnRecard.setEnabled(false);
        if (CommonUtils.isLoginTips()) {
            HttpHelper.getInstance().getHabit(DBHelper.getUserInfo().getId(), mHabitObserver);
        }
    }

    private void showHabit(HabitResponse habit) {
        mHabit = habit;
        Calendar today = Calendar.getInstance();
        mTvContinueDays.setText(String.valueOf(habit.getContinueDays()));
        mTvTotalDays.setText(String.valueOf(habit.getTotalDays()));
        mTvSignedNum.setText(getString(R.string.signed_num, habit.getSignedNum()));
        mTvCurrentTimes.setText(getString(R.string.current_times, habit.isSignedToday() ? 1 : 0));
        mTvSignStatus.setText(habit.isSignedToday() ? R.string.signed_today : R.string.not_signed_today);
        HashMap<String, String> marks = new HashMap<>();
        // Signed days are day numbers in the current month. Each becomes an unpadded
        // year-month-day key; for example, month 3, day 7 gives "Y-3-7" for year Y.
        for (int day : habit.getSignedDays()) {
            marks.put(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + day, "1");
        }
        mCalendarView.setMarkData(marks);
        // The days already past this month; for example, on the 10th there are 9.
        int pastDays = today.get(Calendar.DAY_OF_MONTH) - 1;
        // Signed days before today, which is the count minus today's sign if there is one. On the
        // 10th, with 6 signed days including today, 5 of the 9 past days are signed, so make-up
        // stays enabled.
        int pastSigned = habit.getSignedDays().size() - (habit.isSignedToday() ? 1 : 0);
        mBtnSign.setEnabled(!habit.isSignedToday());
        mBtnRecard.setEnabled(pastSigned < pastDays);
    }

    public void onMBtnSgnClicked() {
        if (!CommonUtils.isLoginTips() || mHabit == null) {
            return;
        }
        if (mHabit.isSignedToday()) {
            ToastUtils.showShort(R.string.already_signed);
            return;
        }
        sign(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    /** Makes up the day picked on the calendar: a past day of this month not yet signed. */
    public void onMBtnRecardClicked() {
        if (!CommonUtils.isLoginTips() || mHabit == null) {
            return;
        }
        CalendarDate date = mCalendarView.getSelectedDate();
        if (date == null) {
            ToastUtils.showShort(R.string.pick_day);
        } else if (date.getDay() >= Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
            ToastUtils.showShort(R.string.recard_past_only);
        } else if (mHabit.getSignedDays().contains(date.getDay())) {
            ToastUtils.showShort(R.string.already_signed);
        } else {
            sign(date.getDay());
        }
    }

    /** Signs a day of this month in. */
    private void sign(int day) {
        Calendar today = Calendar.getInstance();
        // Builds yyyy-MM-dd from today's year and month with the given day, zero-padded, so month
        // 3, day 7 gives Y-03-07. Locale.US keeps the digits ASCII.
        String date = String.format(Locale.US, "%d-%02d-%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, day);
        // The reply is the updated record, so the screen redraws without another fetch.
        HttpHelper.getInstance().signHabit(DBHelper.getUserInfo().getId(), date, mHabitObserver);
    }

    public void onMImgRankMoreClicked() {
        HttpHelper.getInstance().getHabitRank(new BaseObserver<List<RankResponse>>() {
            @Override
            public void onSuccess(List<RankResponse> rank) {
                // The ranking lines are formatted by HomeFragmentNew.rankLines using the days
                // value format.
                RecordsActivity.start(getString(R.string.habit_rank), HomeFragmentNew.rankLines(rank, R.string.days_value));
            }
        });
    }
}
