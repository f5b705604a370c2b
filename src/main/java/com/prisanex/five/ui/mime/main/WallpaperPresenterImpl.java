/*
 * Downloads two JSON lists, wallpapers and avatars, in parallel and replaces the whole local cache
 * with them. It then reads back from the database what the main screen shows. fetchWallpaperData
 * zips both requests and hands the parsed pair to cacheAndShowWallpapers. That method rewrites the
 * table on an IO thread, then on the main thread queries the first wallpapers and the category
 * lists of each type. The type tags written on insert are the same strings used in the queries, so
 * they must stay equal.
 */
package com.prisanex.five.ui.mime.main;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.viterbi.common.base.BasePresenterImpl;
import com.viterbi.common.callback.ResultCallback;
import com.prisanex.five.dao.MyDatabase;
import com.prisanex.five.dao.WallpaperDao;
import com.prisanex.five.entitys.WallpaperEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WallpaperPresenterImpl extends BasePresenterImpl<WallpaperView> implements WallpaperPresenter {

    private WallpaperDao wallpaperDao;

    private Context context;

    public WallpaperPresenterImpl(WallpaperView wallpaperView, Context context) {
        super(wallpaperView);
        // The DAO is obtained once from the database singleton and reused by every cache write and
        // read.
        this.wallpaperDao = MyDatabase.getInstance(context).getWallpaperDao();
        this.context = context;
    }

    private void cacheAndShowWallpapers(List<WallpaperEntity> wallpapers, List<WallpaperEntity> avatars) {
        // The loading dialog is shown again because the cache rewrite is a second asynchronous
        // step; onComplete or onError hides it.
        view.showLoadingDialog();
        Observable.just(1)
                .map(i -> {
                    // 清除旧缓存
                    List<WallpaperEntity> oldWallpapers = wallpaperDao.getAll();
                    // An empty table skips the delete; otherwise all old rows go, so the cache
                    // holds only the latest download.
                    if (oldWallpapers.size() > 0) {
                        wallpaperDao.delete(oldWallpapers);
                    }
                    // 批量插入新数据
                    List<WallpaperEntity> allWallpapers = new ArrayList<>();

                    // A null list throws here, inside map, and ends in onError, which logs and
                    // hides the loading dialog without updating the view.
                    for (WallpaperEntity entity : wallpapers) {
                        entity.setVtbType("壁纸");
                        allWallpapers.add(entity);
                    }

                    for (WallpaperEntity entity : avatars) {
                        entity.setVtbType("头像");
                        allWallpapers.add(entity);
                    }

                    // Rows from both lists go in with one insert call, wallpapers first, then
                    // avatars.
                    wallpaperDao.insert(allWallpapers);
                    return allWallpapers;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<WallpaperEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull List<WallpaperEntity> wallpapers) {

                        // Runs on the main thread because of observeOn, so these DAO queries
                        // execute there. The list emitted by map goes unused; the screen is fed
                        // from fresh queries instead.
                        if (view != null) {
                            view.showWallpaperAll(wallpaperDao.getByType("壁纸",50));
                            view.showClassesWallpaperAll(wallpaperDao.getClassesByType("壁纸"));
                            view.showClassesTouxiangAll(wallpaperDao.getClassesByType("头像"));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("-----error", e.getLocalizedMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void fetchWallpaperData() {
        view.showLoadingDialog();
        String baseUrl = "http://data.example/moban/";
        String wallpaperUrl = baseUrl + "new_wallpaper_data.json";
        String touxiangUrl = baseUrl + "touxiang_wallpaper_data.json";

        Observable<Object> wallpaperObservable = api.getJson(wallpaperUrl);
        Observable<Object> touxiangObservable = api.getJson(touxiangUrl);

        // zip waits for one response from each request and pairs them; if either request fails,
        // the combined stream fails.
        Observable<Object> combinedObservable = Observable.zip(wallpaperObservable, touxiangObservable, new BiFunction<Object, Object, Object>() {
            @Override
            public Object apply(@NonNull Object wallpaperResponse, @NonNull Object touxiangResponse) throws Throwable {
                // The response arrives as a generic Object, so it is serialised back to JSON and
                // parsed again with a TypeToken to get a typed List<WallpaperEntity>.
                List<WallpaperEntity> wallpapers = gson.fromJson(gson.toJson(wallpaperResponse),
                        new TypeToken<List<WallpaperEntity>>() {}.getType());
                List<WallpaperEntity> avatars = gson.fromJson(gson.toJson(touxiangResponse),
                        new TypeToken<List<WallpaperEntity>>() {}.getType());

                Map<String, List<WallpaperEntity>> result = new HashMap<>();
                result.put("new_wallpaper_data", wallpapers);
                result.put("touxiang_wallpaper_data", avatars);
                return result;
            }
        });

        request(combinedObservable, new ResultCallback<Map<String, List<WallpaperEntity>>>() {
            @Override
            public void onResult(Map<String, List<WallpaperEntity>> data) {
                // These keys must match the ones put into the map in the zip function; a mismatch
                // yields null, which then fails in cacheAndShowWallpapers.
                List<WallpaperEntity> newWallpaperData = data.get("new_wallpaper_data");
                List<WallpaperEntity> touxiangWallpaperData = data.get("touxiang_wallpaper_data");
                cacheAndShowWallpapers(newWallpaperData, touxiangWallpaperData);
            }
        });
    }
}
