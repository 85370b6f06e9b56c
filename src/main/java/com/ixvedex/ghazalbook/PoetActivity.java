/*
 * Shows a screen of poet buttons with a banner ad and sends each tap either to LoveQuotesActivity
 * or to another installed package. onCreate sets the layout, starts the ad load, finds the fifteen
 * buttons and registers the activity itself as their click listener. onClick compares the tapped
 * view by reference against the button fields. Twelve poet buttons start LoveQuotesActivity with a
 * key and a display name as extras. The last three open a dialog that either links to a store
 * listing or launches the package, depending on what appInstalledOrNot reports.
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

public class PoetActivity extends Activity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Each button field is assigned in onCreate and read in onClick, where it is matched by
     * reference, so the fields must be set before any click can arrive.
     */
    Button btn_rana;
    Button btn_viswas;
    Button btn_indori;
    Button btn_faraz;
    Button btn_gulzar;
    Button btn_bashir;
    Button btn_shifayi;
    Button btn_fazli;
    Button btn_ghalib;
    Button btn_abha;
    Button btn_manoj;
    Button btn_suresh;
    /**
     * The last three buttons never start LoveQuotesActivity; each leads to a confirmation dialog
     * about a separate package.
     */
    Button btn_shayari;
    Button btn_sms;
    Button btn_quotes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById call; otherwise every lookup below
        // returns null and the listener registration throws.
        setContentView(R.layout.poet_list);

        // Declared final because the anonymous AdListener below reads it.
        final AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading runs asynchronously, so the banner keeps the visibility declared in the layout
        // until one of the listener callbacks runs.
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // A filled ad makes the banner visible.
                mAdView.setVisibility(View.VISIBLE);
            }

            public void onAdFailedToLoad(int errorCode) {
                // On failure the banner is set to GONE rather than INVISIBLE, so it takes no space
                // in the layout.
                mAdView.setVisibility(View.GONE);
            }
        });

        // Each id must exist in poet_list. A missing id leaves its field null, and the matching
        // setOnClickListener call below then throws a NullPointerException.
        btn_rana = (Button) findViewById(R.id.btn_rana);
        btn_viswas = (Button) findViewById(R.id.btn_viswas);
        btn_indori = (Button) findViewById(R.id.btn_indori);
        btn_faraz = (Button) findViewById(R.id.btn_faraz);
        btn_gulzar = (Button) findViewById(R.id.btn_gulzar);
        btn_bashir = (Button) findViewById(R.id.btn_bashir);
        btn_shifayi = (Button) findViewById(R.id.btn_shifayi);
        btn_fazli = (Button) findViewById(R.id.btn_fazli);
        btn_ghalib = (Button) findViewById(R.id.btn_ghalib);
        btn_abha = (Button) findViewById(R.id.btn_abha);
        btn_manoj = (Button) findViewById(R.id.btn_manoj);
        btn_suresh = (Button) findViewById(R.id.btn_suresh);
        btn_shayari = (Button) findViewById(R.id.btn_shayari);
        btn_sms = (Button) findViewById(R.id.btn_sms);
        // The id here is btn_quote, without the trailing s used in the field name.
        btn_quotes = (Button) findViewById(R.id.btn_quote);

        // All fifteen buttons share this activity as listener, which makes onClick the single
        // dispatch point for the screen.
        btn_rana.setOnClickListener(this);
        btn_viswas.setOnClickListener(this);
        btn_indori.setOnClickListener(this);
        btn_faraz.setOnClickListener(this);
        btn_gulzar.setOnClickListener(this);
        btn_bashir.setOnClickListener(this);
        btn_shifayi.setOnClickListener(this);
        btn_fazli.setOnClickListener(this);
        btn_ghalib.setOnClickListener(this);
        btn_abha.setOnClickListener(this);
        btn_manoj.setOnClickListener(this);
        btn_suresh.setOnClickListener(this);
        btn_shayari.setOnClickListener(this);
        btn_sms.setOnClickListener(this);
        btn_quotes.setOnClickListener(this);

    }

    /**
     * Builds one explicit intent up front and fills it according to which button was tapped. For
     * the three package buttons this intent is built but never started.
     */
    public void onClick(View v) {

        Intent intentObj=new Intent(this, LoveQuotesActivity.class);

        // "smstype" carries a string key and "smsname" the heading text; both go to
        // LoveQuotesActivity as plain string extras.
        if(v == btn_rana) {
            intentObj.putExtra("smstype", "rana_hinglish_array");
            intentObj.putExtra("smsname", "Munawwar Rana");
            startActivity(intentObj);
        }
        // This test starts a new chain, but a tap on the first button fails every comparison below
        // it, so each poet tap starts exactly one activity.
        if(v == btn_viswas) {
            intentObj.putExtra("smstype", "viswas_hinglish_array");
            intentObj.putExtra("smsname", "Kumar Viswas");
            startActivity(intentObj);
        }
        else if(v == btn_indori) {
            intentObj.putExtra("smstype", "indori_hinglish_array");
            intentObj.putExtra("smsname", "Rahat Indori");
            startActivity(intentObj);
        }
        else if(v == btn_faraz) {
            intentObj.putExtra("smstype", "faraz_hinglish_array");
            intentObj.putExtra("smsname", "Ahmad Faraz");
            startActivity(intentObj);
        }
        else if(v == btn_gulzar) {
            intentObj.putExtra("smstype", "gulzar_hinglish_array");
            intentObj.putExtra("smsname", "Gulzar");
            startActivity(intentObj);
        }
        else if(v == btn_bashir) {
            intentObj.putExtra("smstype", "bashir_hinglish_array");
            intentObj.putExtra("smsname", "Bashir Badr");
            startActivity(intentObj);
        }
        else if(v == btn_shifayi) {
            // Only this key begins with a capital letter; extra values are matched as exact
            // strings, so the spelling must be kept as it is.
            intentObj.putExtra("smstype", "Shifayi_hinglish_array");
            intentObj.putExtra("smsname", "Qateel Shifayi");
            startActivity(intentObj);
        }
        else if(v == btn_fazli) {
            intentObj.putExtra("smstype", "fazli_hinglish_array");
            intentObj.putExtra("smsname", "Nida Fazli");
            startActivity(intentObj);
        }
        else if(v == btn_ghalib) {
            intentObj.putExtra("smstype", "ghalib_hinglish_array");
            intentObj.putExtra("smsname", "Mirza Ghalib");
            startActivity(intentObj);
        }
        else if(v == btn_abha) {
            intentObj.putExtra("smstype", "abha_hinglish_array");
            intentObj.putExtra("smsname", "Abha Chandra");
            startActivity(intentObj);
        }
        else if(v == btn_manoj) {
            intentObj.putExtra("smstype", "manoj_hinglish_array");
            intentObj.putExtra("smsname", "Manoj Singh");
            startActivity(intentObj);
        }
        else if(v == btn_suresh) {
            intentObj.putExtra("smstype", "suresh_hinglish_array");
            intentObj.putExtra("smsname", "Suresh Sangwan");
            startActivity(intentObj);
        }
        else if(v == btn_shayari) {
            // The install check picks between two dialogs: one offering the store listing and one
            // offering to launch the package.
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
                new AlertDialog.Builder(this)
                        .setIcon(R.drawable.shayari_book)
                        .setTitle("Open ?")
                        .setMessage("Do you want to Open ShayariBook ?")
                        .setPositiveButton("Open", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Asks the package manager for the named package's launcher
                                // intent. This branch is reached only after appInstalledOrNot
                                // returned true for the same name.
                                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.example.shayaribook");
                                startActivity(launchIntent);
                            }
                        })
                        .setNegativeButton("Not Now", null)
                        .show();
            }
      }
        else if(v == btn_sms) {
            // Same install-or-open pattern as the previous branch, with its own package name, icon
            // and wording.
            if (!appInstalledOrNot("com.example.smsbook")) {
                new AlertDialog.Builder(this)
                        .setIcon(R.drawable.sms_book)
                        .setTitle("Install ?")
                        .setMessage("SMS Book has been separated into a new app. Please Install it.")
                        .setPositiveButton("Install", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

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
                                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.example.smsbook");
                                startActivity(launchIntent);
                            }
                        })
                        .setNegativeButton("Not Now", null)
                        .show();
            }
        }
        else if(v == btn_quotes){

            // The package name appears three times in this branch: in the install check, the store
            // link and the launch lookup. All three must agree or the dialogs act on different
            // packages.
            if (!appInstalledOrNot("com.example.quotebook")) {
                new AlertDialog.Builder(this)
                        .setIcon(R.drawable.quote_book)
                        .setTitle("Install ?")
                        .setMessage("Quote Book has been separated into a new app. Please Install it.")
                        .setPositiveButton("Install", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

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
     * Reports whether a package is installed by asking PackageManager for its info. Any successful
     * lookup yields true. GET_ACTIVITIES adds activity entries to the result, but only whether a
     * result comes back matters here.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Returning false leaves the touch event unconsumed, so normal click handling still applies to
     * any view that uses this listener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

}
