package tqm.bianfeng.com.xinan.pojo;

/**
 * The inner "data" object of CGResultInfo, holding the payload itself.
 */
public class CGData<T> {
    private T data;

    public T getData() {
        return data;
    }
}
