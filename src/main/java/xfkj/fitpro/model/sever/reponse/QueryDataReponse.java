/*
 * Holds a user's record as the server has it. Id, email and wechat can only be read here;
 * nickname, sign and mobile also have setters, so they are the only fields code can change on an
 * instance.
 */
package xfkj.fitpro.model.sever.reponse;

/**
 * The user as the server keeps it.
 */
public class QueryDataReponse {
    private long id;
    private String email;
    private String nickname;
    private String sign;
    private String mobile;
    private String wechat;

    public long getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWechat() {
        return wechat;
    }
}
