// Stand-in for firebase-iid's Store.Token.encode (renamed).
package instanceid;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenFactory {
	public static String encode(String token, long timestamp, String appVersion) {
		try {
			JSONObject json = new JSONObject();
			json.put("token", token);
			json.put("appVersion", appVersion);
			json.put("timestamp", timestamp);
			return json.toString();
		} catch (JSONException e) {
			return null;
		}
	}
}
