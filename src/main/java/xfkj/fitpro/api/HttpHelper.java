/*
 * Wraps the app's server calls on one Retrofit interface: each public method builds its request
 * through the inner Api and hands it to call, which runs it on an io thread and answers the
 * caller's Observer on the main thread. getInstance rebuilds the single instance whenever the
 * server address setting changes, so a reference held elsewhere keeps using the old address.
 * getFile differs from the others: it hands raw bytes to a Consumer and shows a network-error
 * toast itself on failure.
 */
package xfkj.fitpro.api;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;
import xfkj.fitpro.R;
import xfkj.fitpro.model.Gps;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.model.sever.reponse.HabitResponse;
import xfkj.fitpro.model.sever.reponse.QueryDataReponse;
import xfkj.fitpro.model.sever.reponse.RankResponse;
import xfkj.fitpro.model.sever.reponse.WatchThemeResponse;
import xfkj.fitpro.model.sever.reponse.WeatherResponse;
import xfkj.fitpro.utils.LocationHelper;
import xfkj.fitpro.utils.MySPUtils;

/**
 * The app's server calls. Each runs on an io thread and answers its Observer on the main thread.
 * The server's address is the setting MySPUtils.getServerUrl().
 */
public class HttpHelper {
    /**
     * The shared instance, replaced only inside the synchronized getInstance.
     */
    private static HttpHelper sInstance;
    /**
     * The base address this instance was built with, compared with the setting on each
     * getInstance.
     */
    private final String mUrl;
    private final Api mApi;

    private HttpHelper(String url) {
        mUrl = url;
        // Gson parses JSON bodies into the response types, and the RxJava2 adapter lets Api
        // methods return Observable. Retrofit rejects a base address that does not end in '/', and
        // resolves each Api path against it.
        mApi = new Retrofit.Builder().baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(Api.class);
    }

    /**
     * Synchronized so two threads cannot build two instances at once.
     */
    public static synchronized HttpHelper getInstance() {
        String url = MySPUtils.getServerUrl();
        // Example: the setting moves from address A to B; the next call builds and returns a fresh
        // instance for B, while any instance kept elsewhere still talks to A.
        if (sInstance == null || !sInstance.mUrl.equals(url)) {
            sInstance = new HttpHelper(url);
        }
        return sInstance;
    }

    /**
     * subscribeOn moves the network work to RxJava's io pool; observeOn delivers the results on
     * the Android main thread so observers may touch views.
     */
    private static <T> Observable<T> onMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Subscribes at once; the Disposable goes only to the observer's onSubscribe and is not kept
     * here.
     */
    private static <T> void call(Observable<T> observable, Observer<T> observer) {
        onMain(observable).subscribe(observer);
    }

    public void login(String email, String password, Observer<BaseResponse<QueryDataReponse>> observer) {
        call(mApi.login(email, password), observer);
    }

    public void loginThird(String platform, String openId, Observer<BaseResponse<QueryDataReponse>> observer) {
        call(mApi.loginThird(platform, openId), observer);
    }

    public void register(String email, String password, Observer<BaseResponse<Object>> observer) {
        call(mApi.register(email, password), observer);
    }

    public void resendMail(String email, Observer<BaseResponse<Object>> observer) {
        call(mApi.resendMail(email), observer);
    }

    public void forgetPassword(String email, Observer<BaseResponse<Object>> observer) {
        call(mApi.forgetPassword(email), observer);
    }

    /**
     * Each map entry becomes one form field, so the caller chooses which user fields are sent.
     */
    public void updateUser(Map<String, String> fields, Observer<BaseResponse<QueryDataReponse>> observer) {
        call(mApi.updateUser(fields), observer);
    }

    public void feedback(long userId, String content, Observer<BaseResponse<Object>> observer) {
        call(mApi.feedback(userId, content), observer);
    }

    public void bindWechat(long userId, String openId, Observer<BaseResponse<QueryDataReponse>> observer) {
        call(mApi.bindWechat(userId, openId), observer);
    }

    /** The weather at the last position the phone reported. */
    public void getWeather(Observer<BaseResponse<WeatherResponse>> observer) {
        Gps gps = LocationHelper.getInstance().getLastGps();
        // With no known position, lat and lng are null and Retrofit leaves those query parameters
        // out, so the server gets a weather request without coordinates.
        call(gps == null ? mApi.getWeather(null, null) : mApi.getWeather(gps.getLatitude(), gps.getLongitude()), observer);
    }

