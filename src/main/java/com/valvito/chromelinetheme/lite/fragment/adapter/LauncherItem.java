/*
 * Data for one launcher card, read by LauncherAdapter; installed serves as both the shown text and
 * the value compared with "Installed".
 */
package com.valvito.chromelinetheme.lite.fragment.adapter;

public final class LauncherItem {

    String title;
    String content;
    String installed;
    int iconRes;

    public LauncherItem(String title, int iconRes, String content, String installed) {
        this.title = title;
        this.iconRes = iconRes;
        this.content = content;
        this.installed = installed;
    }
}
