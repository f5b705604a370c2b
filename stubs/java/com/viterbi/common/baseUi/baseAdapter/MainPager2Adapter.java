// Stand-in for the app's base library (not served): the main screen's pages.
package com.viterbi.common.baseUi.baseAdapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class MainPager2Adapter extends ViewPager2Adapter {
    public MainPager2Adapter(Context context, List<Fragment> fragments) {
        super((FragmentActivity) context);
        for (Fragment fragment : fragments) {
            addFragment(fragment);
        }
    }
}
