/*
 * Generic holder for one value of type T, set by the constructor or setList; with no toString
 * override, it prints the default Object form.
 */
package tqm.bianfeng.com.xinan.pojo;

public class ZTData<T> {
    T list;

    public ZTData(T value) {
        list = value;
    }

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }
}
