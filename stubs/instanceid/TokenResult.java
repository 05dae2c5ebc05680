// Stand-in for firebase-iid's InstanceIdResultImpl (renamed).
package instanceid;

public final class TokenResult {
	public TokenResult(String id, String token) {
	}
}
