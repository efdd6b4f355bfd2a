// Stand-in for RxHttp (not served): RxHttp is a GET request to baseUrl + path with query parameters.
// The base url comes from NetworkSetup through setBaseUrl.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

public class RxHttp {

    static String baseUrl;

    final String path;
    final Map<String, Object> query = new LinkedHashMap<>();

    RxHttp(String path) {
        this.path = path;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** A GET request for baseUrl + path. */
    public static RxHttp get(String path) {
        // Unlike RxHttp's get, this takes no format arguments for the path.
        return new RxHttpNoBodyParam(path);
    }

    /** Adds a query parameter. */
    public RxHttp add(String key, Object value) {
        query.put(key, value);
        return this;
    }
}
