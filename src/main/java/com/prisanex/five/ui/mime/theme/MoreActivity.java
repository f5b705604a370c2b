/*
 * Reads a category name from the launching intent, shows it as the toolbar title, and lists the
 * stored wallpaper-type entries of that category in a three-column grid. initView creates the
 * adapter and fills it from the DAO. bindEvent then hangs a tap listener on that same adapter, so
 * it depends on initView having run first. A tap packs the tapped entity into a Bundle under
 * "image", the key the detail screen reads back.
 */
package com.prisanex.five.ui.mime.theme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lhzjxf.cybzdq.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prisanex.five.dao.MyDatabase;
import com.prisanex.five.dao.WallpaperDao;
import com.prisanex.five.databinding.ActivityMoreBinding;
import com.prisanex.five.entitys.WallpaperEntity;
import com.prisanex.five.ui.adapter.WallpaperAdapter;
import com.prisanex.five.ui.mime.wallpaperDetail.WallpaperDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid screen listing the wallpapers of one category, passed in under CLASSES. Tapping a cell
 * opens the detail screen.
 */
public class MoreActivity extends WrapperBaseActivity<ActivityMoreBinding, BasePresenter> {

    public static final String CLASSES = "classes";

    private WallpaperAdapter adapter;

    private WallpaperDao dao;
    private List<WallpaperEntity> list;

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<WallpaperEntity>() {
            @Override
            public void onItemClick(View itemView, int position, WallpaperEntity item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("image", item);
                skipAct(WallpaperDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void initView() {
        // Null when the screen was started without the extra; startActivity always sets it.
        String classes = getIntent().getStringExtra(CLASSES);

        initToolBar(classes);
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        getToolBar().setBackground(null);
        // Starts as an empty list so that a failure below leaves the grid empty rather than the
        // list null.
        list = new ArrayList<>();
        // Any exception from opening the database or running the query is swallowed, and list then
        // stays the empty list from the line above.
        try {
            dao = MyDatabase.getInstance(mContext).getWallpaperDao();
            list = dao.queryByTypeAndClasses("壁纸", classes);
        }catch (Exception e){}
        // Created without data; rows arrive through addAllAndClear once the grid is wired up.
        adapter = new WallpaperAdapter(mContext, null, R.layout.layout_wallpaper);

        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        binding.recycler.setHasFixedSize(true);

        binding.recycler.addItemDecoration(new ItemDecorationPading(4));

        binding.recycler.setAdapter(adapter);
        // Guards against a null result from the query.
        if (list != null) {
            adapter.addAllAndClear(list);
        }
    }
    /**
     * Entry point that stores the category under CLASSES so initView can read it.
     */
    public static void startActivity(Context context , String classes){
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra(MoreActivity.CLASSES,classes);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_more);
    }
}
