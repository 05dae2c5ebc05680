/*
 * Wraps a zzaj client so that each zza call returns a new GamesClientWrapper around that same
 * client, not a cached one.
 */
package app.games.callback;

import com.google.android.gms.games.internal.zzaj;
import com.google.android.gms.internal.games_v2.zzak;

public final class ClientAdapter extends zzak {
    public final zzaj client;

    public ClientAdapter(zzaj client) {
        super();
        this.client = client;
    }

    @Override
    public final com.google.android.gms.internal.games_v2.zzaj zza() {
        return new GamesClientWrapper(this.client);
    }
}
