// Stand-in for the app's base library (not served): shows the privacy policy or the user agreement it is given.
package com.viterbi.common.baseUi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    public enum PageType { privacy, agreement }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean privacy = PageType.valueOf(intent.getStringExtra("type")) == PageType.privacy;
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText((privacy ? "隐私政策" : "用户协议") + "\n\n" + intent.getStringExtra("replayAppName")
                + " · " + intent.getStringExtra("replayCompanyName") + "\n\n"
                + intent.getStringExtra(privacy ? "app_privacy" : "app_terms"));
        ScrollView page = new ScrollView(this);
        page.addView(text);
        setContentView(page);
    }
}
