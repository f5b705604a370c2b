/*
 * Resolves the main screen's five tab radio buttons and the ViewPager2 that holds the pages. The
 * lookups run once, from an inflated root, and a missing id gives null.
 */
package com.prisanex.five.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.lhzjxf.cybzdq.R;

/**
 * The views of activity_main.xml, by id.
 */
public class ActivityMainBinding {
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final RadioButton rbThree;
    public final RadioButton rbFour;
    public final RadioButton rbMy;
    /**
     * The pager whose pages the radio buttons stand for.
     */
    public final ViewPager2 mainPage;

    public ActivityMainBinding(View root) {
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        rbThree = root.findViewById(R.id.rb_three);
        rbFour = root.findViewById(R.id.rb_four);
        rbMy = root.findViewById(R.id.rb_my);
        mainPage = root.findViewById(R.id.main_page);
    }
}
