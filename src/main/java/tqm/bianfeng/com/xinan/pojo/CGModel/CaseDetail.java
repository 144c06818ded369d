/*
 * Holds one case as text fields plus two lists: imgUrl, whose entries each wrap one picture
 * address, and process, the steps of the case's handling. Only getters exist, so every value comes
 * from the parsed reply and nothing here changes it.
 */
package tqm.bianfeng.com.xinan.pojo.CGModel;

import java.util.List;

/**
 * One case's details.
 */
public class CaseDetail {
    private String num;
    private String area;
    private String bigType;
    private String littleType;
    private String type;
    private String mesh;
    private String source;
    private String street;
    private String community;
    private String supervisor;
    private String createtime;
    private String details;
    private String mapUrl;
    /**
     * Each ImgUrl wraps a single address in its url field, so a plain list of addresses has to be
     * built from these entries.
     */
    private List<ImgUrl> imgUrl;
    /**
     * Each Process step carries its own num, stage, opinion and craeatTime.
     */
    private List<Process> process;

    public String getNum() {
        return num;
    }

    public String getArea() {
        return area;
    }

    public String getBigType() {
        return bigType;
    }

    public String getLittleType() {
        return littleType;
    }

    public String getType() {
        return type;
    }

    public String getMesh() {
        return mesh;
    }

    public String getSource() {
        return source;
    }

    public String getStreet() {
        return street;
    }

    public String getCommunity() {
        return community;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDetails() {
        return details;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public List<ImgUrl> getImgUrl() {
        return imgUrl;
    }

    public List<Process> getProcess() {
        return process;
    }
}
