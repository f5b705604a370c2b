/*
 * Displays one type of search result in a three-column grid and opens the details screen when an
 * item is tapped. The type and key travel through fragment arguments; the type picks the item
 * layout and, together with the key, drives the first query run in initView. The owning activity
 * can later replace the shown items through setList.
 */
package com.prisanex.five.ui.mime.search.frg;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lhzjxf.cybzdq.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prisanex.five.dao.MyDatabase;
import com.prisanex.five.dao.WallpaperDao;
import com.prisanex.five.databinding.FragmentSearchShowBinding;
import com.prisanex.five.entitys.WallpaperEntity;
import com.prisanex.five.ui.adapter.WallpaperAdapter;
import com.prisanex.five.ui.mime.wallpaperDetail.WallpaperDetailsActivity;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SearchShowFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SearchShowFragment extends BaseFragment<FragmentSearchShowBinding, BasePresenter> {

    /**
     * Used only as argument keys; the same constants must be used in newInstance and onCreate.
     */
    private static final String ARG_TYPE = "param1";
    private static final String ARG_KEY = "param2";

    private String type;
    private String key;
    private WallpaperDao wallpaperDao;

    private WallpaperAdapter adapter;

    public SearchShowFragment() {
        // Required empty public constructor
    }

    /**
     * type is also the tab title and key is the search key. They go into arguments
     * so onCreate can read them back after the fragment is recreated.
     */
    public static SearchShowFragment newInstance(String type, String key) {
        SearchShowFragment fragment = new SearchShowFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type and key stay null, which selects the second item layout below.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
            key = getArguments().getString(ARG_KEY);
        }
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_search_show;
    }

    @Override
    public void initView() {
        wallpaperDao = MyDatabase.getInstance(mContext).getWallpaperDao();
        //网格布局，每行3列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        binding.rvAll.setLayoutManager(gridLayoutManager);
        binding.rvAll.addItemDecoration(new ItemDecorationPading(4));

        // Calling equals on the literal means a null type falls to the else branch instead of
        // throwing.
        if("壁纸".equals(type)){
            adapter = new WallpaperAdapter(mContext, null, R.layout.layout_wallpaper);
        }else {
            adapter = new WallpaperAdapter(mContext, null, R.layout.layout_touxiang);
        }

        binding.rvAll.setAdapter(adapter);

        // This first load uses the arguments, so results appear before any new search on the
        // owning screen.
        setList(wallpaperDao.findByKeyAndType(key, type));
    }

    public void setList(List<WallpaperEntity> list){
        // A null list is ignored and the old items stay; otherwise the adapter's rows are replaced
        // by the new list. initView must have run first, since that is where adapter is set.
        if (list != null)
            adapter.addAllAndClear(list);
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<WallpaperEntity>() {
            @Override
            public void onItemClick(View view, int position, WallpaperEntity item) {
                Bundle bundle = new Bundle();
                // putSerializable takes a Serializable, so WallpaperEntity has to keep
                // implementing it for this extra to compile.
                bundle.putSerializable("image", item);
                skipAct(WallpaperDetailsActivity.class, bundle);
            }
        });
    }
}
