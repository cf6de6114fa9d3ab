// Stand-in for the Muzei API's MuzeiArtSource: a service that answers the HANDLE_COMMAND intent
// (on the main thread) by calling onUpdate, keeps the published artwork (for this process) and
// schedules the next update as an alarm that sends command 1001 (next artwork) again.
package com.google.android.apps.muzei.api;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class MuzeiArtSource extends Service {
    public static final String ACTION_HANDLE_COMMAND = "com.google.android.apps.muzei.api.action.HANDLE_COMMAND";
    public static final String EXTRA_COMMAND_ID = "com.google.android.apps.muzei.api.extra.COMMAND_ID";
    public static final int BUILTIN_COMMAND_ID_NEXT_ARTWORK = 1001;

    private static Artwork currentArtwork;

    /**
     * reason: the command id that asked for the update.
     */
    protected abstract void onUpdate(int reason);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ACTION_HANDLE_COMMAND.equals(intent.getAction())) {
            // onUpdate runs on the main thread here; Muzei's source, an IntentService, runs it on
            // a worker thread.
            onUpdate(intent.getIntExtra(EXTRA_COMMAND_ID, 0));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final void publishArtwork(Artwork artwork) {
        currentArtwork = artwork;
    }

    public final Artwork getCurrentArtwork() {
        return currentArtwork;
    }

    public final void scheduleUpdate(long timeMillis) {
        Intent intent = new Intent(this, getClass()).setAction(ACTION_HANDLE_COMMAND)
                .putExtra(EXTRA_COMMAND_ID, BUILTIN_COMMAND_ID_NEXT_ARTWORK);
        PendingIntent pending = PendingIntent.getService(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC, timeMillis, pending);
    }
}
