/*
 * Point bean that doubles as a picker entry: getPickerViewText returns pointName, so the picker
 * lists names while pointCode stays the key. Both constructors leave checked false and color 0,
 * and those two fields change only through their setters. A null pointName gives the picker null
 * text.
 */
package tqm.bianfeng.com.xinan.pojo;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 监测点位（趋势点位中也用作因子：编码 + 名称），选择器中显示名称
 */
public class PointBean implements IPickerViewData {
    private String pointCode;
    private String pointName;
    private boolean checked;//是否在图中显示
    private int color;//折线颜色

    public PointBean() {
    }

    public PointBean(String pointCode, String pointName) {
        this.pointCode = pointCode;
        this.pointName = pointName;
    }

    public String getPointCode() {
        return pointCode;
    }

    public void setPointCode(String pointCode) {
        this.pointCode = pointCode;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public String getPickerViewText() {
        return pointName;
    }
}
