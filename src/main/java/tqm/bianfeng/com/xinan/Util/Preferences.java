/*
 * Saves and reads a single token string in a private SharedPreferences file; getToken returns null
 * until a token has been saved.
 */
package tqm.bianfeng.com.xinan.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的用户数据（token）
 */
public class Preferences {
    private static final String NAME = "xinan_user";
    private static final String TOKEN = "token";
    private final SharedPreferences preferences;

    public Preferences(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void setToken(String token) {
        // apply writes to disk in the background but updates memory at once, so getToken sees the
        // new value immediately.
        preferences.edit().putString(TOKEN, token).apply();
    }

    public String getToken() {
        return preferences.getString(TOKEN, null);
    }
}
