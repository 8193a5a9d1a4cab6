/*
 * Runs the whois screen against a loopback whois server that holds one record for example.org,
 * with the host and port preferences pointing at that server. The test first checks that a
 * recreated screen still lists one page and that a lookup with an empty field puts an error on the
 * input. It then types the domain, looks it up and polls until the server's answer appears
 * verbatim with the progress bar hidden.
 */
package com.zennora.router.manager.activity.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zennora.router.manager.R;
import com.zennora.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import loopback.WhoisServer;

@RunWith(RobolectricTestRunner.class)
public class WhoisActivityTest {

    @Test
    public void showsTheServersAnswerAndRefusesAnEmptyQuery() throws Exception {
        WhoisServer server = new WhoisServer();
        server.addRecord("example.org", "Domain Name: EXAMPLE.ORG\r\nRegistrar: Example Registrar\r\n");
        // The host and port preferences send lookups to the loopback server's port instead of a
        // public whois host.
        PreferenceStore.getInstance().putString("whois_host", "127.0.0.1");
        PreferenceStore.getInstance().putInt("whois_port", server.getPort());
        try {
            // a recreated screen keeps its one whois page
            WhoisActivity activity = Robolectric.buildActivity(WhoisActivity.class).setup().recreate().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, ((ViewGroup) activity.findViewById(R.id.lv_whois)).getChildCount());
            EditText input = activity.findViewById(R.id.edit_whois);
            activity.findViewById(R.id.btn_whois).performClick();
            assertNotNull(input.getError());

            input.setText("example.org");
            activity.findViewById(R.id.btn_whois).performClick();
            TextView content = activity.findViewById(R.id.tv_content);
            // The answer arrives asynchronously, so the loop sleeps and drains the main looper
            // every 20 ms for up to 5 s; on timeout the assertion below reports the still-empty
            // text.
            long end = System.currentTimeMillis() + 5000;
            while (content.getText().length() == 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Domain Name: EXAMPLE.ORG\r\nRegistrar: Example Registrar\r\n", content.getText().toString());
            assertEquals(View.GONE, activity.findViewById(R.id.pbar_loading).getVisibility());
        } finally {
            // Closed in finally so the server's socket is released even when an assertion fails.
            server.close();
        }
    }
}
