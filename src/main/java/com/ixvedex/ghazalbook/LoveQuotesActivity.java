package com.ixvedex.ghazalbook;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

/**
 * Shows a poet's ghazals, one page each. "smsname" is the title, and "smstype" names the string
 * array of the entries exactly as the poet lists send it. Keys ending in _hindi_array are shown in
 * the Hindi typeface.
 */
public class LoveQuotesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_quotes);

        String smstype = getIntent().getStringExtra("smstype");
        setTitle(getIntent().getStringExtra("smsname"));
        String[] messages = getResources().getStringArray(
                getResources().getIdentifier(smstype, "array", getPackageName()));

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        if (smstype.endsWith("_hindi_array")) {
            Typeface hindiTypeFace = Typeface.createFromAsset(getAssets(), "fonts/hindi.ttf");
            pager.setAdapter(new ViewPagerAdapter(this, messages.length, messages, hindiTypeFace));
        } else {
            pager.setAdapter(new ViewPagerAdapter(this, messages.length, messages));
        }
    }
}
