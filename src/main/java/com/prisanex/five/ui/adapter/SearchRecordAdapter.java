/*
 * Shows saved searches in a list. Each row's tv_name TextView receives the record's vtbName, and
 * the list and click handling come from BaseRecylerAdapter.
 */
package com.prisanex.five.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lhzjxf.cybzdq.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.prisanex.five.entitys.SearchRecordsEntity;

import java.util.List;

public class SearchRecordAdapter extends BaseRecylerAdapter<SearchRecordsEntity> {

    public SearchRecordAdapter(Context context, List<SearchRecordsEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * The item layout must contain a TextView with id tv_name, or the cast and setText fail.
     */
    @Override
    protected void convert(View itemView, SearchRecordsEntity item) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.getVtbName());
    }
}
