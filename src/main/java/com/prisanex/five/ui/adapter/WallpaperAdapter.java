/*
 * Shows one picture per row, loaded from each entity's url; the list and click handling come from
 * BaseRecylerAdapter. OneMainFragment and ThreeMainFragment use it with different item layouts.
 */
package com.prisanex.five.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lhzjxf.cybzdq.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.prisanex.five.entitys.WallpaperEntity;

import java.util.List;

/**
 * Wallpaper pictures; the item layout decides their size and holds an ImageView {@code iv}.
 */
public class WallpaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {

    public WallpaperAdapter(Context context, List<WallpaperEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(View itemView, WallpaperEntity item) {
        // Glide loads off the main thread. Because into() first clears any earlier request on the
        // same ImageView, a recycled row does not show the previous item's picture.
        Glide.with(mContext).load(item.getUrl()).into((ImageView) itemView.findViewById(R.id.iv));
    }
}
