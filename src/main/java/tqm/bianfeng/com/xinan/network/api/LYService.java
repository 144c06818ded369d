/*
 * Declares the visitor and scenic-area statistics requests. All are parameterless GETs resolved
 * against the base URL that NetWork.getLYService sets, and each returns a list parsed from JSON.
 */
package tqm.bianfeng.com.xinan.network.api;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

import tqm.bianfeng.com.xinan.pojo.MonthSaturation;
import tqm.bianfeng.com.xinan.pojo.ScenicSaturation;
import tqm.bianfeng.com.xinan.pojo.Sign24Saturation;
import tqm.bianfeng.com.xinan.pojo.VistorProvince;

public interface LYService {

    /**
     * Returns the same Sign24Saturation type that LYService3.queryVisitorTime returns from a
     * different server path.
     */
    @GET("current/visitor!toActualTime.do")
    Observable<List<Sign24Saturation>> getSign24Saturation();

    @GET("current/visitor!toMonthly.do")
    Observable<List<MonthSaturation>> getSignMonthSaturation();

    @GET("map/map!queryMap2.do")
    Observable<List<ScenicSaturation>> getSaturation();

    @GET("current/analyze!toProvince.do")
    Observable<List<VistorProvince>> getVistorProvince();
}
