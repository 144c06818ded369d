/*
 * Wraps one image address, read from the reply's url key.
 */
package tqm.bianfeng.com.xinan.pojo.CGModel;

public class ImgUrl {
    private String url;

    public String getUrl() {
        return url;
    }
}
