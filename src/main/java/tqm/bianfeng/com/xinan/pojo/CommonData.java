/*
 * Static connection settings: server address, user, port and password, all held as strings.
 */
package tqm.bianfeng.com.xinan.pojo;

public class CommonData {
    public final static String Server = "203.0.113.53";
    public final static String User = "app";
    public final static String Port = "8300";
    public final static String Password = "YOUR_PASSWORD";
}
