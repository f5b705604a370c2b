// Stand-in for the app's base library (not served): a presenter that subscribes BaseObservers.
package com.viterbi.common.base;

import com.viterbi.common.http.ApiService;
import com.viterbi.common.http.BaseObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BaseCommonPresenter<V extends BaseView> extends BasePresenterImpl<V> {
    protected final ApiService apiService = api;

    public BaseCommonPresenter(V view) {
        super(view);
    }

    protected <T> void subscribe(Observable<T> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
