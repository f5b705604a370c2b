/*
 * Holds the single RecyclerView of the more screen, found once from an inflated root.
 */
package com.prisanex.five.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lhzjxf.cybzdq.R;

/**
 * The views of activity_more.xml, by id.
 */
public class ActivityMoreBinding {
    public final RecyclerView recycler;

    public ActivityMoreBinding(View root) {
        recycler = root.findViewById(R.id.recycler);
    }
}
