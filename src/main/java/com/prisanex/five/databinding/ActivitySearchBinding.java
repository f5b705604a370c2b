/*
 * Resolves the search screen's back text, clear icon, input field and results list from an
 * inflated root. A missing id leaves its field null.
 */
package com.prisanex.five.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lhzjxf.cybzdq.R;

/**
 * The views of activity_search.xml, by id.
 */
public class ActivitySearchBinding {
    public final TextView tvSearchBack;
    public final ImageView ivSearchClear;
    public final EditText etSearch;
    public final RecyclerView recyclerSearchTwo;

    public ActivitySearchBinding(View root) {
        tvSearchBack = root.findViewById(R.id.tv_search_back);
        ivSearchClear = root.findViewById(R.id.iv_search_clear);
        etSearch = root.findViewById(R.id.et_search);
        recyclerSearchTwo = root.findViewById(R.id.recycler_search_two);
    }
}
