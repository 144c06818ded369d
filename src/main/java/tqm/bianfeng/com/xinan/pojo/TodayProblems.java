/*
 * Wraps a list of TodayProblem; the accessors are named getList and setList rather than after the
 * field, and the constructor stores the given reference itself.
 */
package tqm.bianfeng.com.xinan.pojo;

import java.util.List;

public class TodayProblems {
    List<TodayProblem> todayProblems;

    public TodayProblems(List<TodayProblem> value) {
        todayProblems = value;
    }

    public List<TodayProblem> getList() {
        return todayProblems;
    }

    public void setList(List<TodayProblem> list) {
        this.todayProblems = list;
    }
}
