package tqm.bianfeng.com.xinan.pojo;

/**
 * One camera of a mine region: its stream address and name, keyed like the other KS replies.
 */
public class Camera {
    private String URL;
    private String Name;

    public String getURL() {
        return URL;
    }

    public String getName() {
        return Name;
    }
}
