/*
 * Holds the one LinearLayout of the theme screen, found once from an inflated root.
 */
package com.prisanex.five.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.lhzjxf.cybzdq.R;

/**
 * The views of activity_theme.xml, by id.
 */
public class ActivityThemeBinding {
    public final LinearLayout llInfo;

    public ActivityThemeBinding(View root) {
        llInfo = root.findViewById(R.id.ll_info);
    }
}
