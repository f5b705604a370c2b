/*
 * Checks the "my" tab: the cache size label and the confirm dialog that clears the cache, the
 * personalised-ads switch, and the rows that open other screens. openTheTab builds a fresh
 * MainActivity on each call, so calling it twice in one test shows whether a setting outlives the
 * screen. Started intents are taken from the application's shadow rather than from an activity's.
 */
package com.prisanex.five;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.lhzjxf.cybzdq.R;
import com.prisanex.five.common.App;
import com.prisanex.five.ui.mime.main.MainActivity;
import com.prisanex.five.ui.mime.main.fra.MyMainFragment;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

public class MyTabTest extends AppTest {

    private static View openTheTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab's fragment need not exist right after setup, so it is polled for until it is
        // found, and only then is requireView called.
        waitFor(() -> fragment(main, MyMainFragment.class) != null);
        return fragment(main, MyMainFragment.class).requireView();
    }

    @Test
    public void clearingAfterTheConfirmEmptiesTheCacheAndCancelKeepsIt() throws Exception {
        // Writes 3000 bytes under cacheDir/pictures so the label has a known size: 3000 / 1024 =
        // 2.93, shown as 2.9KB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures/old.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[3000]);
        View tab = openTheTab();
        TextView size = tab.findViewById(R.id.tv_cache);
        assertEquals("2.9KB", size.getText().toString());

        tab.findViewById(R.id.ll_mine_clear).performClick();
        // Cancelling the confirm dialog must leave the file in place.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(cached.exists());

        tab.findViewById(R.id.ll_mine_clear).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // Confirming removes the pictures folder itself, not just the file, drops the label to 0KB
        // and shows a toast.
        assertFalse(cached.getParentFile().exists());
        assertEquals("0KB", size.getText().toString());
        assertEquals("已清除缓存", latestToast());
    }

    @Test
    public void thePersonalisedAdsSwitchKeepsItsStateWhenTheScreenIsMadeAgain() throws Exception {
        // The switch starts checked; after one click a freshly built tab must read unchecked, so
        // the choice is stored rather than held by the view.
        Switch personalised = openTheTab().findViewById(R.id.st_gxh);
        assertTrue(personalised.isChecked());
        personalised.performClick();
        assertFalse(((Switch) openTheTab().findViewById(R.id.st_gxh)).isChecked());
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        View tab = openTheTab();
        assertEquals(FeedbackActivity.class.getName(), open(tab, R.id.ll_mine_message).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), open(tab, R.id.ll_mine_about_us).getComponent().getClassName());
        Intent privacy = open(tab, R.id.ll_mine_yinsi);
        assertEquals(UserPrivacyOrAgreementActivity.PageType.privacy.name(), privacy.getStringExtra("type"));
        assertEquals(App.appPrivacy, privacy.getStringExtra("app_privacy"));
        Intent agreement = open(tab, R.id.ll_mine_tiaokuan);
        assertEquals(UserPrivacyOrAgreementActivity.PageType.agreement.name(), agreement.getStringExtra("type"));
    }

    /**
     * Clicks the row and takes the next started intent; each call consumes one intent, so the rows
     * are read in the order they are clicked.
     */
    private static Intent open(View tab, int row) {
        tab.findViewById(row).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
