// Stand-in for the app's base library (not served): the first-run consent dialog with links to the privacy and agreement pages.
package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionsDialog extends AlertDialog {
    public interface Callback {
        void showPrivacy();

        void onDisagree();

        void showAgreement();

        void onAgree();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        setTitle("温馨提示");
        setMessage("请您阅读并同意隐私政策和用户协议后开始使用。");
        LinearLayout links = new LinearLayout(context);
        links.setPadding(48, 0, 48, 0);
        links.addView(link(context, "《隐私政策》", callback::showPrivacy));
        links.addView(link(context, "《用户协议》", callback::showAgreement));
        setView(links);
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "同意", (dialog, which) -> callback.onAgree());
        setButton(BUTTON_NEGATIVE, "不同意", (dialog, which) -> callback.onDisagree());
    }

    private static TextView link(Context context, String text, Runnable onClick) {
        TextView link = new TextView(context);
        link.setText(text);
        link.setTextColor(Color.rgb(0x1E, 0x6F, 0xD9));
        link.setPadding(0, 16, 32, 16);
        link.setOnClickListener(v -> onClick.run());
        return link;
    }
}
