/*
 * Builds and hands out Retrofit clients for the app's remote services; each client returns RxJava
 * Observables and parses JSON bodies with Gson. Every getter except getZTService2 creates its
 * client on the first call, stores it in a static field and returns that same instance afterwards.
 * getZTService2 builds a new client each time because its base URL depends on its argument. Each
 * base URL passes through server(), so setting the xinan.server system property before the first
 * call redirects requests to another host. A client that is already cached keeps the host it was
 * built with.
 */
package tqm.bianfeng.com.xinan.network;

import org.json.JSONObject;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import tqm.bianfeng.com.xinan.network.api.AQIService;
import tqm.bianfeng.com.xinan.network.api.CGService;
import tqm.bianfeng.com.xinan.network.api.KSService;
import tqm.bianfeng.com.xinan.network.api.LYService;
import tqm.bianfeng.com.xinan.network.api.LYService2;
import tqm.bianfeng.com.xinan.network.api.LYService3;
import tqm.bianfeng.com.xinan.network.api.NewsService;
import tqm.bianfeng.com.xinan.network.api.UserService;
import tqm.bianfeng.com.xinan.network.api.Weather2Service;
import tqm.bianfeng.com.xinan.network.api.WeatherService;
import tqm.bianfeng.com.xinan.network.api.ZTService;
import tqm.bianfeng.com.xinan.network.url.TargetUrl;

public class NetWork {
    /**
     * Shared by every Retrofit instance below: Gson turns response bodies into the declared model
     * types and, for setUserInfo, turns the request body into JSON.
     */
    private static Converter.Factory gsonConverterFactory = GsonConverterFactory.create();
    /**
     * Lets service methods return rx Observable instead of Call; without it, Retrofit cannot build
     * calls for those methods.
     */
    private static CallAdapter.Factory rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.create();
    private static AQIService aqiService;
    private static NewsService newsService;
    private static UserService userService;
    private static LYService2 lyService2;
    private static LYService3 lyService3;
    private static LYService lyService;
    private static CGService cgService;
    private static KSService ksService;
    private static ZTService ztService;
    /**
     * Holds the most recent client from getZTService2. It is overwritten on each call and never
     * read back as a cache.
     */
    private static ZTService ztService2;
    private static WeatherService weatherService;
    private static Weather2Service weather2Service;

    /**
     * 服务器地址：设置了系统属性 xinan.server（host:port）时，地址发往该服务器，路径不变
     */
    public static String server(String url) {
        String server = System.getProperty("xinan.server");
        if (server == null || server.isEmpty()) {
            // When the property is unset or empty, the URL is returned untouched.
            return url;
        }
        // Only the leading scheme plus host and port is replaced, and an https URL comes back as
        // plain http. A URL without an http or https scheme does not match and is returned
        // unchanged.
        return url.replaceFirst("^https?://[^/]+", "http://" + server);
    }

    public static AQIService getAqiService() {
        // Built on first use and cached in the static field for later calls; the other cached
        // getters follow the same pattern.
        if (aqiService == null) {
            Retrofit retrofit = getAqiRetrofit();
            aqiService = retrofit.create(AQIService.class);
        }
        return aqiService;
    }

    public static NewsService getNewsService() {
        if (newsService == null) {
            Retrofit retrofit = getNewsRetrofit();
            newsService = retrofit.create(NewsService.class);
        }
        return newsService;
    }

    public static UserService getUserService() {
        if (userService == null) {
            Retrofit retrofit = getUserRetrofit();
            userService = retrofit.create(UserService.class);
        }
        return userService;
    }

    public static LYService2 getLYService2() {
        if(lyService2 == null){
            // The three LY services share one builder and differ only in the base URL passed here,
            // which has already gone through server().
            Retrofit retrofit = getLYRetrofit(
                    server("http://203.0.113.78:8081/ideamov-console/"));
            lyService2 = retrofit.create(LYService2.class);
        }
        return lyService2;
    }

    public static LYService getLYService() {
        if(lyService == null){
            Retrofit retrofit = getLYRetrofit(
                    server("http://203.0.113.79:8082/app-web-portal/"));
            lyService = retrofit.create(LYService.class);
        }
        return lyService;
    }

