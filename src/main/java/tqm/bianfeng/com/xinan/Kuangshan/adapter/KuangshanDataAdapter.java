package tqm.bianfeng.com.xinan.Kuangshan.adapter;

/**
 * Datafragment 只声明此类型的字段（列表用 KuangshanListAdapter）
 */
public class KuangshanDataAdapter {
}
