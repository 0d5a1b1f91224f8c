package xfkj.fitpro.model.sever.reponse;

/**
 * One line of a ranking: the user's name and value (steps, or days in a row).
 */
public class RankResponse {
    private String name;
    private int value;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
