// Stand-in for the app's base library (not served): asks for runtime permissions after showing why.
package com.viterbi.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.viterbi.common.util.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtils;

public class PermissionUtils {
    private static PermissionCallback pending;
    private static String deniedPrompt;

    public interface PermissionCallback {
        void onResult(boolean hasPermissions);
    }

    /**
     * Reports true at once when every permission is granted; otherwise shows the reason (when showReason)
     * and asks, and reports the answer; on a refusal the prompt is shown (when showPrompt).
     */
    public static void requestPermissions(Context context, boolean showReason, boolean showPrompt, String title,
                                          String reason, boolean cancelable, String prompt,
                                          PermissionCallback callback, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onResult(true);
            return;
        }
        ConfirmDialog.OnDialogClickListener ask = new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void cancel() {
                callback.onResult(false);
            }

            @Override
            public void confirm() {
                pending = callback;
                deniedPrompt = showPrompt ? prompt : null;
                ActivityCompat.requestPermissions((Activity) context, permissions, 1);
            }
        };
        if (showReason) {
            DialogUtils.showConfirmDialog(context, title, reason, ask).setCancelable(cancelable);
        } else {
            ask.confirm();
        }
    }

    /** Called by BaseActivity with the system's answer. */
    public static void onRequestPermissionsResult(int[] grantResults) {
        PermissionCallback callback = pending;
        if (callback == null) {
            return;
        }
        pending = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted && deniedPrompt != null) {
            ToastUtil.show(deniedPrompt);
        }
        callback.onResult(granted);
    }
}
