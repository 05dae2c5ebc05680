// Stand-in for play-services-location's internal listener holder (renamed LocationListenerHolder).
package app.dispatch;

public class LocationListenerHolder {
	public boolean active = true;
}
