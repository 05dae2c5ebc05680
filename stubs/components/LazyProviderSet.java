// Stand-in for firebase-components' LazySet (under its renamed name).
package components;

import com.google.firebase.inject.Provider;

import java.util.Set;

public class LazyProviderSet {
    public volatile Set values;
    public volatile Set<Provider> providers;
}
