/*
 * Returns true only for exactly 11 digits whose first digit is 1 and second digit is 3 to 9; null
 * returns false.
 */
package tqm.bianfeng.com.xinan.Util;

import java.util.regex.Pattern;

/**
 * 手机号码校验
 */
public class Phone {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean IsMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
