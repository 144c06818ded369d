package tqm.bianfeng.com.xinan.network.api;

import retrofit2.http.GET;

import rx.Observable;

import tqm.bianfeng.com.xinan.pojo.Weather;

public interface WeatherService {

    @GET("weather?location=新安&output=json&ak=YOUR_BAIDU_AK")
    Observable<Weather> getMyAttention();

}
