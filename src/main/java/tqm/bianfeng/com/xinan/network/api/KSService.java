/*
 * Declares three requests to one MobileWeb.aspx endpoint. Each request selects its operation
 * through the fixed RequestName in the path and passes its arguments as a JSONObject.
 */
package tqm.bianfeng.com.xinan.network.api;

import java.util.List;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import tqm.bianfeng.com.xinan.pojo.Camera;
import tqm.bianfeng.com.xinan.pojo.KSModel.MessageInfo;
import tqm.bianfeng.com.xinan.pojo.Monitoring;

public interface KSService {

    /**
     * ApplyData is sent as the object's JSON text, which Retrofit gets from toString and
     * URL-encodes into the query.
     */
    @GET("MobileWeb.aspx?RequestName=SearchWarningData&")
    Observable<List<Monitoring>> getWarningData(
            @Query("ApplyData") JSONObject applyData
    );

    @GET("MobileWeb.aspx?RequestName=GetVideoList&")
    Observable<List<Camera>> getVideoList(
            @Query("ApplyData") JSONObject applyData
    );

    @GET("MobileWeb.aspx?RequestName=GetMonitorInfoNum&")
    Observable<MessageInfo> getMonitorInfoNum(
            @Query("ApplyData") JSONObject applyData

    );
}
