package tqm.bianfeng.com.xinan.pojo;

/**
 * Envelope {"success":true,"data":{"data":...}}; the payload's type comes from T, so Gson builds it
 * from the service method's declared type.
 */
public class CGResultInfo<T> {
    private boolean success;
    private CGData<T> data;

    public boolean getSuccess() {
        return success;
    }

    public CGData<T> getData() {
        return data;
    }
}
