/*
 * Starts an activity from a Quick Settings tile with an Intent and collapses the shade. The
 * @DoNotInline call is kept in its own class.
 */
package tile;

import android.content.Intent;
import android.service.quicksettings.TileService;

import androidx.annotation.DoNotInline;

public abstract class TileActivityStarter {

    @DoNotInline
    public static void startIntentFromTile(TileService tileService, Intent intent) {
        tileService.startActivityAndCollapse(intent);
    }
}
