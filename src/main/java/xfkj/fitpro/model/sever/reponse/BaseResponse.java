package xfkj.fitpro.model.sever.reponse;

/**
 * Every answer of the server: code 0 is success, else msg says why not.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
