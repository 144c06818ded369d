/*
 * One problem type with its name, numeric type and count, plus a nested KindsAmount splitting
 * counts into reportNum, instNum and archiveNum. TodayProblem holds the KindsAmount through its
 * field, and the outer toString embeds the inner one's toString.
 */
package tqm.bianfeng.com.xinan.pojo;

public class TodayProblem {
    private String problemsTypeName;
    private int problemsNum;
    private int problemsType;
    /**
     * Null until set; toString then prints kindsAmount=null.
     */
    private KindsAmount kindsAmount;

    public String getProblemsTypeName() {
        return problemsTypeName;
    }

    public void setProblemsTypeName(String problemsTypeName) {
        this.problemsTypeName = problemsTypeName;
    }

    public int getProblemsNum() {
        return problemsNum;
    }

    public void setProblemsNum(int problemsNum) {
        this.problemsNum = problemsNum;
    }

    public int getProblemsType() {
        return problemsType;
    }

    public void setProblemsType(int problemsType) {
        this.problemsType = problemsType;
    }

    public KindsAmount getKindsAmount() {
        return kindsAmount;
    }

    public void setKindsAmount(KindsAmount kindsAmount) {
        this.kindsAmount = kindsAmount;
    }

    @Override
    public String toString() {
        return "TodayProblem{" +
                "problemsTypeName='" + problemsTypeName + '\'' +
                ", problemsNum=" + problemsNum +
                ", problemsType=" + problemsType +
                ", kindsAmount=" + kindsAmount +
                '}';
    }

    /**
     * A non-static inner class: each instance is tied to an enclosing TodayProblem, so creating
     * one in code needs an outer instance, as in problem.new KindsAmount().
     */
    public class KindsAmount {
        private int reportNum;
        private int instNum;
        private int archiveNum;

        public int getReportNum() {
            return reportNum;
        }

        public void setReportNum(int reportNum) {
            this.reportNum = reportNum;
        }

        public int getInstNum() {
            return instNum;
        }

        public void setInstNum(int instNum) {
            this.instNum = instNum;
        }

        public int getArchiveNum() {
            return archiveNum;
        }

        public void setArchiveNum(int archiveNum) {
            this.archiveNum = archiveNum;
        }

        @Override
        public String toString() {
            // Prints the three counts in declaration order; unset ones show 0.
            return "KindsAmount{" +
                    "reportNum=" + reportNum +
                    ", instNum=" + instNum +
                    ", archiveNum=" + archiveNum +
                    '}';
        }
    }
}
