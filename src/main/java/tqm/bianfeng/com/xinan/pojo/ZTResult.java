package tqm.bianfeng.com.xinan.pojo;

/**
 * Envelope of the ZT queries: {"success":true,"message":"...","data":{"list":...}}. The list's
 * element type comes from T as ZTService declares it.
 */
public class ZTResult<T> {
    private boolean success;
    private String message;
    private ZTData<T> data;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ZTData<T> getData() {
        return data;
    }
}
