// Stand-in for cz.msebera httpclient-cache's CacheKeyGenerator.getVariantKey (renamed).
package cache;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HeaderElement;
import cz.msebera.android.httpclient.HttpRequest;
import cz.msebera.android.httpclient.client.cache.HttpCacheEntry;

public final class CacheKeys {
	public static String variantKey(HttpRequest request, HttpCacheEntry entry) {
		// Unlike the library, names stay unsorted and unencoded, only the first value counts, and
		// '&' follows each pair.
		StringBuilder key = new StringBuilder("{");
		for (Header vary : entry.getHeaders("Vary")) {
			for (HeaderElement element : vary.getElements()) {
				Header value = request.getFirstHeader(element.getName());
				key.append(element.getName()).append('=').append(value == null ? "" : value.getValue()).append('&');
			}
		}
		return key.append('}').toString();
	}
}
