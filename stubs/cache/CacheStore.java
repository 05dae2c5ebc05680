// Stand-in for cz.msebera httpclient-cache's BasicHttpCache (renamed).
package cache;

import cz.msebera.android.httpclient.client.cache.HttpCacheEntry;
import java.util.HashMap;
import java.util.Map;

public class CacheStore {
	public HttpCacheEntry updateParentEntry(String requestId, HttpCacheEntry existing, HttpCacheEntry entry, String variantKey, String variantCacheKey) {
		HttpCacheEntry src = existing != null ? existing : entry;
		Map<String, String> variants = new HashMap<>(src.getVariantMap());
		variants.put(variantKey, variantCacheKey);
		// The requestId is ignored and the resource is shared, where the library copies it.
		return new HttpCacheEntry(src.getRequestDate(), src.getResponseDate(), src.getStatusLine(), src.getAllHeaders(), src.getResource(), variants);
	}
}
