// Stand-in for the app's base library (not served): a presenter with the JSON api, Gson and a request helper.
package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.callback.ResultCallback;
import com.viterbi.common.http.ApiService;
import com.viterbi.common.util.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BasePresenterImpl<V extends BaseView> implements BasePresenter {
    protected V view;
    protected final Gson gson = new Gson();
    protected final ApiService api = ApiService.INSTANCE;

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    /** Runs the observable on an io thread and hands its result to the callback on the main thread. */
    @SuppressWarnings("unchecked")
    protected <T> void request(Observable<?> observable, ResultCallback<T> callback) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onResult((T) result), e -> {
                    view.hideLoading();
                    ToastUtil.show("网络请求失败");
                });
    }
}
