/*
 * Read-only holder with no setters; each of the four fields is filled reflectively and stays null
 * when the source omits it.
 */
package tqm.bianfeng.com.xinan.pojo.NewsModel;

/**
 * 一篇资讯：标题、副标题、图片和网页地址
 */
public class News {
    private String title;
    private String subtitle;
    private String imageUrl;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
