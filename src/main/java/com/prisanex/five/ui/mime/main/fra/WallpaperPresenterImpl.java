/*
 * Loads wallpapers from the local database off the main thread and delivers them to the view. The
 * constructor takes the DAO from MyDatabase. loadWallpapers shows the loading dialog, runs the
 * query on the IO scheduler, then switches to the main thread to pass the list to showWallpaperAll
 * and hide the loading indicator once the stream completes or fails.
 */
package com.prisanex.five.ui.mime.main.fra;

import android.content.Context;
import android.util.Log;

import com.viterbi.common.base.BasePresenterImpl;
import com.prisanex.five.dao.MyDatabase;
import com.prisanex.five.dao.WallpaperDao;
import com.prisanex.five.entitys.WallpaperEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class WallpaperPresenterImpl extends BasePresenterImpl<WallpaperListView> implements WallpaperPresenter {
    private WallpaperDao wallpaperDao;
    private Context context;
    public WallpaperPresenterImpl(WallpaperListView baseView, Context context) {
        super(baseView);
        wallpaperDao= MyDatabase.getInstance(context).getWallpaperDao();
        this.context=context;
    }

    @Override
    public void loadWallpapers(String category, String keyword){
        view.showLoadingDialog();
        // The emitted 1 is ignored; it only gives map an item to run on, so the query happens on
        // the IO scheduler chosen below. If the DAO returned null, RxJava would route an error to
        // onError instead of onNext.
        Observable.just(1).map(new Function<Integer, List<WallpaperEntity>>() {
            @Override
            public List<WallpaperEntity> apply(Integer ignored) throws Exception {
                return wallpaperDao.queryWallpapers(category,keyword);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<WallpaperEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(List<WallpaperEntity> list) {

               // The view may be gone by the time the query finishes, so the list is delivered
               // only while it is still attached.
               if(view!=null){
                   view.showWallpaperAll(list);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged and the loading indicator hidden; the view receives no
                // list.
                Log.e("-----error",e.getLocalizedMessage());
                view.hideLoading();

            }

            @Override
            public void onComplete() {
                // Runs after onNext for the single emitted list, so loading is hidden after the
                // view has the data.
                view.hideLoading();

            }
        });
    }
}
