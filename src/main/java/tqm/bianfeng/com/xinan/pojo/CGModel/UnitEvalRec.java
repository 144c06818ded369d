/*
 * Describes one event record as twelve strings: a description, a creation time, main, sub and
 * event type names, district, street and community names, an address, a source name, a record id
 * and a task number. It implements Serializable and every field is a String, so default Java
 * serialization can write the whole object. Values are stored and returned unchanged, and
 * UnitEvalRecList groups these records into a list alongside a total.
 */
package tqm.bianfeng.com.xinan.pojo.CGModel;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, the serialization id is computed from the class structure, so
 * adding or removing fields changes it and instances serialized before the change cannot be read
 * back.
 */
public class UnitEvalRec implements Serializable{
    private String eventDesc;
    private String createTime;
    /**
     * subTypeName, mainTypeName and eventTypeName are independent strings; nothing here ties a
     * subtype to its main type.
     */
    private String subTypeName;
    private String districtName;
    private String mainTypeName;
    private String address;
    private String eventSrcName;
    private String communityName;
    private String streetName;
    /**
     * recID and taskNum also appear under these names in CaseInfo, but nothing here links
     * instances of the two classes.
     */
    private String recID;
    private String eventTypeName;
    private String taskNum;

    public String getEventDesc() {
        return eventDesc;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSubTypeName() {
        return subTypeName;
    }

    public void setSubTypeName(String subTypeName) {
        this.subTypeName = subTypeName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getMainTypeName() {
        return mainTypeName;
    }

    public void setMainTypeName(String mainTypeName) {
        this.mainTypeName = mainTypeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEventSrcName() {
        return eventSrcName;
    }

    public void setEventSrcName(String eventSrcName) {
        this.eventSrcName = eventSrcName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getRecID() {
        return recID;
    }

    public void setRecID(String recID) {
        this.recID = recID;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public String getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order with each value quoted, so unset ones show as 'null'.
        return "UnitEvalRec{" +
                "eventDesc='" + eventDesc + '\'' +
                ", createTime='" + createTime + '\'' +
                ", subTypeName='" + subTypeName + '\'' +
                ", districtName='" + districtName + '\'' +
                ", mainTypeName='" + mainTypeName + '\'' +
                ", address='" + address + '\'' +
                ", eventSrcName='" + eventSrcName + '\'' +
                ", communityName='" + communityName + '\'' +
                ", streetName='" + streetName + '\'' +
                ", recID='" + recID + '\'' +
                ", eventTypeName='" + eventTypeName + '\'' +
                ", taskNum='" + taskNum + '\'' +
                '}';
    }
}
