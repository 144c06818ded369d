/*
 * Wraps a boolean flag with a list of RealTimeInfo readings; flag defaults to false and data to
 * null, and neither setter checks or copies its argument.
 */
package tqm.bianfeng.com.xinan.pojo.AQIModel;

import java.util.List;

public class RealTime {
    private boolean flag;
    private List<RealTimeInfo> data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public List<RealTimeInfo> getData() {
        return data;
    }

    public void setData(List<RealTimeInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RealTime{" +
                "flag=" + flag +
                ", data=" + data +
                '}';
    }
}
