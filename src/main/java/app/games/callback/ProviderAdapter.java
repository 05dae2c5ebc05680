/*
 * Holds a zzan provider given at construction and returns that same instance from every zzb call.
 */
package app.games.callback;

import com.google.android.gms.games.internal.zzb;
import com.google.android.gms.internal.games_v2.zzan;

public final class ProviderAdapter extends zzb {
    public final zzan provider;

    public ProviderAdapter(zzan provider) {
        super();
        this.provider = provider;
    }

    @Override
    public final zzan zzb() {
        return this.provider;
    }
}
