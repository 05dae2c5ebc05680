// Stand-in for firebase-components' OptionalProvider (under its renamed name).
package components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class DeferredProvider {
    public static final Provider NOT_PROVIDED = () -> null;
    public Deferred.DeferredHandler handler;
    public volatile Provider delegate = NOT_PROVIDED;
}
