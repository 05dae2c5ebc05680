// Stand-in for androidx's LocalBroadcastManager (minified: a() runs the pending broadcasts; none are sent here).
package androidx.localbroadcastmanager.content;

public final class LocalBroadcastManager {
    public void a() {
    }
}
