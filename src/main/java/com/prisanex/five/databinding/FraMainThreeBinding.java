/*
 * Resolves two lists from an inflated root: a category row and a grid of all items.
 */
package com.prisanex.five.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lhzjxf.cybzdq.R;

/**
 * The views of fra_main_three.xml, by id.
 */
public class FraMainThreeBinding {
    public final RecyclerView rvClasses;
    public final RecyclerView rvAll;

    public FraMainThreeBinding(View root) {
        rvClasses = root.findViewById(R.id.rv_classes);
        rvAll = root.findViewById(R.id.rv_all);
    }
}
