/*
 * Holds the one list of this layout. OneMainFragment and TwoMainFragment both inflate it.
 */
package com.prisanex.five.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lhzjxf.cybzdq.R;

/**
 * The views of fragment_search_show.xml, by id.
 */
public class FragmentSearchShowBinding {
    public final RecyclerView rvAll;

    public FragmentSearchShowBinding(View root) {
        rvAll = root.findViewById(R.id.rv_all);
    }
}
