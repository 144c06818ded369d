/*
 * Holds one case record entirely as strings: a task number, a record id, a record type id and
 * name, an event source type id and name, an address and a creation time. No field is parsed,
 * validated or derived from another, so ids stay text and createTime carries no date type.
 */
package tqm.bianfeng.com.xinan.pojo.CGModel;

public class CaseInfo {
    private String taskNum;
    private String recID;
    /**
     * The type id and type name are set independently, and nothing here keeps them matching; the
     * same holds for eventSrcTypeID and eventSrcName.
     */
    private String recTypeID;
    private String recTypeName;
    private String eventSrcTypeID;
    private String eventSrcName;
    private String address;
    private String createTime;

    public String getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }

    public String getRecID() {
        return recID;
    }

    public void setRecID(String recID) {
        this.recID = recID;
    }

    public String getRecTypeID() {
        return recTypeID;
    }

    public void setRecTypeID(String recTypeID) {
        this.recTypeID = recTypeID;
    }

    public String getRecTypeName() {
        return recTypeName;
    }

    public void setRecTypeName(String recTypeName) {
        this.recTypeName = recTypeName;
    }

    public String getEventSrcTypeID() {
        return eventSrcTypeID;
    }

    public void setEventSrcTypeID(String eventSrcTypeID) {
        this.eventSrcTypeID = eventSrcTypeID;
    }

    public String getEventSrcName() {
        return eventSrcName;
    }

    public void setEventSrcName(String eventSrcName) {
        this.eventSrcName = eventSrcName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Quotes every field, so an unset field prints as quoted null, e.g. address='null'.
        return "CaseInfo{" +
                "taskNum='" + taskNum + '\'' +
                ", recID='" + recID + '\'' +
                ", recTypeID='" + recTypeID + '\'' +
                ", recTypeName='" + recTypeName + '\'' +
                ", eventSrcTypeID='" + eventSrcTypeID + '\'' +
                ", eventSrcName='" + eventSrcName + '\'' +
                ", address='" + address + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
