package xfkj.fitpro.api;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import xfkj.fitpro.R;
import xfkj.fitpro.model.sever.reponse.BaseResponse;

/**
 * Hands a successful answer's data to onSuccess; a refused answer shows the server's message, a
 * failed call a network error.
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    public abstract void onSuccess(T data);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.isSuccess()) {
            onSuccess(response.getData());
        } else {
            ToastUtils.showShort(response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showShort(R.string.network_error);
    }

    @Override
    public void onComplete() {
    }
}
