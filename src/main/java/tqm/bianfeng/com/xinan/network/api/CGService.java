/*
 * Declares the city-management and case-statistics requests. List results come wrapped in
 * CGResult, while the paged case list and the single case detail come wrapped in CGResultInfo.
 */
package tqm.bianfeng.com.xinan.network.api;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import tqm.bianfeng.com.xinan.pojo.CGModel.CaseDetail;
import tqm.bianfeng.com.xinan.pojo.CGModel.CaseInfo;
import tqm.bianfeng.com.xinan.pojo.CGModel.Evaluation;
import tqm.bianfeng.com.xinan.pojo.CGResult;
import tqm.bianfeng.com.xinan.pojo.CGResultInfo;
import tqm.bianfeng.com.xinan.pojo.MouthCityHealth;
import tqm.bianfeng.com.xinan.pojo.MouthProplemPercent;
import tqm.bianfeng.com.xinan.pojo.StatInfo;
import tqm.bianfeng.com.xinan.pojo.TodayProblem;

public interface CGService {

    /**
     * Paged case list for one sub-type; subTypeID, pageNo and pageSize go out as query parameters.
     */
    @GET("egova/stat/api/getHighReportRecs?")
    Observable<CGResultInfo<List<CaseInfo>>> getHighReportRecs(
            @Query("subTypeID") int subTypeID,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * This and the next two app/cityManagement calls take no parameters and each return a list
     * inside CGResult.
     */
    @GET("app/cityManagement/getTodayProblems")
    Observable<CGResult<List<TodayProblem>>> getTodayProblems();

    @GET("app/cityManagement/getMouthProplemPercent")
    Observable<CGResult<List<MouthProplemPercent>>> getMouthProplemPercent();


    @GET("app/cityManagement/getMouthCityHealth")
    Observable<CGResult<List<MouthCityHealth>>> getMouthCityHealth();

    @GET("egova/stat/api/getTrendAnalysis")
    Observable<CGResult<List<StatInfo>>> getTrendAnalysis();

    @GET("egova/stat/api/getUnitEval")
    Observable<CGResult<List<Evaluation>>> getUnitEval();

    /**
     * The caseID argument is sent under the query name recID.
     */
    @GET("egova/stat/api/getRecProfile?")
    Observable<CGResultInfo<CaseDetail>> getRecProfile(@Query("recID") int caseID);

}
