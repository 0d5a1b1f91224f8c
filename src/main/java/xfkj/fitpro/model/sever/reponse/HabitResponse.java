package xfkj.fitpro.model.sever.reponse;

import java.util.List;

/**
 * The user's health habit: days in a row up to today, total days, how many users signed in today,
 * whether the user did, and the signed days of this month.
 */
public class HabitResponse {
    private int continueDays;
    private int totalDays;
    private int signedNum;
    private boolean signedToday;
    private List<Integer> signedDays;

    public int getContinueDays() {
        return continueDays;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public int getSignedNum() {
        return signedNum;
    }

    public boolean isSignedToday() {
        return signedToday;
    }

    public List<Integer> getSignedDays() {
        return signedDays;
    }
}
