/*
 * Holds one link's name and address, set only by the constructor. It is Serializable so it can be
 * put whole into a Bundle or Intent extra.
 */
package tqm.bianfeng.com.xinan.pojo;

import java.io.Serializable;

/**
 * 分类下的一个链接：名称和地址（http(s):// 网页，或 app://phone、app://Capture）
 */
public class DetailItem implements Serializable {
    private String name;
    private String url;

    public DetailItem(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
