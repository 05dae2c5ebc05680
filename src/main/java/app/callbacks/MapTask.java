/*
 * Defers a call on one stored HashMap: kind 0 hands it to hd.b and any other kind to hd.a.
 */
package app.callbacks;

import com.inmobi.media.hd;

import java.util.HashMap;

public final class MapTask implements Runnable {
    public final int kind;
    public final HashMap map;

    public MapTask(HashMap map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                hd.b(this.map);
                break;
            default:
                hd.a(this.map);
        }
    }
}
