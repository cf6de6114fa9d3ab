/*
 * One process-wide flag, false until code elsewhere sets it.
 */
package com.valvito.chromelinetheme.lite.fragment.state;

public final class ClickFlags {

    public static boolean enabled = false;

}
