// Stand-in for ads-adservices' TopicsManagerImplCommon: no ad services here, so getTopics gives nothing.
package androidx.privacysandbox.ads.adservices.topics;

import kotlin.coroutines.Continuation;

public class TopicsManagerImplCommon {
    public static Object a(TopicsManagerImplCommon manager, Object request, Continuation continuation) {
        return null;
    }
}
