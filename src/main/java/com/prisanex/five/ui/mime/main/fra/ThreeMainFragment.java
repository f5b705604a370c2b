/*
 * Shows categories in a horizontal row and the chosen category's wallpapers in a three-column
 * grid. initView creates a WallpaperPresenterImpl with this fragment as its WallpaperListView,
 * then shows any categories already stored. Showing categories also asks the presenter for the
 * first one's wallpapers, with an empty keyword. The presenter answers through showWallpaperAll,
 * which replaces the grid. setList may come before or after initView, and the classes field
 * bridges the gap.
 */
package com.prisanex.five.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lhzjxf.cybzdq.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prisanex.five.databinding.FraMainThreeBinding;
import com.prisanex.five.entitys.WallpaperEntity;
import com.prisanex.five.ui.adapter.ClassesAdapter;
import com.prisanex.five.ui.adapter.WallpaperAdapter;
import com.prisanex.five.ui.mime.wallpaperDetail.WallpaperDetailsActivity;

import java.util.List;

/**
 * The avatar categories, and the avatars of the chosen one (the first until another is tapped).
 */
public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, WallpaperPresenter> implements WallpaperListView {
    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    /** Kept for initView when the data arrives before the view exists. */
    private List<String> classes;
    private ClassesAdapter classesAdapter;
    private WallpaperAdapter adapter;

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void initView() {
        // Must come before showClasses at the end of this method, because showClasses calls
        // presenter.loadWallpapers.
        createPresenter(new WallpaperPresenterImpl(this, mContext));
        binding.rvClasses.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.rvClasses.addItemDecoration(new ItemDecorationPading(8));
        // Reuses the search-record item layout, which has the tv_name view that ClassesAdapter
        // fills. The list starts null and is filled by showClasses.
        classesAdapter = new ClassesAdapter(mContext, null, R.layout.layout_search_record);
        binding.rvClasses.setAdapter(classesAdapter);
        binding.rvAll.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvAll.addItemDecoration(new ItemDecorationPading(4));
        adapter = new WallpaperAdapter(mContext, null, R.layout.layout_touxiang);
        binding.rvAll.setAdapter(adapter);
        // If setList ran first, this shows the stored categories and loads the first one; with no
        // stored categories, no wallpapers are requested.
        showClasses();
    }

    @Override
    public void bindEvent() {
        // A tap requests that category's wallpapers with the same empty keyword as the first load.
        // The grid changes when the presenter calls showWallpaperAll.
        classesAdapter.setOnItemClickLitener((view, position, item) -> presenter.loadWallpapers(item, ""));
        adapter.setOnItemClickLitener((view, position, item) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("image", item);
            skipAct(WallpaperDetailsActivity.class, bundle);
        });
    }

    public void setList(List<String> classes) {
        this.classes = classes;
        // Before initView the adapter is null, so the list is only stored, and initView shows it
        // later.
        if (classesAdapter != null) {
            showClasses();
        }
    }

    private void showClasses() {
        classesAdapter.addAllAndClear(classes);
        // Guards a null or empty list so that get(0) never fails. For example, with ["Cats",
        // "Dogs"], "Cats" is loaded first.
        if (classes != null && !classes.isEmpty()) {
            presenter.loadWallpapers(classes.get(0), "");
        }
    }

    /**
     * Part of WallpaperListView, the interface the presenter was given. Each result fully replaces
     * the grid's previous contents.
     */
    @Override
    public void showWallpaperAll(List<WallpaperEntity> wallpapers) {
        adapter.addAllAndClear(wallpapers);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onClickCallback(View v) {
    }
}
