// Stand-in for androidx.core LocationManagerCompat's measurement delivery lambda (renamed).
package gnss;

import android.location.GnssMeasurementsEvent;

public final class LocationHelper {
    public static void notifyMeasurements(GnssMeasurementsEvent.Callback callback, GnssMeasurementsEvent event) {
        callback.onGnssMeasurementsReceived(event);
    }
}
