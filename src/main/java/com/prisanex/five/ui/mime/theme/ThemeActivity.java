/*
 * Builds a page of wallpaper categories. The DAO supplies the category names for the wallpaper
 * type, and initInfo inflates one section per name with its title, a horizontal strip of that
 * category's wallpapers and a "more" link. The link opens MoreActivity for the section's category,
 * and a tap on a wallpaper opens the detail screen with the entity under "image". The titles list
 * filled in initView is the only input initInfo loops over, so it must be loaded before initInfo
 * runs.
 */
package com.prisanex.five.ui.mime.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lhzjxf.cybzdq.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prisanex.five.dao.MyDatabase;
import com.prisanex.five.dao.WallpaperDao;
import com.prisanex.five.databinding.ActivityThemeBinding;
import com.prisanex.five.entitys.WallpaperEntity;
import com.prisanex.five.ui.adapter.WallpaperAdapter;
import com.prisanex.five.ui.mime.wallpaperDetail.WallpaperDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class ThemeActivity extends WrapperBaseActivity<ActivityThemeBinding, BasePresenter> {

    private List<String> titles = new ArrayList<>();

    private WallpaperDao dao;

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {

        initToolBar("精选主题");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        getToolBar().setBackground(null);
        try {
            dao = MyDatabase.getInstance(mContext).getWallpaperDao();
            // If opening the database or reading categories throws, titles stays empty and the
            // page shows no sections.
            titles.addAll(dao.getClassesByType("壁纸"));
        }catch (Exception e){}
        initInfo();

    }

    private void initInfo() {
        LinearLayout linearLayout = binding.llInfo;
        LayoutInflater inflater = getLayoutInflater();
        // Clears earlier sections so that a second call rebuilds the page instead of appending
        // duplicates.
        linearLayout.removeAllViews();
        // dao is used inside the loop, but titles can only be non-empty if dao was assigned in
        // initView, so the loop never runs with a null dao.
        for (int i = 0; i < titles.size(); i++) {
            View view = inflater.inflate(R.layout.layout_theme, null);
            TextView textView = view.findViewById(R.id.classes);
            textView.setText(titles.get(i));

            RecyclerView recyclerView = view.findViewById(R.id.ry);
            // Each section gets its own adapter, so item taps report entities from that section
            // only.
            BaseRecylerAdapter<WallpaperEntity> adapter = new WallpaperAdapter(mContext, null, R.layout.layout_wallpaper2);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new ItemDecorationPading(10));
            recyclerView.setAdapter(adapter);
            // Filters by type and category, like MoreActivity.
            adapter.addAllAndClear(dao.queryByTypeAndClasses("壁纸", titles.get(i)));

            // Copies the loop counter into a final local so each listener keeps its own section's
            // index; the anonymous class cannot capture the changing i.
            final int index = i;
            view.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MoreActivity.startActivity(mContext,titles.get(index));
                }
            });

            adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<WallpaperEntity>() {
                @Override
                public void onItemClick(View itemView, int position, WallpaperEntity item) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("image",item);
                    skipAct(WallpaperDetailsActivity.class,bundle);
                }
            });
            linearLayout.addView(view);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_theme);
    }
}
