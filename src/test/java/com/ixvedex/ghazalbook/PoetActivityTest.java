/*
 * Exercises the Hinglish poet list through clicks on a fresh PoetActivity made for each test
 * instance. A poet button must start the reader with its array key and title, the banner must hide
 * once its load fails, and each of the three app buttons must show a dialog. That dialog offers
 * Install, leading to a store link, or Open once Launcher.install has put the package on the
 * device.
 */
package com.ixvedex.ghazalbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PoetActivityTest {

    /**
     * The two arrays pair by index: button i is expected to lead to package i.
     */
    private static final int[] APP_BUTTONS = {R.id.btn_shayari, R.id.btn_sms, R.id.btn_quote};
    private static final String[] APP_PACKAGES = {"com.example.shayaribook", "com.example.smsbook", "com.example.quotebook"};

    private final PoetActivity activity = Robolectric.setupActivity(PoetActivity.class);

    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void poetOpensItsPages() {
        Intent intent = tap(R.id.btn_ghalib);
        assertEquals(LoveQuotesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ghalib_hinglish_array", intent.getStringExtra("smstype"));
        assertEquals("Mirza Ghalib", intent.getStringExtra("smsname"));
    }

    @Test
    public void firstPoetStartsOneActivity() {
        assertEquals("rana_hinglish_array", tap(R.id.btn_rana).getStringExtra("smstype"));
        // A second read returns null, so the click started exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bannerIsGoneOnceTheLoadFails() {
        for (Class<? extends Activity> list : java.util.List.of(PoetActivity.class, PoetActivityHindi.class)) {
            // create() alone is enough: AdView posts its failure to the main looper, and idling
            // runs that post, after which the banner is expected to be GONE.
            Activity shown = Robolectric.buildActivity(list).create().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, shown.findViewById(R.id.adView).getVisibility());
        }
    }

    @Test
    public void missingAppOffersInstall() {
        for (int i = 0; i < APP_BUTTONS.length; i++) {
            // The app buttons are expected to start nothing directly; the dialog they show is read
            // through ShadowAlertDialog.
            assertNull(tap(APP_BUTTONS[i]));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Install", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent market = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals("market://details?id=" + APP_PACKAGES[i], market.getDataString());
        }
    }

    @Test
    public void installedAppOffersOpen() throws Exception {
        for (int i = 0; i < APP_BUTTONS.length; i++) {
            // Installing before the tap is expected to turn the positive button from Install to
            // Open, and Open must start an activity in that package.
            Launcher.install(activity.getPackageManager(), APP_PACKAGES[i]);
            assertNull(tap(APP_BUTTONS[i]));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Open", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(APP_PACKAGES[i], shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        }
    }
}
