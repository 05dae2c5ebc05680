// Stand-in for play-services-location's internal removal callback (renamed ResultCallback).
package app.dispatch;

public interface ResultCallback {
	void zza();
}
