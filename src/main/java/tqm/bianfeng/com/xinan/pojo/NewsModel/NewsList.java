/*
 * Read-only; only the column id is kept, and it defaults to 0.
 */
package tqm.bianfeng.com.xinan.pojo.NewsModel;

/**
 * 资讯栏目
 */
public class NewsList {
    private int id;

    public int getId() {
        return id;
    }
}
