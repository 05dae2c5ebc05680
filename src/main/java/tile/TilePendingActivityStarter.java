/*
 * Does the same as the Intent-based starter but takes a PendingIntent, again as an isolated
 * @DoNotInline static call.
 */
package tile;

import android.app.PendingIntent;
import android.service.quicksettings.TileService;

import androidx.annotation.DoNotInline;

public abstract class TilePendingActivityStarter {

    @DoNotInline
    public static void startPendingIntentFromTile(TileService tileService, PendingIntent pendingIntent) {
        tileService.startActivityAndCollapse(pendingIntent);
    }
}
