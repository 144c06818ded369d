/*
 * Generic wrapper around one CGResultInfo<T>; the type parameter passes straight through to that
 * field.
 */
package tqm.bianfeng.com.xinan.pojo;

public class CGResult<T> {
    CGResultInfo<T> resultInfo;

    public CGResultInfo<T> getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(CGResultInfo<T> resultInfo) {
        this.resultInfo = resultInfo;
    }

    @Override
    public String toString() {
        // A null resultInfo prints as null inside the braces.
        return "CGResult{" +
                "resultInfo=" + resultInfo +
                '}';
    }
}
