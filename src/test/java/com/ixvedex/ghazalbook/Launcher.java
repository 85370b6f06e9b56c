/*
 * Drives the app under Robolectric from system properties: start() registers each package named in
 * -Dinstalled, opens the app's own launcher entry whose simple class name matches -Dactivity, then
 * runs each -Dtap step in order. Each step goes through tap(), which clicks a visible button or
 * swipes the pager, runs the main looper, opens any activity the click started inside the app as
 * the new screen, and only logs starts aimed elsewhere. The field screen holds the activity being
 * driven, and print() dumps its visible texts after every step.
 */
package com.ixvedex.ghazalbook;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: does a phone's part for the app under Robolectric. Run it with
 * mvn -B -q test -Dtest=Launcher [-Dactivity=PoetActivityHindi] [-Dinstalled=pkg,...] [-Dtap=label,swipe,...]
 * It opens the launcher entry that -Dactivity names, taps each -Dtap label in turn and prints the
 * screen after each step. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    private Activity screen;

    @Test
    public void start() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // An unset property gives "", which splits into one empty item that the isEmpty check
        // skips; packages are installed before the first screen is created.
        for (String pkg : System.getProperty("installed", "").split(",")) {
            if (!pkg.isEmpty()) {
                install(pm, pkg);
            }
        }
        String name = System.getProperty("activity", "PoetActivity");
        List<String> entries = new ArrayList<>();
        for (ResolveInfo info : launcherEntries(pm)) {
            // Keeps the text after the last dot, so com.ixvedex.ghazalbook.PoetActivity is matched
            // as PoetActivity.
            String simpleName = info.activityInfo.name.substring(info.activityInfo.name.lastIndexOf('.') + 1);
            entries.add(simpleName);
            if (simpleName.equals(name)) {
                open(new Intent().setClassName(info.activityInfo.packageName, info.activityInfo.name));
            }
        }
        // Every entry name is still collected, so the failure lists what could have been chosen.
        if (screen == null) {
            fail("No launcher entry " + name + "; the entries are " + entries);
        }
        print();
        for (String label : System.getProperty("tap", "").split(",")) {
            if (!label.isEmpty()) {
                tap(label);
            }
        }
    }

    /**
     * Limits the MAIN/LAUNCHER query to this app's own package, so packages added by install()
     * never appear here.
     */
    static List<ResolveInfo> launcherEntries(PackageManager pm) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return pm.queryIntentActivities(main, 0);
    }

    /** Puts a package with a launcher activity on the device. */
    static void install(PackageManager pm, String pkg) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        ComponentName main = new ComponentName(pkg, pkg + ".MainActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).installPackage(info);
        shadowOf(pm).addActivityIfNotPresent(main);
        shadowOf(pm).addIntentFilterForActivity(main, filter);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        // The intent must carry an explicit component whose class is on the test classpath; idling
        // after setup() runs work posted during the lifecycle, such as AdView's failed-load
        // report.
        Class<? extends Activity> activity =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(activity, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(String label) throws Exception {
        System.out.println("> " + label);
        // "swipe" is a reserved label: it moves one page forward without animation, so the move is
        // done before the looper idles.
        if (label.equals("swipe")) {
            ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
            if (pager == null) {
                fail("Nothing to swipe on this screen");
            }
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        } else {
            View target = null;
            // Only Button views whose text equals the label exactly can match, the last match in
            // tree order wins, and an open dialog hides the screen below it.
            for (TextView view : visibleTexts(shownRoot())) {
                if (view instanceof Button && view.getText().toString().equals(label)) {
                    target = view;
                }
            }
            if (target == null) {
                fail("No \"" + label + "\" on the screen");
            }
            target.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so each start is handled once; a start with
        // no component falls back to the package set on the intent.
        Intent started = shadowOf(screen).getNextStartedActivity();
        if (started != null) {
            ComponentName component = started.getComponent();
            String pkg = component != null ? component.getPackageName() : started.getPackage();
            if (screen.getPackageName().equals(pkg)) {
                open(started);
            } else {
                System.out.println("-> intent: action=" + started.getAction() + " data="
                        + started.getData() + " package=" + pkg);
            }
        }
        print();
    }

    /** The showing dialog's window, or else the current screen's content. */
    private View shownRoot() {
        // The latest dialog is used only while it is showing; once it is dismissed, the screen's
        // content is shown again.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing()
                ? dialog.getWindow().getDecorView() : screen.findViewById(android.R.id.content);
    }

    private void print() {
        View root = shownRoot();
        System.out.println(root == screen.findViewById(android.R.id.content)
                ? "== " + screen.getTitle() : "== dialog over " + screen.getTitle());
        for (TextView view : visibleTexts(root)) {
            if (view.getText().length() > 0) {
                System.out.println(view instanceof Button ? "[" + view.getText() + "]" : view.getText());
            }
        }
    }

    /** The visible text views in order, of a ViewPager only its current page. */
    private static List<TextView> visibleTexts(View view) {
        // Walks the tree depth first in child order, and a view that isn't VISIBLE hides its whole
        // subtree. In a ViewPager only the child whose left edge equals the pager's scroll offset
        // is kept, which is the page now in view: with 1080-pixel pages and no padding, page 1 has
        // scrollX 1080, and only the child at left 1080 passes.
        List<TextView> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (!(group instanceof ViewPager) || child.getLeft() == group.getScrollX()) {
                    texts.addAll(visibleTexts(child));
                }
            }
        }
        return texts;
    }
}
