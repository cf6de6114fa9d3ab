/*
 * Loads a font from the assets/fonts folder and writes it into the static Typeface field the
 * caller names, so later reads of that field get the new font.
 */
package com.valvito.chromelinetheme.lite.util;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * Replaces one of Typeface's static typefaces (DEFAULT, SERIF, ...) by a font from assets/fonts.
 */
public final class ThemeFontLoader {

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String assetName) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/" + assetName);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            // The null target means a static field is being set. A wrong field name surfaces as a
            // RuntimeException.
            field.set(null, font);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
