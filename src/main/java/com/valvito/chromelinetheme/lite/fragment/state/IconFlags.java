package com.valvito.chromelinetheme.lite.fragment.state;

/**
 * Global flag deciding whether clicking an icon in the
 * {@link com.valvito.chromelinetheme.lite.fragment.state.icons.IconGridFragment} applies it
 * instead of showing its name.
 */
public final class IconFlags {

    /**
     * Read by IconGridFragment only when its grid is built, so changing it later affects only
     * grids built afterwards.
     */
    public static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        IconFlags.enabled = enabled;
    }

}
