// Stand-in for firebase-functions' FunctionsComponent (renamed).
package injection;

import com.google.firebase.functions.FunctionsComponent;

public interface FunctionsGraph extends FunctionsComponent {
}
