/*
 * Drives the launch flow under Robolectric. Each test builds LauncherActivity, waits until it
 * either starts another activity or shows a dialog, and then works the consent dialog through its
 * buttons or links. Started intents are read from the launcher's shadow and dialogs from
 * ShadowDialog. Consent given in one launch is still in place for a later launch in the same test.
 */
package com.prisanex.five;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.prisanex.five.common.App;
import com.prisanex.five.ui.mime.launcher.LauncherActivity;
import com.prisanex.five.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.util.PrivacyAgreementUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class LauncherTest extends AppTest {

    /** Launches and waits out the countdown: until the consent dialog shows or an activity is started. */
    private static Activity launch() throws InterruptedException {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Both outcomes end the wait: a first launch stops at the dialog, while a launch after
        // consent starts MainActivity and shows none. peekNextStartedActivity leaves the intent
        // queued, so the test can still take it afterwards.
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null
                || (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return launcher;
    }

    @Test
    public void agreeOpensMainAndALaterLaunchSkipsTheDialog() throws Exception {
        Activity first = launch();
        // Agreeing must both start MainActivity and finish the launcher.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // Consent from the first launch persists, so the second launch goes straight to
        // MainActivity, and getShownDialogs still counts only the one dialog from the first
        // launch.
        Activity later = launch();
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void theLinksOpenTheirPagesAndDisagreeDoesNotGoOn() throws Exception {
        Activity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each link is found by its visible text inside the dialog; the type extra of the intent
        // it starts tells which page opens.
        assertEquals(UserPrivacyOrAgreementActivity.PageType.privacy.name(), openLink(launcher, dialog, "《隐私政策》").getStringExtra("type"));
        Intent agreement = openLink(launcher, dialog, "《用户协议》");
        assertEquals(UserPrivacyOrAgreementActivity.PageType.agreement.name(), agreement.getStringExtra("type"));
        // Only the agreement intent is checked for the app_terms extra, which must carry
        // App.appTerms.
        assertEquals(App.appTerms, agreement.getStringExtra("app_terms"));

        // Declining must close the dialog but leave the launcher open, start nothing and record no
        // consent.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(launcher.isFinishing());
        assertFalse(PrivacyAgreementUtil.isAgreed(launcher));
    }

    /**
     * Clicks the first view in the dialog whose text matches; if none matches, found.get(0) throws
     * IndexOutOfBoundsException. getNextStartedActivity consumes the intent it returns, so two
     * calls in a row yield two successive starts.
     */
    private static Intent openLink(Activity launcher, Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return shadowOf(launcher).getNextStartedActivity();
    }
}
