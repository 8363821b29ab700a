package api;

import com.android.zhhr.application.MyApplication;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {
    /**
     * The service on MyApplication.apiBaseUrl. When the system property comic.api.base is set
     * (for example "http://127.0.0.1:8080/"), every request goes to that address instead, the
     * absolute update-mirror URLs included; it is read per request, so it may be set after this.
     */
    public static ComicService getService() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String base = System.getProperty("comic.api.base");
            if (base != null) {
                HttpUrl to = HttpUrl.get(base);
                request = request.newBuilder().url(request.url().newBuilder()
                        .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
            }
            return chain.proceed(request);
        }).build();
        return new Retrofit.Builder()
                .baseUrl(MyApplication.apiBaseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ComicService.class);
    }
}
