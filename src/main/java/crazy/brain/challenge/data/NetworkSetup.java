/*
 * Sets the HTTP client's base URL once, before any request is made.
 */
package crazy.brain.challenge.data;

import android.content.Context;

import crazy.brain.challenge.R;

import rxhttp.wrapper.param.RxHttp;

/**
 * Points the HTTP client at the config server. The system property config.server.url wins over
 * the config_server_url string.
 */
public class NetworkSetup {

    public static void init(Context context) {
        String url = System.getProperty("config.server.url");
        // An empty property counts as absent, so the string resource is used.
        if (url == null || url.isEmpty()) {
            url = context.getString(R.string.config_server_url);
        }
        RxHttp.setBaseUrl(url);
    }
}
