/*
 * Opens LoveQuotesActivity the way a user would: a button on a poet list is clicked, and the
 * intent it starts is taken from the list's shadow and handed to Robolectric to build the reader.
 * The tests then read pages straight from the pager's adapter and check the title, page count,
 * page labels and body typeface.
 */
package com.ixvedex.ghazalbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoveQuotesActivityTest {

    /** Taps a poet's button on a list and opens the reader that it starts. */
    private static LoveQuotesActivity open(Activity list, View button) {
        button.performClick();
        // getNextStartedActivity consumes the intent, so each click must be followed by exactly
        // one call here; the intent is null if the click started nothing.
        return Robolectric.buildActivity(LoveQuotesActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private static ViewPager pager(Activity reader) {
        return (ViewPager) reader.findViewById(R.id.pager);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static View page(Activity reader, int position) {
        // instantiateItem builds the page for a position without swiping, so any page can be read
        // whatever the pager's current item is.
        return (View) pager(reader).getAdapter().instantiateItem(pager(reader), position);
    }

    @Test
    public void ghalibsPagesHaveTheirLabels() {
        PoetActivity list = Robolectric.setupActivity(PoetActivity.class);
        LoveQuotesActivity reader = open(list, list.findViewById(R.id.btn_ghalib));
        assertEquals("Mirza Ghalib", reader.getTitle().toString());
        assertEquals(3, pager(reader).getAdapter().getCount());

        View first = page(reader, 0);
        assertEquals("Mirza Ghalib: ghazal 1", text(first, R.id.tv_body_standalone));
        // Labels are the 1-based position over the count: page 0 of 3 shows 1/3, with an empty
        // previous label and 2/3 as next; the last page mirrors this, with 2/3 as previous and
        // nothing next.
        assertEquals("1/3", text(first, R.id.pagenumber));
        assertEquals("", text(first, R.id.pagenumberprev));
        assertEquals("2/3", text(first, R.id.pagenumbernext));

        View last = page(reader, 2);
        assertEquals("2/3", text(last, R.id.pagenumberprev));
        assertEquals("", text(last, R.id.pagenumbernext));
    }

    @Test
    public void onlyHindiPagesUseTheHindiTypeface() {
        PoetActivityHindi hindi = Robolectric.setupActivity(PoetActivityHindi.class);
        TextView hindiBody = page(open(hindi, hindi.findViewById(R.id.btn_ghalib_hindi)), 0).findViewById(R.id.tv_body_standalone);
        PoetActivity hinglish = Robolectric.setupActivity(PoetActivity.class);
        TextView hinglishBody = page(open(hinglish, hinglish.findViewById(R.id.btn_ghalib)), 0).findViewById(R.id.tv_body_standalone);
        assertNotNull(hindiBody.getTypeface());
        // A new TextView's typeface is the baseline, so the Hindi body must differ from it, while
        // the Hinglish body is expected to have no typeface set at all.
        assertNotEquals(new TextView(hinglish).getTypeface(), hindiBody.getTypeface());
        assertNull(hinglishBody.getTypeface());
    }

    @Test
    public void everyPoetOpensPages() {
        for (Class<? extends Activity> listClass : java.util.List.of(PoetActivity.class, PoetActivityHindi.class)) {
            Activity list = Robolectric.setupActivity(listClass);
            // The poet buttons are taken as children 1 through 12 of the banner's parent, so the
            // cast and the count depend on that layout order.
            ViewGroup buttons = (ViewGroup) list.findViewById(R.id.adView).getParent();
            for (int i = 1; i <= 12; i++) {
                Button poet = (Button) buttons.getChildAt(i);
                LoveQuotesActivity reader = open(list, poet);
                assertEquals(poet.getText().toString(), reader.getTitle().toString());
                assertEquals(3, pager(reader).getAdapter().getCount());
            }
        }
    }
}
