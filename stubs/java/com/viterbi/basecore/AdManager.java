// Stand-in for the ad SDK (not rebuilt): shows no ads; the personalised-ads choice is stored.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    public boolean isPersonalizedEnabled(Context context) {
        return preferences(context).getBoolean("personalized", true);
    }

    public void setPersonalizedEnabled(Context context, boolean enabled) {
        preferences(context).edit().putBoolean("personalized", enabled).apply();
    }

    public void loadAd(Activity activity, ViewGroup container) {
    }

    public void onPageResume(Activity activity, PageKey key) {
    }
}
