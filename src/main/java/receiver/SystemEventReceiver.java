/*
 * Uses one BroadcastReceiver class for five unrelated handlers, chosen by the kind passed at
 * construction, so each registration must pass the kind that matches the intents it will receive.
 * Kind 0 forwards a GAPlatform value to the GameAnalytics thread. Kind 1 calls two static helpers
 * with the context. Kind 2 records HDMI audio plug state in a static field. Kind 3 completes a
 * pending future found by request ID. Any other kind tracks OUYA controllers in four player slots
 * as they are added and removed.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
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

public final class SystemEventReceiver extends BroadcastReceiver {
    public final int kind;

    public SystemEventReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                String s = GAPlatform.b();
                // The value is read here on the broadcast thread and then handed over to run on
                // GameAnalytics' own thread.
                GAThreading.performTaskOnGAThread(new AnalyticsStringBlock(s, 5));
                return;
            case 1:
                zzl.zzi();
                zzd.zza(context);
                return;
            case 2:
                if (AudioManager.ACTION_HDMI_AUDIO_PLUG.equals(intent.getAction())) {
                    int plugState = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, -1);
                    // Unplugged (0) is stored as 1 and plugged (1) as 2. A missing extra defaults
                    // to -1, and like any other value it leaves the stored state unchanged.
                    if (plugState == 0) {
                        zzfon.a = 1;
                        return;
                    } else if (plugState == 1) {
                        zzfon.a = 2;
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                try {
                    // Malformed JSON or a missing requestID throws JSONException, which is caught
                    // below and drops the broadcast without any log.
                    JSONObject payload = new JSONObject(intent.getStringExtra("returnPayload"));
                    String requestId = payload.getString("requestID");
                    if (DaemonReceiver.b.containsKey(requestId)) {
                        // The entry is removed before the future is completed, and a null value is
                        // ignored.
                        CompletableFuture future = (CompletableFuture) DaemonReceiver.b.remove(requestId);
                        if (future != null) {
                            com.google.android.gms.internal.auth.q_2.x(future, DaemonReceiver.a(requestId, payload));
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
                    int deviceId = intent.getIntExtra("DEVICE_ID", -1);
                    int playerNum = intent.getIntExtra("PLAYER_NUM", -1);
                    // Only slots 0 to 3 exist. A missing PLAYER_NUM defaults to -1 and is ignored,
                    // as is, for example, 4.
                    if (playerNum < 0 || playerNum >= 4) {
                        return;
                    }
                    OuyaController[] controllers = OuyaController.l;
                    // A slot that is already taken is logged and then overwritten with the new
                    // controller.
                    if (controllers[playerNum] != null) {
                        Log.e("OuyaController", "Controller already exists for player " + playerNum + "(new device id " + deviceId + ", prev device id " + controllers[playerNum].getDeviceId() + ")");
                    }
                    controllers[playerNum] = new OuyaController(deviceId);
                    return;
                } else if (intent.getAction().equals("tv.ouya.controller.removed")) {
                    int deviceId = intent.getIntExtra("DEVICE_ID", -1);
                    // Clears only the first slot whose device id matches. If DEVICE_ID is missing,
                    // -1 is compared against the stored ids.
                    for (int i = 0; i < 4; i++) {
                        OuyaController[] controllers = OuyaController.l;
                        OuyaController ouyaController = controllers[i];
                        if (ouyaController != null && ouyaController.getDeviceId() == deviceId) {
                            controllers[i] = null;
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
