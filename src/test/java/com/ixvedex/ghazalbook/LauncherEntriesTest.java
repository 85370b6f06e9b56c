/*
 * Checks that the app's launcher entries, as Launcher.launcherEntries lists them, are exactly
 * PoetActivity then PoetActivityHindi, by full class name and in that order, so -Dactivity can
 * pick either list.
 */
package com.ixvedex.ghazalbook;

import static org.junit.Assert.assertEquals;

import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherEntriesTest {

    @Test
    public void bothListsAreLauncherEntries() {
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : Launcher.launcherEntries(RuntimeEnvironment.getApplication().getPackageManager())) {
            names.add(info.activityInfo.name);
        }
        assertEquals(List.of(PoetActivity.class.getName(), PoetActivityHindi.class.getName()), names);
    }
}
