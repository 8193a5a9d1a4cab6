/*
 * Robolectric tests for the feedback screen. A filled-in message must leave as a SENDTO mail
 * intent carrying the chosen type and app details in its body. An empty message must be refused
 * with a toast. Texts that are not sent must accumulate in PreferenceStore. submit() builds a
 * fresh screen on every call, optionally taps a type option, enters the text and clicks the
 * toolbar's Submit label. waitFor() only sleeps and polls for up to 5 s and does not run the main
 * looper.
 */
package com.zennora.router.manager.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zennora.router.manager.R;
import com.zennora.router.manager.WiFiExpressApplication;
import com.zennora.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private FeedbackActivity submit(String text, int optionId) {
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        // Zero leaves the type option at its default.
        if (optionId != 0) {
            activity.findViewById(optionId).performClick();
        }
        ((EditText) activity.findViewById(R.id.et_feedback)).setText(text);
        Toolbar toolbar = activity.findViewById(R.id.view_title);
        // The Submit action is found by scanning the toolbar's direct children for a text view
        // with that label, and every match is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView && "Submit".contentEquals(((TextView) child).getText())) {
                child.performClick();
            }
        }
        return activity;
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    @Test
    public void messageReachesTheMailAppWithItsTypeAndDetails() throws Exception {
        WiFiExpressApplication app = WiFiExpressApplication.getInstance();
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "org.example.mail";
        mailApp.activityInfo.name = "org.example.mail.Compose";
        // Registering a handler for a mailto: SENDTO intent gives the screen a mail app to send
        // to. The third test does not register one and instead finds its texts kept in
        // preferences.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);

        submit("The speed test stops", R.id.ll_question);
        final org.robolectric.shadows.ShadowApplication shadowApp = shadowOf(app);
        final Intent[] sent = new Intent[1];
        // Each poll stores the next started activity in the one-element array, so the lambda can
        // hand the intent out to the assertions.
        waitFor(() -> (sent[0] = shadowApp.getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SENDTO, sent[0].getAction());
        assertEquals("feedback@mail.example", sent[0].getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String body = sent[0].getStringExtra(Intent.EXTRA_TEXT);
        // The body starts with a Type line and then a Message line, and the ll_question option
        // gives the type question.
        assertTrue(body, body.startsWith("Type:question\nMessage:The speed test stops\n"));
        assertTrue(body, body.contains("\nPackageName:com.zennora.router.manager\n"));
    }

    @Test
    public void emptyMessageIsRefused() {
        submit("", 0);
        // Idling the main looper runs the posted toast, so it can be read back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(WiFiExpressApplication.getInstance()).getNextStartedActivity());
    }

    @Test
    public void failedSendKeepsTheText() throws Exception {
        submit("first", R.id.ll_suggestion);
        // The second submit starts only after the first text is stored, which fixes the order of
        // the stored texts.
        waitFor(() -> !PreferenceStore.getInstance().getString("feedback", "").isEmpty());
        submit("second", 0);
        waitFor(() -> PreferenceStore.getInstance().getString("feedback", "").contains("second"));
        assertEquals("first\u001esecond", PreferenceStore.getInstance().getString("feedback", ""));
    }
}
