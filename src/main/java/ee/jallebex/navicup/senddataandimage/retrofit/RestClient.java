package ee.jallebex.navicup.senddataandimage.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    public static APIService REST_CLIENT;
    /**
     * Must end in "/" or Retrofit.Builder.baseUrl throws. Relative endpoint paths are appended
     * after it.
     */
    private static final String BASE_URL = "https://service.example/public/app/";
    /**
     * The server's address as a setting: when the system property navicup.server is set (for
     * example http://127.0.0.1:8089), every call, to both the service and the api host, goes to
     * that address with its path unchanged. Unset, the addresses above are used.
     */
    public static final String SERVER_SETTING = "navicup.server";

    static {
        setupRestClient();
    }

    private RestClient() {
    }

    public static APIService get() {
        return REST_CLIENT;
    }

    private static void setupRestClient() {
        // callTimeout caps the whole call at 60 s, so a slow image upload fails at 60 s even while
        // each write stays under 35 s.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .callTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(35, TimeUnit.SECONDS);
        String server = System.getProperty(SERVER_SETTING);
        if (server != null && !server.isEmpty()) {
            HttpUrl serverUrl = HttpUrl.get(server);
            clientBuilder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder()
                        .scheme(serverUrl.scheme()).host(serverUrl.host()).port(serverUrl.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            });
        }
        OkHttpClient okHttpClient = clientBuilder.build();

        // Callbacks run on the main thread, as Retrofit does on a device; off a device (the start
        // and the tests under Robolectric) it would run them on OkHttp's threads.
        Retrofit.Builder builder = new Retrofit.Builder()
                .callbackExecutor(runnable -> new Handler(Looper.getMainLooper()).post(runnable))
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient);

        Retrofit retrofit = builder.build();

        REST_CLIENT = retrofit.create(APIService.class);
    }
}
