package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.gamingservices.cloudgaming.DaemonReceiver;
import com.gameanalytics.sdk.GAPlatform;
import com.gameanalytics.sdk.threading.GAThreading;
import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.zzd;
import com.google.android.gms.internal.ads.zzfon;

import java.util.concurrent.CompletableFuture;

import org.json.JSONException;
import org.json.JSONObject;

import tv.ouya.console.api.OuyaController;

/**
 * One receiver class serves several broadcasts. Kind picks the handler, and any kind other than 0
 * to 3 handles controller added and removed actions.
 */
public final class SystemEventReceiver extends BroadcastReceiver {
    public final int kind;

    public SystemEventReceiver(int i) {
        this.kind = i;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                String s = GAPlatform.b();
                GAThreading.performTaskOnGAThread(new AnalyticsStringBlock(s, 5));
                return;
            case 1:
                // The intent is not read here; only the context is passed on.
                zzl.zzi();
                zzd.zza(context);
                return;
            case 2:
                // An unplugged state (0) stores 1 and a plugged state (1) stores 2. A missing
                // extra (-1) or any other value leaves zzfon.a unchanged.
                if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
                    int intExtra = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    if (intExtra == 0) {
                        zzfon.a = 1;
                        return;
                    } else if (intExtra == 1) {
                        zzfon.a = 2;
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                // A malformed payload or a missing requestID ends handling quietly, without
                // completing any future.
                try {
                    JSONObject jSONObject = new JSONObject(intent.getStringExtra("returnPayload"));
                    String string = jSONObject.getString("requestID");
                    // The entry is removed before completing, so each requestID completes its
                    // future at most once.
                    if (DaemonReceiver.b.containsKey(string)) {
                        CompletableFuture future = (CompletableFuture) DaemonReceiver.b.remove(string);
                        if (future != null) {
                            com.google.android.gms.internal.auth.q_2.x(future, DaemonReceiver.a(string, jSONObject));
                            return;
                        }
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    return;
                }
            default:
                if (intent.getAction().equals("tv.ouya.controller.added")) {
                    int intExtra2 = intent.getIntExtra("DEVICE_ID", -1);
                    int intExtra3 = intent.getIntExtra("PLAYER_NUM", -1);
                    // Player numbers outside 0 to 3, including the -1 default, are ignored. This
                    // matches the four slots scanned on removal.
                    if (intExtra3 < 0 || intExtra3 >= 4) {
                        return;
                    }
                    OuyaController[] ouyaControllerArr = OuyaController.l;
                    // An existing controller in the slot is only logged, then replaced.
                    if (ouyaControllerArr[intExtra3] != null) {
                        Log.e("OuyaController", "Controller already exists for player " + intExtra3 + "(new device id " + intExtra2 + ", prev device id " + ouyaControllerArr[intExtra3].getDeviceId() + ")");
                    }
                    ouyaControllerArr[intExtra3] = new OuyaController(intExtra2);
                    return;
                } else if (intent.getAction().equals("tv.ouya.controller.removed")) {
                    // Only the first slot with a matching device id is cleared. The -1 default
                    // matches only a controller created with id -1.
                    int intExtra4 = intent.getIntExtra("DEVICE_ID", -1);
                    for (int i = 0; i < 4; i++) {
                        OuyaController[] ouyaControllerArr2 = OuyaController.l;
                        OuyaController ouyaController = ouyaControllerArr2[i];
                        if (ouyaController != null && ouyaController.getDeviceId() == intExtra4) {
                            ouyaControllerArr2[i] = null;
                            return;
                        }
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
