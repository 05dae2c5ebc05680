/*
 * Carries one boolean and a kind selector and applies the boolean in one of two ways. As a
 * GameAnalytics IBlock, execute() changes the setting picked by kind, and getName() returns the
 * matching label. As a Play services RemoteCall, accept() ignores kind, passes the flag to the
 * client through zzI and completes the task with a null result. For each kind from 0 to 4, and for
 * the default, the name and the action line up.
 */
package receiver;

import android.os.RemoteException;

import com.gameanalytics.sdk.GameAnalytics;
import com.gameanalytics.sdk.device.GADevice;
import com.gameanalytics.sdk.logging.GALogger;
import com.gameanalytics.sdk.state.GAState;
import com.gameanalytics.sdk.threading.IBlock;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AnalyticsSettingsBlock implements IBlock, RemoteCall {
    public final int kind;
    public final boolean enabled;

    /**
     * Parameter order is (enabled, kind), the reverse of the field declarations.
     */
    public AnalyticsSettingsBlock(boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public void accept(Object client, Object completionSource) throws RemoteException {
        ((zzaz) client).zzI(this.enabled);
        ((TaskCompletionSource) completionSource).setResult(null);
    }

    @Override
    public void execute() {
        switch (this.kind) {
            case 0:
                // The flag is applied only when GameAnalytics.b returns true for these arguments.
                // Otherwise the call does nothing.
                if (GameAnalytics.b("", false, true)) {
                    GADevice.setIsHacked(this.enabled);
                    return;
                }
                return;
            case 1:
                // Enabling sets the flag before logging and disabling logs before clearing it.
                // This order writes the confirmation message while the setting is on in both
                // cases. The same order is used for kinds 2 and 4.
                if (this.enabled) {
                    GALogger.setInfoLog(this.enabled);
                    GALogger.i("Info logging enabled");
                } else {
                    GALogger.i("Info logging disabled");
                    GALogger.setInfoLog(this.enabled);
                }
                return;
            case 2:
                if (this.enabled) {
                    GALogger.setAdvancedInfoLog(this.enabled);
                    GALogger.i("Verbose logging enabled");
                } else {
                    GALogger.i("Verbose logging disabled");
                    GALogger.setAdvancedInfoLog(this.enabled);
                }
                return;
            case 3:
                GAState.setManualSessionHandling(this.enabled);
                return;
            case 4:
                if (this.enabled) {
                    GAState.setEnableEventSubmission(this.enabled);
                    GALogger.i("Event submission enabled");
                } else {
                    GALogger.i("Event submission disabled");
                    GAState.setEnableEventSubmission(this.enabled);
                }
                return;
            default:
                // The default branch covers every kind outside 0 to 4. Here the condition is
                // inverted, so the flag is applied only when b returns false.
                if (!GameAnalytics.b("", true, false)) {
                    GAState.setAutoDetectAppVersion(this.enabled);
                    return;
                }
                return;
        }
    }

    @Override
    public String getName() {
        // Each label matches the execute() branch with the same kind, including the default.
        switch (this.kind) {
            case 0:
                return "configureIsHacked";
            case 1:
                return "setEnabledInfoLog";
            case 2:
                return "setEnabledVerboseLog";
            case 3:
                return "setEnabledManualSessionHandling";
            case 4:
                return "setEnabledEventSubmission";
            default:
                return "configureAutoDetectAppVersion";
        }
    }
}
