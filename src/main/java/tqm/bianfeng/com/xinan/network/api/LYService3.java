/*
 * Declares two parameterless GETs against the visitorApp path that NetWork.getLYService3 sets,
 * reusing the Sign24Saturation and ScenicSaturation models from LYService.
 */
package tqm.bianfeng.com.xinan.network.api;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

import tqm.bianfeng.com.xinan.pojo.ScenicSaturation;
import tqm.bianfeng.com.xinan.pojo.Sign24Saturation;

public interface LYService3 {

    @GET("queryVisitorTime.do")
    Observable<List<Sign24Saturation>> queryVisitorTime();

    @GET("queryVisitorSaturation.do")
    Observable<List<ScenicSaturation>> queryVisitorSaturation();
}
