// Stand-in for firebase-components' ComponentContainer default methods (renamed).
package app.functions;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import java.util.Set;

public final class ContainerDefaults {
	public static Set setOf(ComponentContainer container, Class cls) {
		return container.setOf(Qualified.unqualified(cls));
	}
}
