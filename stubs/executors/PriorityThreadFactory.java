// Stand-in for firebase-common's CustomThreadFactory (under its renamed name).
package executors;

import android.os.StrictMode;

public class PriorityThreadFactory {
    public int threadPriority;
    public StrictMode.ThreadPolicy threadPolicy;
}
