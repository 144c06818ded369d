/*
 * Declares one weather request whose location query is fixed in the path, with the remaining query
 * text taken from a TargetUrl constant.
 */
package tqm.bianfeng.com.xinan.network.api;

import retrofit2.http.GET;

import rx.Observable;

import tqm.bianfeng.com.xinan.network.url.TargetUrl;
import tqm.bianfeng.com.xinan.pojo.Weather;

public interface WeatherService {

    @GET("weather?location=新安" + TargetUrl.BAIDU_OUTPUT_AND_KEY)
    Observable<Weather> getMyAttention();

}
