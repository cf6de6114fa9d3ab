package com.valvito.chromelinetheme.lite.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.valvito.chromelinetheme.lite.R;

/**
 * Sends a launcher's apply-icon-pack intent for this app, or opens the launcher's store page when
 * the launcher is not installed.
 */
public final class LauncherIntents {

    public static String getInstallStatus(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return "Installed";
        } catch (PackageManager.NameNotFoundException e) {
            return "Not Installed";
        }
    }

    public static void applyAction(Activity a) {
        apply(a, "com.actionlauncher.playstore",
                launch().putExtra("apply_icon_pack", a.getPackageName()));
    }

    public static void applyAdw(Activity a) {
        apply(a, "org.adw.launcher",
                new Intent("org.adw.launcher.SET_THEME")
                        .putExtra("org.adw.launcher.theme.NAME", a.getPackageName()));
    }

    public static void applyAdwEx(Activity a) {
        apply(a, "org.adwfreak.launcher",
                new Intent("org.adw.launcher.SET_THEME")
                        .putExtra("org.adw.launcher.theme.NAME", a.getPackageName()));
    }

    public static void applyApex(Activity a) {
        apply(a, "com.anddoes.launcher",
                new Intent("com.anddoes.launcher.SET_THEME")
                        .putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", a.getPackageName()));
    }

    public static void applyAtom(Activity a) {
        apply(a, "com.dlto.atom.launcher",
                new Intent("com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS")
                        .putExtra("packageName", a.getPackageName()));
    }

    public static void applyAviate(Activity a) {
        apply(a, "com.tul.aviate",
                new Intent("com.tul.aviate.SET_THEME")
                        .putExtra("THEME_PACKAGE", a.getPackageName()));
    }

    public static void applyGo(Activity a) {
        apply(a, "com.gau.go.launcherex", goTheme(a));
    }

    public static void applyInspire(Activity a) {
        apply(a, "com.bam.android.inspirelauncher",
                new Intent("com.bam.android.inspirelauncher.action.ACTION_SET_THEME")
                        .putExtra("icon_pack_package", a.getPackageName()));
    }

    public static void applyKkLauncher(Activity a) {
        apply(a, "com.kk.launcher",
                new Intent("com.kk.launcher.APPLY_ICON_THEME")
                        .putExtra("com.kk.launcher.theme.EXTRA_PKG", a.getPackageName()));
    }

    public static void applyLucid(Activity a) {
        apply(a, "com.powerpoint45.launcher",
                new Intent("com.powerpoint45.action.APPLY_THEME")
                        .putExtra("icontheme", a.getPackageName()));
    }

    public static void applyNext(Activity a) {
        apply(a, "com.gtp.nextlauncher", goTheme(a));
    }

    public static void applyNine(Activity a) {
        apply(a, "com.gridappsinc.launcher",
                new Intent("com.gridappsinc.launcher.action.THEME")
                        .putExtra("iconpkg", a.getPackageName()));
    }

    public static void applyNova(Activity a) {
        apply(a, "com.teslacoilsw.launcher",
                new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME")
                        .putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO")
                        .putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", a.getPackageName()));
    }

    public static void applySolo(Activity a) {
        apply(a, "home.solo.launcher.free",
                new Intent("home.solo.launcher.free.APPLY_THEME")
                        .putExtra("EXTRA_THEMENAME", a.getString(R.string.app_name))
                        .putExtra("EXTRA_PACKAGENAME", a.getPackageName()));
    }

    public static void applySmart(Activity a) {
        apply(a, "ginlemon.flowerfree",
                new Intent("ginlemon.smartlauncher.setGSLTHEME")
                        .putExtra("package", a.getPackageName()));
    }

    public static void applyThemer(Activity a) {
        apply(a, "com.mycolorscreen.themer", launch());
    }

    public static void applyTsf(Activity a) {
        apply(a, "com.tsf.shell", launch());
    }

    public static void applyUnicorn(Activity a) {
        apply(a, "com.unicorn.launcher", launch());
    }

    // GO and Next take the same theme action.
    private static Intent goTheme(Activity a) {
        return new Intent("com.gau.go.launcherex.MyThemes.mythemeaction").putExtra("type", 1)
                .putExtra("pkgname", a.getPackageName());
    }

    // The launcher's own start screen (its package is set in apply).
    private static Intent launch() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private static void apply(Activity activity, String launcher, Intent intent) {
        if (getInstallStatus(activity, launcher).equals("Installed"))
            activity.startActivity(intent.setPackage(launcher));
        else
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + launcher)));
    }
}
