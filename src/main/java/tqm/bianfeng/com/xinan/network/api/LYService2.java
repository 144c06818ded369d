/*
 * Declares three parameterless GETs on the server that NetWork.getLYService2 points to, returning
 * WeChatAttention, PieData and a list of InfrastInfo parsed from JSON.
 */
package tqm.bianfeng.com.xinan.network.api;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

import tqm.bianfeng.com.xinan.pojo.LYModel.InfrastInfo;
import tqm.bianfeng.com.xinan.pojo.LYModel.PieData;
import tqm.bianfeng.com.xinan.pojo.LYModel.WeChatAttention;

public interface LYService2 {

    @GET("scenicvisitor/WeChatAttentionOfMaleAndfemale.action")
    Observable<WeChatAttention> getWeChatAttentionOfMaleAndfemale();

    @GET("bussiness/statisticsOfBussiness.action")
    Observable<PieData> getStatisticsOfBussiness();

    @GET("infrastructure/queryInfrast.action")
    Observable<List<InfrastInfo>> getQueryInfrast();

}
