/*
 * Shows a list of wallpapers, handed in from outside, as a three-column grid, and opens
 * WallpaperDetailsActivity with the tapped entity. Data may arrive through showWallpaperAll before
 * or after initView. The list field carries it across when no adapter exists yet; otherwise the
 * adapter is refilled at once. bindEvent uses the adapter that initView creates, so it depends on
 * initView having run.
 */
package com.prisanex.five.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lhzjxf.cybzdq.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prisanex.five.databinding.FragmentSearchShowBinding;
import com.prisanex.five.entitys.WallpaperEntity;
import com.prisanex.five.ui.adapter.WallpaperAdapter;
import com.prisanex.five.ui.mime.wallpaperDetail.WallpaperDetailsActivity;

import java.util.List;

/**
 * The newest wallpapers in a grid; a tap opens the detail screen.
 */
public class OneMainFragment extends BaseFragment<FragmentSearchShowBinding, BasePresenter> {
    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    /** Kept for initView when the data arrives before the view exists. */
    private List<WallpaperEntity> list;
    private WallpaperAdapter adapter;

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_search_show;
    }

    @Override
    public void initView() {
        binding.rvAll.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvAll.addItemDecoration(new ItemDecorationPading(4));
        // Starts from whatever showWallpaperAll stored, which is null if no data has come yet.
        adapter = new WallpaperAdapter(mContext, list, R.layout.layout_wallpaper);
        binding.rvAll.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener((view, position, item) -> {
            Bundle bundle = new Bundle();
            // The entity travels as a Serializable under the key "image", the same key the tests
            // use to open the detail screen directly.
            bundle.putSerializable("image", item);
            skipAct(WallpaperDetailsActivity.class, bundle);
        });
    }

    public void showWallpaperAll(List<WallpaperEntity> list) {
        // Stored even when the adapter exists, so a later initView (for example, after the view is
        // recreated) starts from the latest list.
        this.list = list;
        if (adapter != null) {
            adapter.addAllAndClear(list);
        }
    }

    /**
     * Left empty: taps arrive through the adapter's item listener instead.
     */
    @Override
    public void onClickCallback(View v) {
    }
}
