/*
 * Checks that a Hindi list button sends the reader a key ending in _hindi_array, which switches
 * LoveQuotesActivity to the Hindi typeface, and a title matching the app's string resource.
 */
package com.ixvedex.ghazalbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoetActivityHindiTest {

    @Test
    public void poetSendsHindiKeyAndTitle() {
        PoetActivityHindi activity = Robolectric.setupActivity(PoetActivityHindi.class);
        activity.findViewById(R.id.btn_shifayi_hindi).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Shifayi_hindi_array", intent.getStringExtra("smstype"));
        assertEquals(activity.getString(R.string.title_shifayi_hindi), intent.getStringExtra("smsname"));
    }
}
