package tqm.bianfeng.com.xinan.pojo.CGModel;

/**
 * One step of a case's handling. The time key is spelt craeatTime, like its getter.
 */
public class Process {
    private int num;
    private String name;
    private String operation;
    private String opinion;
    private String stage;
    private String craeatTime;

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getOperation() {
        return operation;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getStage() {
        return stage;
    }

    public String getCraeatTime() {
        return craeatTime;
    }
}
