// Stand-in for the app's base library (not served): whether the user has agreed to the privacy terms.
package com.viterbi.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrivacyAgreementUtil {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("privacy_agreement", Context.MODE_PRIVATE);
    }

    public static boolean isAgreed(Context context) {
        return preferences(context).getBoolean("agreed", false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        preferences(context).edit().putBoolean("agreed", agreed).apply();
    }
}