    public void uploadSteps(long userId, String date, int steps, Observer<BaseResponse<Object>> observer) {
        call(mApi.uploadSteps(userId, date, steps), observer);
    }

    public void getStepRank(String date, Observer<BaseResponse<List<RankResponse>>> observer) {
        call(mApi.getStepRank(date), observer);
    }

    public void getDialList(int type, Observer<BaseResponse<List<WatchThemeResponse>>> observer) {
        call(mApi.getDialList(type), observer);
    }

    public void getDialDetails(int id, int type, Observer<BaseResponse<WatchThemeResponse>> observer) {
        call(mApi.getDialDetails(id, type), observer);
    }

    /** The bytes of a file of the server, by its path. */
    public void getFile(String path, Consumer<byte[]> onLoaded) {
        // ResponseBody::bytes reads the whole body into memory on the io thread before onLoaded
        // runs on the main thread. On any failure a network-error toast is shown and onLoaded is
        // not called.
        onMain(mApi.download(path).map(ResponseBody::bytes)).subscribe(onLoaded, e -> ToastUtils.showShort(R.string.network_error));
    }

    public void getHabit(long userId, Observer<BaseResponse<HabitResponse>> observer) {
        call(mApi.getHabit(userId), observer);
    }

    /** Signs the day in: today, or a missed day of this month. date is yyyy-MM-dd. */
    public void signHabit(long userId, String date, Observer<BaseResponse<HabitResponse>> observer) {
        call(mApi.signHabit(userId, date), observer);
    }

    public void getHabitRank(Observer<BaseResponse<List<RankResponse>>> observer) {
        call(mApi.getHabitRank(), observer);
    }

    interface Api {
        @FormUrlEncoded @POST("user/login") Observable<BaseResponse<QueryDataReponse>> login(@Field("email") String email, @Field("password") String password);
        @FormUrlEncoded @POST("user/login_third") Observable<BaseResponse<QueryDataReponse>> loginThird(@Field("platform") String platform, @Field("open_id") String openId);
        @FormUrlEncoded @POST("user/register") Observable<BaseResponse<Object>> register(@Field("email") String email, @Field("password") String password);
        @FormUrlEncoded @POST("user/resend_mail") Observable<BaseResponse<Object>> resendMail(@Field("email") String email);
        @FormUrlEncoded @POST("user/forget_pwd") Observable<BaseResponse<Object>> forgetPassword(@Field("email") String email);
        @FormUrlEncoded @POST("user/update") Observable<BaseResponse<QueryDataReponse>> updateUser(@FieldMap Map<String, String> fields);
        @FormUrlEncoded @POST("user/feedback") Observable<BaseResponse<Object>> feedback(@Field("user_id") long userId, @Field("content") String content);
        @FormUrlEncoded @POST("user/bind_wechat") Observable<BaseResponse<QueryDataReponse>> bindWechat(@Field("user_id") long userId, @Field("open_id") String openId);
        @GET("weather") Observable<BaseResponse<WeatherResponse>> getWeather(@Query("lat") Double lat, @Query("lng") Double lng);
        @FormUrlEncoded @POST("steps/upload") Observable<BaseResponse<Object>> uploadSteps(@Field("user_id") long userId, @Field("date") String date, @Field("steps") int steps);
        @GET("steps/rank") Observable<BaseResponse<List<RankResponse>>> getStepRank(@Query("date") String date);
        @GET("dial/list") Observable<BaseResponse<List<WatchThemeResponse>>> getDialList(@Query("type") int type);
        @GET("dial/details") Observable<BaseResponse<WatchThemeResponse>> getDialDetails(@Query("id") int id, @Query("type") int type);
        @GET Observable<ResponseBody> download(@Url String path);
        @GET("habit/details") Observable<BaseResponse<HabitResponse>> getHabit(@Query("user_id") long userId);
        @FormUrlEncoded @POST("habit/sign") Observable<BaseResponse<HabitResponse>> signHabit(@Field("user_id") long userId, @Field("date") String date);
        @GET("habit/rank") Observable<BaseResponse<List<RankResponse>>> getHabitRank();
    }
}
