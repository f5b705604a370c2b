// Stand-in for the app's base library (not served): the application base, reachable from anywhere.
package com.viterbi.common.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class VTBApplication extends Application {
    private static VTBApplication instance;

    public static VTBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }

    /** Told when the user agrees to the privacy terms; the stand-in has no SDK to start. */
    public void onPrivacyAgreed() {
    }

    /** Told when the user refuses the privacy terms; the app then stays where it is. */
    public void onPrivacyDisagreed() {
    }
}
