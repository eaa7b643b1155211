/*
 * Fills Robolectric's package manager with four sample apps that differ in icon type, launcher
 * filter, system flag and category, then prints what PluginClass reports for each one.
 * installSampleApps is also the setup PluginClassTest runs before every test, so its assertions
 * depend on the app names and settings chosen here.
 */
package com.welraro.renneria.unitygetappicon;

import static android.content.pm.ApplicationInfo.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Stands in for the Unity script that loads this plug-in; Robolectric stands in for the phone. */
@RunWith(RobolectricTestRunner.class)
public class UnityScriptExample {

    static PackageManager installSampleApps() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // A 16 by 16 bitmap gives three apps a BitmapDrawable icon, while "maps" gets a
        // ColorDrawable instead.
        var bitmap = new BitmapDrawable(null, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        install(pm, "game", bitmap, true, 0, CATEGORY_GAME);
        install(pm, "system", bitmap, true, FLAG_SYSTEM, CATEGORY_UNDEFINED);
        install(pm, "nolauncher", bitmap, false, 0, CATEGORY_AUDIO);
        install(pm, "maps", new ColorDrawable(), true, 0, CATEGORY_MAPS);
        return pm;
    }

    static void install(PackageManager pm, String name, Drawable icon, boolean launcher, int flags, int category) {
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = name;
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.flags = flags;
        pkg.applicationInfo.category = category;
        shadowOf(pm).installPackage(pkg);
        shadowOf(pm).setApplicationIcon(name, icon);
        ComponentName main = new ComponentName(name, "Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        // Without the launcher category the filter matches only ACTION_MAIN, which leaves
        // "nolauncher" with no launcher activity.
        if (launcher) filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addActivityIfNotPresent(main);
        shadowOf(pm).addIntentFilterForActivity(main, filter);
    }

    @Test
    public void run() throws Exception {
        PackageManager pm = installSampleApps();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            byte[] icon = PluginClass.getIcon(pm, app);
            String category = "";
            // Every public method whose name starts with isCatagory is invoked statically on the
            // app, and when it returns true the rest of its name after those ten letters is
            // appended, so isCatagoryGame adds "Game"; several matches run together and no match
            // leaves the category empty.
            for (Method check : PluginClass.class.getMethods())
                if (check.getName().startsWith("isCatagory") && (boolean) check.invoke(null, app))
                    category += check.getName().substring(10);
            System.out.println(app.packageName + ": icon " + (icon == null ? "none" : icon.length + " bytes")
                    + ", system " + PluginClass.isSystem(app) + ", category " + category);
        }
    }
}
