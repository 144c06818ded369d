package tqm.bianfeng.com.xinan.pojo;

/**
 * Visitors from one province. label is a share with a trailing sign, e.g. "35.2%"; the key
 * provience keeps the server's spelling.
 */
public class VistorProvince {
    private String provience;
    private int number;
    private String label;

    public String getProvience() {
        return provience;
    }

    public int getNumber() {
        return number;
    }

    public String getLabel() {
        return label;
    }
}
