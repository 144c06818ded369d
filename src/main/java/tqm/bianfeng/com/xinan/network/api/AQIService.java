/*
 * Declares the air-quality requests, each returning an Observable of the parsed model, resolved
 * against the base URL that NetWork.getAqiService sets.
 */
package tqm.bianfeng.com.xinan.network.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import tqm.bianfeng.com.xinan.pojo.AQIModel.DailyReport;
import tqm.bianfeng.com.xinan.pojo.AQIModel.Forecast;
import tqm.bianfeng.com.xinan.pojo.AQIModel.RealTime;
import tqm.bianfeng.com.xinan.pojo.AQIModel.Total;

public interface AQIService {

    @GET("air/dayAqi")
    Observable<DailyReport> getDayAqi(
            @Query("time") String time);

    @GET("air/airreport")
    Observable<Total> getMonthAirReport(
            @Query("month") String month
    );
    @GET("air/realtimeAqi")
    Observable<RealTime> getRealTimeAqi();
    @GET("air/getForecastReport")
    Observable<Forecast> getForecastReport();

    /**
     * Same endpoint as getMonthAirReport, but it sends a start and end range instead of a month
     * and is parsed into the same Total type.
     */
    @GET("air/airreport")
    Observable<Total> getYearAirReport(
            @Query("start") String start,
            @Query("end") String end
    );
}
