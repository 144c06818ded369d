/*
 * Set once through the constructor, with no setters. getList returns the same ArrayList that was
 * passed in, so changes through either reference are shared. Serialization succeeds only if every
 * DetailItem in list is serializable too.
 */
package tqm.bianfeng.com.xinan.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 发现页的一个分类：图片、名称和其下的链接
 */
public class SearchItem implements Serializable {
    private int imgUrl;
    private String itemName;
    private ArrayList<DetailItem> list;

    public SearchItem(int imgUrl, String itemName, ArrayList<DetailItem> list) {
        this.imgUrl = imgUrl;
        this.itemName = itemName;
        this.list = list;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public ArrayList<DetailItem> getList() {
        return list;
    }
}
