package tqm.bianfeng.com.xinan.pojo;

import java.io.Serializable;

/**
 * A notice from the news server. state (true = unread) and deleted are local marks, not sent by
 * the server; their defaults hold because Gson builds the object through the no-arg constructor.
 */
public class Message implements Serializable {
    private int id;
    private String title;
    private String content;
    private String createTime;
    private boolean state = true;
    private boolean deleted = false;

    public Message() {
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
