// Stand-in for play-services-location's internal listener holder (renamed TileHolder).
package app.dispatch;

public class TileHolder {
	public boolean active = true;
}
