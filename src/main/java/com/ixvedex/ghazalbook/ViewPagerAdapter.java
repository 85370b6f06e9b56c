/*
 * Gives a ViewPager one inflated page per message; each page shows the text, its own number and
 * its neighbours' numbers out of the total. The pager calls instantiateItem to build a page and
 * add it to the container, and destroyItem to remove it. The view returned from instantiateItem is
 * also the key that isViewFromObject compares against.
 */
package com.ixvedex.ghazalbook;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Builds one page per message. size must not exceed messages.length, or instantiateItem indexes
 * past the end of the array.
 */
public class ViewPagerAdapter extends PagerAdapter {
    // Declare Variables
    int size;
    Activity act;
    String[] messages;
    /**
     * The view fields are overwritten by every instantiateItem call, so they refer only to the
     * most recently built page.
     */
    View layout;
    TextView messagedata,pagenumber,nextpagenumber,prevpagenumber;
    Button click;

    /**
     * Stays null when the three-argument constructor is used.
     */
    private Typeface tf;

    public ViewPagerAdapter(LoveQuotesActivity loveQuotesActivity, int count,
                            String[] messages) {
        this.size = count;
        this.act = loveQuotesActivity;
        this.messages = messages;
    }

    public ViewPagerAdapter(LoveQuotesActivity loveQuotesActivity, int count,
                            String[] messages, Typeface hindiTypeFace) {
        this.size = count;
        this.act = loveQuotesActivity;
        this.messages = messages;
        this.tf = hindiTypeFace;
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are their own keys, so identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {

        LayoutInflater mLayoutInflater = (LayoutInflater) act
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                layout = mLayoutInflater.inflate(R.layout.custom_row_view, null);


        messagedata = (TextView) layout.findViewById(R.id.tv_body_standalone);
        messagedata.setTypeface(tf);
        pagenumber = (TextView) layout.findViewById(R.id.pagenumber);
        prevpagenumber = (TextView) layout.findViewById(R.id.pagenumberprev);
        nextpagenumber = (TextView) layout.findViewById(R.id.pagenumbernext);
        // With size 5, position 0 shows 1/5, leaves the previous label unset and sets the next
        // label to 2/5. Position 4 shows 5/5 and 4/5, with the next label unset.
        int pagenumbertxt = position+1;

        messagedata.setText(messages[position]);

        LoveQuotes lovequotes = new LoveQuotes();
        lovequotes.setBody(messages[position]);
        pagenumber.setText(pagenumbertxt+"/"+size);
        int prevpa = pagenumbertxt-1;
        if(prevpa>0) {
            prevpagenumber.setText(prevpa + "/" + size);
        }
        if(pagenumbertxt<size) {
            // The int addition runs before any string joins the expression, so page 2 gives 3/size
            // rather than 21/size.
            nextpagenumber.setText(pagenumbertxt + 1 + "/" + size);
        }

        ((ViewPager) container).addView(layout, -1);
        // The page view itself is returned as the key object.
        return layout;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Parcelable saveState() {
        // The adapter keeps no state of its own to restore.
        return null;
    }
}
