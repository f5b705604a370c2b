/*
 * Resolves the search result screen's search bar, its TabLayout and the ViewPager2 that the tabs
 * switch between. The lookups run once, from an inflated root.
 */
package com.prisanex.five.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.lhzjxf.cybzdq.R;

/**
 * The views of activity_search_show.xml, by id.
 */
public class ActivitySearchShowBinding {
    /**
     * These ids repeat those of activity_search.xml, so both screens can share the same search-bar
     * handling code.
     */
    public final TextView tvSearchBack;
    public final ImageView ivSearchClear;
    public final EditText etSearch;
    public final TabLayout tabLayout;
    public final ViewPager2 viewpager;

    public ActivitySearchShowBinding(View root) {
        tvSearchBack = root.findViewById(R.id.tv_search_back);
        ivSearchClear = root.findViewById(R.id.iv_search_clear);
        etSearch = root.findViewById(R.id.et_search);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewpager = root.findViewById(R.id.viewpager);
    }
}
