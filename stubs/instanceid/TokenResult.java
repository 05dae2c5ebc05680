// Stand-in for firebase-iid's InstanceIdResultImpl (renamed).
package instanceid;

public final class TokenResult {
	public final String id;
	public final String token;

	public TokenResult(String id, String token) {
		this.id = id;
		this.token = token;
	}
}
