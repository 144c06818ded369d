/*
 * Serializable record of one case: task number, record id, person name, phone, event description
 * and creation time, all kept as strings. Fields are public and also have getters and setters, so
 * direct access and accessors read the same value.
 */
package tqm.bianfeng.com.xinan.pojo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping fields changes it, and instances serialized before such a change will no
 * longer deserialize.
 */
public class Case implements Serializable {
    public String taskNum;
    public String recID;
    public String humanName;
    public String tel;
    public String eventDesc;
    public String createTime;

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

    public String getHumanName() {
        return humanName;
    }

    public void setHumanName(String humanName) {
        this.humanName = humanName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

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
}