    public static LYService3 getLYService3() {
        if(lyService3 == null){
            Retrofit retrofit = getLYRetrofit(
                    server("http://203.0.113.79:8080/ideamov-interface/visitorApp/"));
            lyService3 = retrofit.create(LYService3.class);
        }
        return lyService3;
    }

    public static CGService getCGService() {
        if(cgService == null){
            Retrofit retrofit = getCGRetrofit();
            cgService = retrofit.create(CGService.class);
        }
        return cgService;
    }

    public static KSService getKSService() {
        if(ksService == null){
            Retrofit retrofit = getKSRetrofit();
            ksService = retrofit.create(KSService.class);
        }
        return ksService;
    }

    public static ZTService getZTService2(JSONObject root) {
        // There is no cache check: a new Retrofit and service proxy are made on every call, since
        // the base URL includes root.
        Retrofit retrofit = getZTRetrofit2(root);
        ztService2 = retrofit.create(ZTService.class);
        return ztService2;
    }

    public static ZTService getZTService() {
        if(ztService == null){
            Retrofit retrofit = getZTRetrofit();
            ztService = retrofit.create(ZTService.class);
        }
        return ztService;
    }

    public static WeatherService getWeatherService() {
        if(weatherService == null){
            Retrofit retrofit = getWeatherRetrofit();
            weatherService = retrofit.create(WeatherService.class);
        }
        return weatherService;
    }

    public static Weather2Service getWeather2Service() {
        if (weather2Service == null) {
            Retrofit retrofit = getWeather2Retrofit();
            weather2Service = retrofit.create(Weather2Service.class);
        }
        return weather2Service;
    }

    /**
     * The base URL comes from a TargetUrl constant and is still routed through server().
     */
    private static Retrofit getWeatherRetrofit() {
        //http://api.map.baidu.com/telematics/v3/weather
        return new Retrofit.Builder()
                .baseUrl(server(TargetUrl.BAIDU_API_URL))
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
    }

    private static Retrofit getWeather2Retrofit() {
        return new Retrofit.Builder()
                .baseUrl(server("http://api.yytianqi.com/"))
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
    }

    /**
     * Shares its fixed prefix with getZTRetrofit2, which adds a per-call path segment.
     */
    private static Retrofit getZTRetrofit(){
        return new Retrofit.Builder()
                .baseUrl(server("http://203.0.113.154:6001/eGovaV14/dc/rest/query/"))
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
    }

    private static Retrofit getZTRetrofit2(JSONObject root){
        // root's string form, its JSON text, is appended after server() runs, so the host rewrite
        // touches only the fixed prefix. The trailing slash keeps the result a valid Retrofit base
        // URL, which must end in '/'.
        return new Retrofit.Builder()
                .baseUrl(server("http://203.0.113.154:6001/eGovaV14/dc/rest/query/")+root+"/")
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
    }

    private  static Retrofit getKSRetrofit(){
        return new Retrofit.Builder()
                .baseUrl(server("http://203.0.113.77:88/"))
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
    }

    private static Retrofit getCGRetrofit(){
        return new Retrofit.Builder()
                .baseUrl(server("http://203.0.113.153:6002/eGovaStatV13/"))
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
    }

    /**
     * Takes a ready base URL so that each of the three LY getters can point at a different server
     * path.
     */
    private static Retrofit getLYRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
    }

    /**
     * Same base URL as getNewsRetrofit, but each service gets its own Retrofit instance.
     */
    private static Retrofit getUserRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(server("http://appserver.example:8091/api/"))
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .addConverterFactory(gsonConverterFactory)
                .build();
    }

    private static Retrofit getNewsRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(server("http://appserver.example:8091/api/"))
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .addConverterFactory(gsonConverterFactory)
                .build();

    }

    /**
     * The relative paths in AQIService, such as air/dayAqi, resolve beneath the api/ segment of
     * this base URL.
     */
    private static Retrofit getAqiRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(server("http://203.0.113.18:8115/hnAqi/v1.0/api/"))
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .addConverterFactory(gsonConverterFactory)
                .build();

    }
}
