package ee.jallebex.navicup.senddataandimage.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    public static APIService REST_CLIENT;
    /**
     * Must end in "/" or Retrofit.Builder.baseUrl throws. Relative endpoint paths are appended
     * after it.
     */
    private static final String BASE_URL = "https://service.example/public/app/";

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
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .callTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(35, TimeUnit.SECONDS)
                .build();

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient);

        Retrofit retrofit = builder.build();

        REST_CLIENT = retrofit.create(APIService.class);
    }
}
