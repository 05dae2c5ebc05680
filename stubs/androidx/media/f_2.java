// Stand-in for androidx.media's ServiceBinderImpl disconnect request (minified): the service and the client's callbacks.
package androidx.media;

public final class f_2 {
    public MediaBrowserServiceCompat g;
    public Object d;
}
