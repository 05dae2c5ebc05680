// Stand-in for firebase-iid's Store (renamed).
package instanceid;

import android.content.Context;
import android.content.SharedPreferences;

public class TokenStore {
	public final SharedPreferences preferences;

	public TokenStore(Context context) {
		this.preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
	}

	public static String createKey(String subtype, String audience, String scope) {
		return subtype + "|T|" + audience + "|" + scope;
	}
}
