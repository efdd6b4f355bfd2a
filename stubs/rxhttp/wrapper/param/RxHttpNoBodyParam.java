// Stand-in for RxHttp (not served): RxHttpNoBodyParam sends its request with OkHttp on
// Schedulers.io() and parses the JSON answer with Gson. An HTTP error status or a failed connection is an error.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RxHttpNoBodyParam extends RxHttp {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    RxHttpNoBodyParam(String path) {
        super(path);
    }

    /** The answer parsed into type, sent when subscribed. */
    public <T> Observable<T> asClass(Class<T> type) {
        HttpUrl.Builder url = HttpUrl.get(baseUrl).resolve(path).newBuilder();
        for (Map.Entry<String, Object> entry : query.entrySet()) {
            url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request request = new Request.Builder().url(url.build()).get().build();
        Observable<T> observable = Observable.fromCallable(() -> {
            try (Response response = CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    // An unsuccessful status fails with a plain IOException here, where RxHttp
                    // signals its HttpStatusCodeException.
                    throw new IOException("HTTP " + response.code() + " " + request.url());
                }
                return GSON.fromJson(response.body().string(), type);
            }
        });
        return observable.subscribeOn(Schedulers.io());
    }
}
