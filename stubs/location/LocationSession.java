// Stand-in for androidx.core LocationManagerCompat's GnssMeasurementsTransport (renamed).
package location;

import android.location.GnssMeasurementsEvent;

import java.util.concurrent.Executor;

public class LocationSession {
    public volatile Executor executor;
    public GnssMeasurementsEvent.Callback callback;
}
