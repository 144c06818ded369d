package tqm.bianfeng.com.xinan.network.api;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

import tqm.bianfeng.com.xinan.pojo.AirStation;
import tqm.bianfeng.com.xinan.pojo.Pollutants;
import tqm.bianfeng.com.xinan.pojo.Pollution;
import tqm.bianfeng.com.xinan.pojo.Water;
import tqm.bianfeng.com.xinan.pojo.ZTList;
import tqm.bianfeng.com.xinan.pojo.ZTResult;

/**
 * Data-centre queries, GET <base>/<JSON {"appCode":"xinanzz","serviceCode":...,"param":{...}}>/.
 * Through NetWork.getZTService() the whole JSON, percent-encoded, is the path below; through
 * NetWork.getZTService2(json) the JSON is already in the base URL and the path "." is that base.
 */
public interface ZTService {

    // {"appCode":"xinanzz","serviceCode":"pmairreal","param":{}}
    @GET("%7B%22appCode%22%3A%22xinanzz%22%2C%22serviceCode%22%3A%22pmairreal%22%2C%22param%22%3A%7B%7D%7D/")
    Observable<ZTResult<List<ZTList>>> getPMairreal();

    // getZTService2: serviceCode airhourquery
    @GET(".")
    Observable<ZTResult<List<Pollutants>>> getAirhourquery();

    // {"appCode":"xinanzz","serviceCode":"enterquery","param":{"key":"%25%25","controlTypeID":"1,2,3"}}:
    // the JSON EPPollutionFragment.initData builds; the server decodes the key to the pattern %%.
    @GET("%7B%22appCode%22%3A%22xinanzz%22%2C%22serviceCode%22%3A%22enterquery%22%2C%22param%22%3A%7B%22key%22%3A%22%25%25%22%2C%22controlTypeID%22%3A%221%2C2%2C3%22%7D%7D/")
    Observable<ZTResult<List<Pollution>>> getEnerquery();

    // getZTService2: serviceCode enterquery
    @GET(".")
    Observable<ZTResult<List<Pollution>>> getSearchEnerquery();

    // {"appCode":"xinanzz","serviceCode":"airstation","param":{}}
    @GET("%7B%22appCode%22%3A%22xinanzz%22%2C%22serviceCode%22%3A%22airstation%22%2C%22param%22%3A%7B%7D%7D/")
    Observable<ZTResult<List<AirStation>>> getAirStation();

    // getZTService2: serviceCode waterquery
    @GET(".")
    Observable<ZTResult<List<Water>>> getWaterquery();
}
