package tqm.bianfeng.com.xinan.network.api;

/**
 * Service of http://api.yytianqi.com/; no call is made through it yet.
 */
public interface Weather2Service {
}
