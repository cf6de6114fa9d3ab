package com.valvito.chromelinetheme.lite.core.icon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

/**
 * Returns a picked icon to the launcher that asked for it, then finishes the activity.
 */
public final class IconApplier {

    /**
     * Fills both the "icon" bitmap and the shortcut icon resource, so a launcher that reads either
     * form gets the icon.
     */
    public static void apply(Activity activity, int id) {
        Intent intent = new Intent();
        intent.putExtra("icon", BitmapFactory.decodeResource(activity.getResources(), id));
        intent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE",
                Intent.ShortcutIconResource.fromContext(activity, id));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
