// Stand-in for the ad SDK (not rebuilt): no ads, so each step completes at once.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public interface InitListener {
        void onComplete();
    }

    public interface SplashListener {
        void onFinish();
    }

    public interface Callback {
        void onComplete();
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void initChannel(Activity activity, String channelType, InitListener listener) {
        listener.onComplete();
    }

    public void showSplash(Activity activity, ViewGroup container, SplashListener listener) {
        listener.onFinish();
    }

    public boolean shouldInterceptTouch() {
        return false;
    }

    public void onMainActivityCreated(Activity activity) {
    }

    /** Runs the action; there is no ad to show before it. */
    public void execute(Activity activity, Callback callback) {
        callback.onComplete();
    }

    public void attach(Activity activity) {
    }
}
