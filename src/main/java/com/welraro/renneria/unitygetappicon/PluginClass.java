/*
 * Turns an installed app's icon into PNG bytes and tests an app's system flag and declared
 * category. The caller supplies the PackageManager and ApplicationInfo, and no state is kept
 * between calls.
 */
package com.welraro.renneria.unitygetappicon;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

public class PluginClass {

    /**
     * Returns null instead of throwing, both on any exception and when the package has no launch
     * intent. An icon that is not a BitmapDrawable fails the cast and so also yields null.
     */
    public static byte[] getIcon(PackageManager pm, ApplicationInfo info) {
        byte[] b = null;
        try {
            Drawable drawable = pm.getApplicationIcon(info);
            Bitmap icon = ((BitmapDrawable) drawable).getBitmap();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 does not change the output.
            icon.compress(Bitmap.CompressFormat.PNG, 100, stream);
            b = stream.toByteArray();
            // Only apps that can be launched get an icon
            if (pm.getLaunchIntentForPackage(info.packageName) == null)
                b = null;
        } catch (Exception e) {
            b = null;
        }
        return b;
    }

    /**
     * Tests only the FLAG_SYSTEM bit; any other bits set in flags do not affect the result.
     */
    public static boolean isSystem(ApplicationInfo info) {
        return ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }

    /**
     * Each category check is an exact equality on one value, so an app matches at most one of
     * these methods.
     */
    public static boolean isCatagoryAudio(ApplicationInfo info) {
        return (info.category == ApplicationInfo.CATEGORY_AUDIO);
    }

    public static boolean isCatagoryUndefined(ApplicationInfo info) {
        return (info.category == ApplicationInfo.CATEGORY_UNDEFINED);
    }

    public static boolean isCatagoryImage(ApplicationInfo info) {
        return (info.category == ApplicationInfo.CATEGORY_IMAGE);
    }

    public static boolean isCatagoryVideo(ApplicationInfo info) {
        return (info.category == ApplicationInfo.CATEGORY_VIDEO);
    }

    public static boolean isCatagoryGame(ApplicationInfo info) {
        return (info.category == ApplicationInfo.CATEGORY_GAME);
    }

    public static boolean isCatagoryProductivity(ApplicationInfo info) {
        return (info.category == ApplicationInfo.CATEGORY_PRODUCTIVITY);
    }

    public static boolean isCatagoryMaps(ApplicationInfo info) {
        return (info.category == ApplicationInfo.CATEGORY_MAPS);
    }
}
