/*
 * Checks PluginClass against the four sample apps that UnityScriptExample installs before each
 * test. An icon is expected only for an app that has both a launcher activity and a bitmap icon,
 * while the system and category checks read each app's flags and category.
 */
package com.welraro.renneria.unitygetappicon;

import static org.junit.Assert.*;

import android.content.pm.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginClassTest {
    PackageManager pm;

    @Before
    public void installSampleApps() {
        pm = UnityScriptExample.installSampleApps();
    }

    ApplicationInfo app(String name) throws Exception {
        return pm.getApplicationInfo(name, 0);
    }

    @Test
    public void iconIsPngOfLaunchableAppWithBitmapIcon() throws Exception {
        // A PNG file starts with one non-text byte followed by the letters PNG, so bytes 1 to 3
        // decoded as text must read "PNG".
        assertEquals("PNG", new String(PluginClass.getIcon(pm, app("game")), 1, 3));
    }

    @Test
    public void iconIsNullWithoutLauncherActivityOrBitmapIcon() throws Exception {
        assertNull(PluginClass.getIcon(pm, app("nolauncher")));
        // "nolauncher" has a bitmap icon but no launcher activity, and "maps" is launchable but
        // has a plain ColorDrawable icon, so each misses one condition.
        assertNull(PluginClass.getIcon(pm, app("maps")));
    }

    @Test
    public void isSystemTellsSystemAppsApart() throws Exception {
        assertTrue(PluginClass.isSystem(app("system")));
        assertFalse(PluginClass.isSystem(app("game")));
    }

    @Test
    public void categoryChecksAnswerTheAppsCategory() throws Exception {
        assertTrue(PluginClass.isCatagoryGame(app("game")));
        assertTrue(PluginClass.isCatagoryAudio(app("nolauncher")));
        assertTrue(PluginClass.isCatagoryMaps(app("maps")));
        assertTrue(PluginClass.isCatagoryUndefined(app("system")));
    }
}
