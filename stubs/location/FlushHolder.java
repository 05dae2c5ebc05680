// Stand-in for androidx.core LocationManagerCompat's flush listener holder (an internal under a renamed package).
package location;

public class FlushHolder {
	public ListenerEntry holder;
}
