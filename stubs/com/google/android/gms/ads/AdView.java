// Stand-in for the Google Mobile Ads SDK's AdView, which no registry here serves and no ad server
// answers: a view that the layouts inflate, and whose every load fails with "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    static final int ERROR_CODE_NO_FILL = 3;

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reports the failure on the main thread after this returns, to the listener set by then. */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
