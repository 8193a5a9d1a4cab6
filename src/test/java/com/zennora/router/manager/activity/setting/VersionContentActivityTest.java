/*
 * Checks that the version notes screen lists a heading and then one text line per entry of the
 * common_string array.
 */
package com.zennora.router.manager.activity.setting;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionContentActivityTest {

    @Test
    public void showsOneLinePerNote() {
        VersionContentActivity activity = Robolectric.setupActivity(VersionContentActivity.class);
        LinearLayout content = activity.findViewById(R.id.ll_version_update_content);
        String[] notes = activity.getResources().getStringArray(R.array.common_string);
        // the heading, then one line per note
        assertEquals(notes.length + 1, content.getChildCount());
        // The last note sits at index notes.length because index 0 holds the heading, so three
        // notes give four children.
        assertEquals(notes[notes.length - 1], ((TextView) content.getChildAt(notes.length)).getText().toString());
    }
}
