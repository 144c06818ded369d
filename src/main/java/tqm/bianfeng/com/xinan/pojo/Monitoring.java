/*
 * Reading from one monitoring point: point name, equipment type, description, a float value with
 * its unit, and update time. Each field moves through a plain getter and setter, and toString
 * lists all six.
 */
package tqm.bianfeng.com.xinan.pojo;

public class Monitoring {
    private String MonitoringPointName;//监测点名称
    private String EquipmentType;//设备类型
    private String MonitoringPointDesc;//监测点描述
    /**
     * Held as a float, so about seven significant digits survive; an unset value reads 0.0.
     */
    private float Values;//值
    private String Uint;//单位
    /**
     * Kept as a raw string; nothing in this class parses or checks its format.
     */
    private String UpdateTime;//更新时间

    public String getMonitoringPointName() {
        return MonitoringPointName;
    }

    public void setMonitoringPointName(String monitoringPointName) {
        MonitoringPointName = monitoringPointName;
    }

    public String getEquipmentType() {
        return EquipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        EquipmentType = equipmentType;
    }

    public String getMonitoringPointDesc() {
        return MonitoringPointDesc;
    }

    public void setMonitoringPointDesc(String monitoringPointDesc) {
        MonitoringPointDesc = monitoringPointDesc;
    }

    public float getValues() {
        return Values;
    }

    public void setValues(float values) {
        Values = values;
    }

    public String getUint() {
        return Uint;
    }

    public void setUint(String uint) {
        Uint = uint;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    @Override
    public String toString() {
        // Labels use the capitalised field names; string fields are wrapped in single quotes and
        // Values is not, and a null string prints as 'null' inside the quotes.
        return "Monitoring{" +
                "MonitoringPointName='" + MonitoringPointName + '\'' +
                ", EquipmentType='" + EquipmentType + '\'' +
                ", MonitoringPointDesc='" + MonitoringPointDesc + '\'' +
                ", Values=" + Values +
                ", Uint='" + Uint + '\'' +
                ", UpdateTime='" + UpdateTime + '\'' +
                '}';
    }
}
