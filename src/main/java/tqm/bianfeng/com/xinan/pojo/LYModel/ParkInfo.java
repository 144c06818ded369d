/*
 * Carries one parking record with no logic of its own. It has string fields for code, name,
 * address, opening time, charge rule and scenic name, and int fields for type, total and empty
 * spaces and id. Every field has a plain getter and setter that does no checks, and toString lists
 * all ten fields.
 */
package tqm.bianfeng.com.xinan.pojo.LYModel;

public class ParkInfo {

    private String park_code;
    private String park_name;
    private String park_address;
    /**
     * Stored as a raw int, and no set of allowed values is checked here.
     */
    private int park_type;
    private String open_time;
    private String charge_criterion;
    /**
     * These are plain counts with no check between them, so a setter may leave space_empty above
     * space_total or below zero.
     */
    private int space_total;
    private int space_empty;
    private String scenic_name;
    private int id;

    public String getPark_code() {
        return park_code;
    }

    public void setPark_code(String park_code) {
        this.park_code = park_code;
    }

    public String getPark_name() {
        return park_name;
    }

    public void setPark_name(String park_name) {
        this.park_name = park_name;
    }

    public String getPark_address() {
        return park_address;
    }

    public void setPark_address(String park_address) {
        this.park_address = park_address;
    }

    public int getPark_type() {
        return park_type;
    }

    public void setPark_type(int park_type) {
        this.park_type = park_type;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getCharge_criterion() {
        return charge_criterion;
    }

    public void setCharge_criterion(String charge_criterion) {
        this.charge_criterion = charge_criterion;
    }

    public int getSpace_total() {
        return space_total;
    }

    public void setSpace_total(int space_total) {
        this.space_total = space_total;
    }

    public int getSpace_empty() {
        return space_empty;
    }

    public void setSpace_empty(int space_empty) {
        this.space_empty = space_empty;
    }

    public String getScenic_name() {
        return scenic_name;
    }

    public void setScenic_name(String scenic_name) {
        this.scenic_name = scenic_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * String fields are wrapped in single quotes and int fields are not, so a string that was
     * never set prints as 'null' while an unset int prints as 0.
     */
    @Override
    public String toString() {
        return "ParkInfo{" +
                "park_code='" + park_code + '\'' +
                ", park_name='" + park_name + '\'' +
                ", park_address='" + park_address + '\'' +
                ", park_type=" + park_type +
                ", open_time='" + open_time + '\'' +
                ", charge_criterion='" + charge_criterion + '\'' +
                ", space_total=" + space_total +
                ", space_empty=" + space_empty +
                ", scenic_name='" + scenic_name + '\'' +
                ", id=" + id +
                '}';
    }
}
