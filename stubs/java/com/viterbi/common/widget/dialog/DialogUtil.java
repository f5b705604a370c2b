// Stand-in for the app's base library (not served): the same confirm dialog as DialogUtils.
package com.viterbi.common.widget.dialog;

import android.content.Context;

public class DialogUtil {
    public static void showConfirmDialog(Context context, String title, String message,
                                         ConfirmDialog.OnConfirmListener listener) {
        DialogUtils.showConfirmDialog(context, title, message, listener);
    }
}
