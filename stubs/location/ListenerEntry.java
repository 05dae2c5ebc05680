// Stand-in for androidx.core LocationManagerCompat's listener entry (an internal under a renamed package).
package location;

import android.location.LocationListener;

public class ListenerEntry {
	public LocationListener listener;
}
