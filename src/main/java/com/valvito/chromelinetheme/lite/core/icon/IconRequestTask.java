package com.valvito.chromelinetheme.lite.core.icon;

import java.util.ArrayList;

/**
 * The icon loading task and the drawable ids it loaded: every icon, and each Icons tab's icons.
 * The lists are null until the task has run.
 */
public final class IconRequestTask {

    /**
     * The lists below are assigned on this task's worker thread, with cachedIcons set after all
     * six sections.
     */
    public static IconRequestCallback task;

    public static ArrayList<Integer> cachedIcons;
    public static ArrayList<Integer> section1Icons;
    public static ArrayList<Integer> section2Icons;
    public static ArrayList<Integer> section3Icons;
    public static ArrayList<Integer> section4Icons;
    public static ArrayList<Integer> section5Icons;
    public static ArrayList<Integer> section6Icons;
}
