/*
 * Binds each category string into tv_name; storage and click handling come from
 * BaseRecylerAdapter. ThreeMainFragment and TwoMainFragment build it, and ThreeMainFragment fills
 * it later through addAllAndClear.
 */
package com.prisanex.five.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lhzjxf.cybzdq.R;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * Category names, in an item layout with a TextView {@code tv_name}.
 */
public class ClassesAdapter extends BaseRecylerAdapter<String> {

    public ClassesAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(View itemView, String item) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item);
    }
}
