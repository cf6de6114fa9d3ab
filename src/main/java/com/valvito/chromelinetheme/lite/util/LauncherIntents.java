/*
 * Builds, for each supported launcher, the intent that asks it to apply this app as its icon
 * theme, then passes it to apply. apply sends it to that launcher's package or, if the package is
 * not installed, opens the launcher's store page. Most launchers get their own action plus an
 * extra carrying this package name. GO and Next share goTheme, while Action, Themer, TSF and
 * Unicorn use the plain start intent from launch.
 */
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

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, so only these two
     * strings come back. apply compares against "Installed", so both literals must stay in step.
     */
    public static String getInstallStatus(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return "Installed";
        } catch (PackageManager.NameNotFoundException e) {
            return "Not Installed";
        }
    }

    public static void applyAction(Activity activity) {
        // Action Launcher is sent its own start screen with this package in the apply_icon_pack
        // extra, not a theme action.
        apply(activity, "com.actionlauncher.playstore",
                launch().putExtra("apply_icon_pack", activity.getPackageName()));
    }

    public static void applyAdw(Activity activity) {
        apply(activity, "org.adw.launcher",
                new Intent("org.adw.launcher.SET_THEME")
                        .putExtra("org.adw.launcher.theme.NAME", activity.getPackageName()));
    }

    /**
     * Uses the same action and extra as applyAdw; only the target package differs, and apply's
     * setPackage decides which launcher receives it.
     */
    public static void applyAdwEx(Activity activity) {
        apply(activity, "org.adwfreak.launcher",
                new Intent("org.adw.launcher.SET_THEME")
                        .putExtra("org.adw.launcher.theme.NAME", activity.getPackageName()));
    }

    public static void applyApex(Activity activity) {
        apply(activity, "com.anddoes.launcher",
                new Intent("com.anddoes.launcher.SET_THEME")
                        .putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", activity.getPackageName()));
    }

    public static void applyAtom(Activity activity) {
        apply(activity, "com.dlto.atom.launcher",
                new Intent("com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS")
                        .putExtra("packageName", activity.getPackageName()));
    }

    public static void applyAviate(Activity activity) {
        apply(activity, "com.tul.aviate",
                new Intent("com.tul.aviate.SET_THEME")
                        .putExtra("THEME_PACKAGE", activity.getPackageName()));
    }

    public static void applyGo(Activity activity) {
        // GO uses the shared goTheme intent, addressed to its own package.
        apply(activity, "com.gau.go.launcherex", goTheme(activity));
    }

    public static void applyInspire(Activity activity) {
        apply(activity, "com.bam.android.inspirelauncher",
                new Intent("com.bam.android.inspirelauncher.action.ACTION_SET_THEME")
                        .putExtra("icon_pack_package", activity.getPackageName()));
    }

    public static void applyKkLauncher(Activity activity) {
        apply(activity, "com.kk.launcher",
                new Intent("com.kk.launcher.APPLY_ICON_THEME")
                        .putExtra("com.kk.launcher.theme.EXTRA_PKG", activity.getPackageName()));
    }

    public static void applyLucid(Activity activity) {
        apply(activity, "com.powerpoint45.launcher",
                new Intent("com.powerpoint45.action.APPLY_THEME")
                        .putExtra("icontheme", activity.getPackageName()));
    }

    public static void applyNext(Activity activity) {
        apply(activity, "com.gtp.nextlauncher", goTheme(activity));
    }

    public static void applyNine(Activity activity) {
        apply(activity, "com.gridappsinc.launcher",
                new Intent("com.gridappsinc.launcher.action.THEME")
                        .putExtra("iconpkg", activity.getPackageName()));
    }

    public static void applyNova(Activity activity) {
        // Nova takes two extras: the theme type "GO" and this package.
        apply(activity, "com.teslacoilsw.launcher",
                new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME")
                        .putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO")
                        .putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", activity.getPackageName()));
    }

    public static void applySolo(Activity activity) {
        // Solo also receives a display name, read from the app_name string.
        apply(activity, "home.solo.launcher.free",
                new Intent("home.solo.launcher.free.APPLY_THEME")
                        .putExtra("EXTRA_THEMENAME", activity.getString(R.string.app_name))
                        .putExtra("EXTRA_PACKAGENAME", activity.getPackageName()));
    }

    public static void applySmart(Activity activity) {
        apply(activity, "ginlemon.flowerfree",
                new Intent("ginlemon.smartlauncher.setGSLTHEME")
                        .putExtra("package", activity.getPackageName()));
    }

    public static void applyThemer(Activity activity) {
        // Themer, TSF and Unicorn are only opened; no extra names this pack.
        apply(activity, "com.mycolorscreen.themer", launch());
    }

    public static void applyTsf(Activity activity) {
        apply(activity, "com.tsf.shell", launch());
    }

    public static void applyUnicorn(Activity activity) {
        apply(activity, "com.unicorn.launcher", launch());
    }

    // GO and Next take the same theme action.
    private static Intent goTheme(Activity activity) {
        // The type extra of 1 and pkgname are the same for GO and Next, and only the package set
        // in apply tells the two apart.
        return new Intent("com.gau.go.launcherex.MyThemes.mythemeaction").putExtra("type", 1)
                .putExtra("pkgname", activity.getPackageName());
    }

    // The launcher's own start screen (its package is set in apply).
    private static Intent launch() {
        // The intent has no package yet, so it is not tied to any one launcher until apply calls
        // setPackage.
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
