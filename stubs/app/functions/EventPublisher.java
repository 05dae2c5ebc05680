// Stand-in for firebase-components' RestrictedComponentContainer.RestrictedPublisher (renamed).
package app.functions;

import com.google.firebase.events.Publisher;
import java.util.Set;

public final class EventPublisher implements Publisher {
	public EventPublisher(Set allowedPublishedEvents, Publisher delegate) {
	}
}
