// Stand-in for play-services-location's internal removal callback (renamed RemovalCallback).
package app.dispatch;

public interface RemovalCallback {
	void zza();
}
