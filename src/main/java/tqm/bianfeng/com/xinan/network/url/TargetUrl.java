/*
 * Shared constants for building map web API request URLs.
 */
package tqm.bianfeng.com.xinan.network.url;

public class TargetUrl {

    public static final String BAIDU_API_URL = "http://api.map.baidu.com/telematics/v3/";
    /**
     * The suffix starts with &, so it must follow other query parameters.
     */
    public static final String BAIDU_OUTPUT_AND_KEY = "&output=json&ak=YOUR_BAIDU_AK";
}
