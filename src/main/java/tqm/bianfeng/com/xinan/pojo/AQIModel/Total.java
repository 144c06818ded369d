package tqm.bianfeng.com.xinan.pojo.AQIModel;

import java.util.List;

/**
 * A report for a month or a range; lastyear is aligned by index with data.
 */
public class Total {
    private List<TotalInfo> data;
    private List<TotalInfo> lastyear;

    public List<TotalInfo> getData() {
        return data;
    }

    public List<TotalInfo> getLastyear() {
        return lastyear;
    }
}
