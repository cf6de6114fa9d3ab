package com.valvito.chromelinetheme.lite.fragment.adapter;

/**
 * Plain data holder for one help-spinner launcher; name and title both hold the launcher's name
 * (the help screen reads name, the spinner adapter reads title).
 */
public final class HelpLauncherItem {

    public String name;
    public String title;
    public int iconRes;
    public int largeIconId;
    public String details;
    public String iconDetails;

    /**
     * Arguments are stored as given, nulls included. title starts equal to name but is a separate
     * public field.
     */
    public HelpLauncherItem(String name, int iconRes, int largeIconId, String details, String iconDetails) {
        this.name = name;
        this.title = name;
        this.iconRes = iconRes;
        this.largeIconId = largeIconId;
        this.details = details;
        this.iconDetails = iconDetails;
    }
}
