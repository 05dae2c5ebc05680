// Stand-in for profileinstaller's Handler28Impl (under its renamed name).
package app.util;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
