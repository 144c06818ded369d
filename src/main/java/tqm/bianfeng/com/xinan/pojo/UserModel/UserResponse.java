package tqm.bianfeng.com.xinan.pojo.UserModel;

/**
 * Reply of the user calls; value holds the token after a login and is null for other replies.
 */
public class UserResponse {
    private String value;

    public String getValue() {
        return value;
    }
}
