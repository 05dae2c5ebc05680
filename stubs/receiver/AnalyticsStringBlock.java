// Stand-in for a GameAnalytics core IBlock (under its renamed name): logs the value it is given.
package receiver;

import com.gameanalytics.sdk.logging.GALogger;
import com.gameanalytics.sdk.threading.IBlock;

public final class AnalyticsStringBlock implements IBlock {
    public final String value;
    public final int kind;

    public AnalyticsStringBlock(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void execute() {
        GALogger.d(getName() + ": " + value);
    }

    @Override
    public String getName() {
        return "block" + kind;
    }
}
