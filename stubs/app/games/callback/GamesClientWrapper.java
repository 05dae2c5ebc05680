// Stand-in for Play Games v2's wrapper of the games client (a games_v2 zzaj).
package app.games.callback;

import com.google.android.gms.games.internal.zzaj;

public final class GamesClientWrapper extends com.google.android.gms.internal.games_v2.zzaj {
	public GamesClientWrapper(zzaj client) {
	}
}
