// Stand-in for RxHttp (not served): p is a GET request to baseUrl + path with query parameters.
// The base url comes from NetworkSetup through setBaseUrl.
package k.f.i;

import java.util.LinkedHashMap;
import java.util.Map;

public class p {

    static String baseUrl;

    final String path;
    final Map<String, Object> query = new LinkedHashMap<>();

    p(String path) {
        this.path = path;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** A GET request for baseUrl + path. */
    public static p n(String path) {
        return new r(path);
    }

    /** Adds a query parameter. */
    public p d(String key, Object value) {
        query.put(key, value);
        return this;
    }
}
