package tqm.bianfeng.com.xinan.pojo;

/**
 * No member of this type is used yet; fields are added when a caller reads one.
 */
public class MouthCityHealth {
}
