/*
 * Holds three integer counts, for warning, notice and task items, each behind a plain getter and
 * setter, and prints all three in toString; every count is 0 until its setter runs.
 */
package tqm.bianfeng.com.xinan.pojo.KSModel;

public class MessageInfo {
    /**
     * The field names start with a capital letter, so the setters can assign them without this,
     * because the parameter names differ in case.
     */
    private int  WarningInfoNum ;
    private int  NoticeInfoNum;
    private int  TaskInfoNum;

    public int getWarningInfoNum() {
        return WarningInfoNum;
    }

    public void setWarningInfoNum(int warningInfoNum) {
        WarningInfoNum = warningInfoNum;
    }

    public int getNoticeInfoNum() {
        return NoticeInfoNum;
    }

    public void setNoticeInfoNum(int noticeInfoNum) {
        NoticeInfoNum = noticeInfoNum;
    }

    public int getTaskInfoNum() {
        return TaskInfoNum;
    }

    public void setTaskInfoNum(int taskInfoNum) {
        TaskInfoNum = taskInfoNum;
    }

    @Override
    public String toString() {
        return "MessageInfo{" +
                "WarningInfoNum=" + WarningInfoNum +
                ", NoticeInfoNum=" + NoticeInfoNum +
                ", TaskInfoNum=" + TaskInfoNum +
                '}';
    }
}
