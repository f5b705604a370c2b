/*
 * Shows category names, handed in through setList, in a two-column grid. A tap passes the name to
 * MoreActivity.startActivity. As in the other main pages, the list field keeps data that arrives
 * before initView, and bindEvent needs the adapter that initView creates.
 */
package com.prisanex.five.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lhzjxf.cybzdq.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prisanex.five.databinding.FragmentSearchShowBinding;
import com.prisanex.five.ui.adapter.ClassesAdapter;
import com.prisanex.five.ui.mime.theme.MoreActivity;

import java.util.List;

/**
 * The wallpaper categories; a tap opens that category's wallpapers.
 */
public class TwoMainFragment extends BaseFragment<FragmentSearchShowBinding, BasePresenter> {
    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    /** Kept for initView when the data arrives before the view exists. */
    private List<String> list;
    private ClassesAdapter adapter;

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_search_show;
    }

    @Override
    public void initView() {
        binding.rvAll.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.rvAll.addItemDecoration(new ItemDecorationPading(8));
        // Starts from the stored list, which is null if setList has not run.
        adapter = new ClassesAdapter(mContext, list, R.layout.layout_search_record);
        binding.rvAll.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        // Only the category string is passed on; the screen it opens does its own loading.
        adapter.setOnItemClickLitener((view, position, item) -> MoreActivity.startActivity(mContext, item));
    }

    public void setList(List<String> list) {
        // Kept even when the adapter exists, so a recreated view starts from the latest list.
        this.list = list;
        if (adapter != null) {
            adapter.addAllAndClear(list);
        }
    }

    @Override
    public void onClickCallback(View v) {
    }
}
