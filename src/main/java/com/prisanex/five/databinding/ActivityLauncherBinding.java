/*
 * Looks up the launcher's masking view and its container from an inflated root. A missing id
 * leaves that field null.
 */
package com.prisanex.five.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.lhzjxf.cybzdq.R;

/**
 * The views of activity_launcher.xml, by id.
 */
public class ActivityLauncherBinding {
    public final View masker;
    public final FrameLayout container;

    public ActivityLauncherBinding(View root) {
        masker = root.findViewById(R.id.masker);
        container = root.findViewById(R.id.container);
    }
}
