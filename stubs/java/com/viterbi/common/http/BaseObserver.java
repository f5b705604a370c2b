// Stand-in for the app's base library (not served): an observer that reports success or an ApiException.
package com.viterbi.common.http;

import com.viterbi.common.exception.ApiException;
import com.viterbi.common.util.ToastUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(new ApiException(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);

    public void onFailure(ApiException ex) {
        ToastUtil.show("请求失败：" + ex.getMessage());
    }
}
