/*
 * When zzm is called, passes zzp.zza(0) to the holder, whose setResult ignores its argument.
 */
package app.games.callback;

import com.google.android.gms.games.zzp;

public final class SignOutResultCallback extends BaseResultCallback {
    public SignOutResultCallback(SignOutResultHolder signOutResultHolder) {
        super(signOutResultHolder);
    }

    @Override
    public final void zzm() {
        this.resultHolder.setResult(zzp.zza(0));
    }
}
