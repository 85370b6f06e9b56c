/*
 * Hindi-script version of PoetActivity: it has the same fifteen-button layout, ad banner and click
 * dispatch. It sets the poet_hindi layout, sends keys ending in _hindi_array, and reads each
 * display name from a string resource instead of a literal. The three package buttons use the same
 * package names as PoetActivity, so both screens lead to the same store listings and launch
 * targets.
 */
package com.ixvedex.ghazalbook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PoetActivityHindi extends Activity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Every poet field carries a _hindi suffix. It is set in onCreate and compared by reference in
     * onClick.
     */
    Button btn_rana_hindi;
    Button btn_viswas_hindi;
    Button btn_indori_hindi;
    Button btn_faraz_hindi;
    Button btn_gulzar_hindi;
    Button btn_bashir_hindi;
    Button btn_shifayi_hindi;
    Button btn_fazli_hindi;
    Button btn_ghalib_hindi;
    Button btn_abha_hindi;
    Button btn_manoj_hindi;
    Button btn_suresh_hindi;
    /**
     * These three field names differ from their layout ids: btn_shayarisangrah reads
     * btn_shayari_hindi, btn_smssangrah reads btn_sms_hindi, and btn_quotes_hindi reads
     * btn_quote_hindi. Search by id when tracing a button to its layout.
     */
    Button btn_shayarisangrah;
    Button btn_smssangrah;
    Button btn_quotes_hindi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // poet_hindi must define adView and every button id looked up below, since all lookups
        // happen after this call.
        setContentView(R.layout.poet_hindi);

        // Kept final so the anonymous listener can refer to it.
        final AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is built with no extra targeting, and the load result arrives later through
        // the listener registered next.
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // Shown only once an ad has actually loaded.
                mAdView.setVisibility(View.VISIBLE);
            }

            public void onAdFailedToLoad(int errorCode) {
                // Any failure code hides the banner completely; the code value is not inspected.
                mAdView.setVisibility(View.GONE);
            }
        });

        // A missing id here returns null, and the matching setOnClickListener call below then
        // fails with a NullPointerException.
        btn_rana_hindi = (Button) findViewById(R.id.btn_rana_hindi);
        btn_viswas_hindi = (Button) findViewById(R.id.btn_viswas_hindi);
        btn_indori_hindi = (Button) findViewById(R.id.btn_indori_hindi);
        btn_faraz_hindi = (Button) findViewById(R.id.btn_faraz_hindi);
        btn_gulzar_hindi = (Button) findViewById(R.id.btn_gulzar_hindi);
        btn_bashir_hindi = (Button) findViewById(R.id.btn_bashir_hindi);
        btn_shifayi_hindi = (Button) findViewById(R.id.btn_shifayi_hindi);
        btn_fazli_hindi = (Button) findViewById(R.id.btn_fazli_hindi);
        btn_ghalib_hindi = (Button) findViewById(R.id.btn_ghalib_hindi);
        btn_abha_hindi = (Button) findViewById(R.id.btn_abha_hindi);
        btn_manoj_hindi = (Button) findViewById(R.id.btn_manoj_hindi);
        btn_suresh_hindi = (Button) findViewById(R.id.btn_suresh_hindi);
        // Field name and layout id differ here and on the next two lines.
        btn_shayarisangrah = (Button) findViewById(R.id.btn_shayari_hindi);
        btn_smssangrah = (Button) findViewById(R.id.btn_sms_hindi);
        btn_quotes_hindi = (Button) findViewById(R.id.btn_quote_hindi);

        // Registering this activity for every button routes all taps to the onClick below.
        btn_rana_hindi.setOnClickListener(this);
        btn_viswas_hindi.setOnClickListener(this);
        btn_indori_hindi.setOnClickListener(this);
        btn_faraz_hindi.setOnClickListener(this);
        btn_gulzar_hindi.setOnClickListener(this);
        btn_bashir_hindi.setOnClickListener(this);
        btn_shifayi_hindi.setOnClickListener(this);
        btn_fazli_hindi.setOnClickListener(this);
        btn_ghalib_hindi.setOnClickListener(this);
        btn_abha_hindi.setOnClickListener(this);
        btn_manoj_hindi.setOnClickListener(this);
        btn_suresh_hindi.setOnClickListener(this);
        btn_shayarisangrah.setOnClickListener(this);
        btn_smssangrah.setOnClickListener(this);
        btn_quotes_hindi.setOnClickListener(this);

    }

    /**
     * Uses the same dispatch as PoetActivity.onClick; only the extras and the button fields
     * differ.
     */
    public void onClick(View v) {

        // One intent is created per tap; for the three package buttons it is discarded unused.
        Intent intentObj=new Intent(this, LoveQuotesActivity.class);

        // getString resolves the title from resources at tap time, so the heading follows the
        // resource set chosen for the device configuration.
        if(v == btn_rana_hindi) {
            intentObj.putExtra("smstype", "rana_hindi_array");
            intentObj.putExtra("smsname", getString(R.string.title_rana_hindi));
            startActivity(intentObj);
        }
        // A separate chain starts here; a tap on the first button matches nothing below, so each
        // tap still starts one activity at most.
        if(v == btn_viswas_hindi) {
            intentObj.putExtra("smstype", "viswas_hindi_array");
            intentObj.putExtra("smsname", getString(R.string.title_viswas_hindi));
            startActivity(intentObj);
        }
        else if(v == btn_indori_hindi) {
            intentObj.putExtra("smstype", "indori_hindi_array");
            intentObj.putExtra("smsname", getString(R.string.title_indori_hindi));
            startActivity(intentObj);
        }
        else if(v == btn_faraz_hindi) {
            intentObj.putExtra("smstype", "faraz_hindi_array");
            intentObj.putExtra("smsname", getString(R.string.title_faraz_hindi));
            startActivity(intentObj);
        }
        else if(v == btn_gulzar_hindi) {
            intentObj.putExtra("smstype", "gulzar_hindi_array");
            intentObj.putExtra("smsname", getString(R.string.title_gulzar_hindi));
            startActivity(intentObj);
        }
        else if(v == btn_bashir_hindi) {
            intentObj.putExtra("smstype", "bashir_hindi_array");
            intentObj.putExtra("smsname", getString(R.string.title_bashir_hindi));
            startActivity(intentObj);
        }
        else if(v == btn_shifayi_hindi) {
            // This key alone starts with a capital letter and must keep that exact spelling, since
            // string extras are compared as given.
            intentObj.putExtra("smstype", "Shifayi_hindi_array");
            intentObj.putExtra("smsname", getString(R.string.title_shifayi_hindi));
            startActivity(intentObj);
        }
        else if(v == btn_fazli_hindi) {
            intentObj.putExtra("smstype", "fazli_hindi_array");
            intentObj.putExtra("smsname", getString(R.string.title_fazli_hindi));
            startActivity(intentObj);
        }
        else if(v == btn_ghalib_hindi) {
            intentObj.putExtra("smstype", "ghalib_hindi_array");
            intentObj.putExtra("smsname", getString(R.string.title_ghalib_hindi));
            startActivity(intentObj);
        }
        else if(v == btn_abha_hindi) {
            intentObj.putExtra("smstype", "abha_hindi_array");
            intentObj.putExtra("smsname", getString(R.string.title_abha_hindi));
            startActivity(intentObj);
        }
        else if(v == btn_manoj_hindi) {
            intentObj.putExtra("smstype", "manoj_hindi_array");
            intentObj.putExtra("smsname", getString(R.string.title_manoj_hindi));
            startActivity(intentObj);
        }
        else if(v == btn_suresh_hindi) {
            intentObj.putExtra("smstype", "suresh_hindi_array");
            intentObj.putExtra("smsname", getString(R.string.title_suresh_hindi));
            startActivity(intentObj);
        }
        else if(v == btn_shayarisangrah) {
            // If the package is absent, the install dialog is offered; otherwise the open dialog
            // is shown.
            if (!appInstalledOrNot("com.example.shayaribook")) {
                new AlertDialog.Builder(this)
                        .setIcon(R.drawable.shayari_book)
                        .setTitle("Install ShayariBook?")
                        .setMessage("You do not have Shayari Book in your device, Do you want to install it ?")
                        .setPositiveButton("Install", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                String installPackageName = "com.example.shayaribook";
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("market://details?id=" + installPackageName));
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("Not Now", null)
                        .show();
            }
            else {
                // Reached only when the install check found the package.
                new AlertDialog.Builder(this)
                        .setIcon(R.drawable.shayari_book)
                        .setTitle("Open ?")
                        .setMessage("Do you want to Open ShayariBook ?")
                        .setPositiveButton("Open", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Fetches the package's launcher intent and starts it directly.
                                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.example.shayaribook");
                                startActivity(launchIntent);
                            }
                        })
                        .setNegativeButton("Not Now", null)
                        .show();
            }
      }
        else if(v == btn_smssangrah) {
            // Same install-or-open flow, keyed on a different package name and icon.
            if (!appInstalledOrNot("com.example.smsbook")) {
                new AlertDialog.Builder(this)
                        .setIcon(R.drawable.sms_book)
                        .setTitle("Install ?")
                        .setMessage("SMS Book has been separated into a new app. Please Install it.")
                        .setPositiveButton("Install", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // This name must match both the install check above and the launch
                                // lookup below.
                                String installPackageName = "com.example.smsbook";
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("market://details?id=" + installPackageName));
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("Not Now", null)
                        .show();
            }
            else {
                new AlertDialog.Builder(this)
                        .setIcon(R.drawable.sms_book)
                        .setTitle("Open ?")
                        .setMessage("Do you want to open SMS Book ?")
                        .setPositiveButton("Open", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Launches the package that the install check just confirmed.
                                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.example.smsbook");
                                startActivity(launchIntent);
                            }
                        })
                        .setNegativeButton("Not Now", null)
                        .show();
            }
        }
        else if(v == btn_quotes_hindi){

            // Third install-or-open branch. Its package name is repeated in three places that must
            // stay identical.
            if (!appInstalledOrNot("com.example.quotebook")) {
                new AlertDialog.Builder(this)
                        .setIcon(R.drawable.quote_book)
                        .setTitle("Install ?")
                        .setMessage("Quote Book has been separated into a new app. Please Install it.")
                        .setPositiveButton("Install", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Store listing for the package that was reported missing.
                                String installPackageName = "com.example.quotebook";
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("market://details?id=" + installPackageName));
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("Not Now", null)
                        .show();
            }
            else {
                new AlertDialog.Builder(this)
                        .setIcon(R.drawable.quote_book)
                        .setTitle("Open ?")
                        .setMessage("Do you want to open Quote Book ?")
                        .setPositiveButton("Open", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Looks up and starts the launcher intent for the installed
                                // package.
                                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.example.quotebook");
                                startActivity(launchIntent);
                            }
                        })
                        .setNegativeButton("Not Now", null)
                        .show();
            }
        }
    }

    /**
     * Private copy of the same helper in PoetActivity. It returns true when PackageManager finds
     * the package and false otherwise.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            // Only whether this call succeeds matters; the returned info is discarded.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Returning false lets the event continue to other handlers instead of consuming it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

}
