/*
 * Drives the sign-up, password reset, login and password change screens through their own views
 * under Robolectric, then checks both the toast each click leaves and the account records in
 * Harness.SERVER's users. The helpers type into a field, click a button and call Harness.settle
 * before reading the latest toast, so replies to network calls have landed first. Every test uses
 * its own mobile number, and stored passwords are compared with StringUtils.stringToMD5 of the
 * typed text.
 */
package tqm.bianfeng.com.xinan.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Users;
import tqm.bianfeng.com.xinan.Harness;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.Util.Preferences;
import tqm.bianfeng.com.xinan.Util.StringUtils;
import tqm.bianfeng.com.xinan.pojo.Constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final Users users = Harness.SERVER.users;

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the newest toast once the click has settled; if the click shows none, this is an
     * earlier toast's text, so asserts on it hold only when the click itself toasts.
     */
    private static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Harness.settle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** LoginActivity's link to SignInActivity, as the user follows it. */
    private static SignInActivity signIn(int link) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(link).performClick();
        // The SignInActivity is built from the very Intent the link started, so whatever that link
        // put in it decides the title the screen shows, as the top_text asserts check.
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(SignInActivity.class, next).setup().get();
    }

    private String getCode(SignInActivity screen, String mobile) {
        type(screen, R.id.phone_edit, mobile);
        assertEquals("验证码已发送，请注意查收", click(screen, R.id.get_verification_code_btn));
        // The code is read from the server's record, not from the screen, once the toast says it
        // was sent.
        return users.lastCode(mobile);
    }

    private static String passwordLogin(String mobile, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.phone_edit, mobile);
        type(login, R.id.pwd_edit, password);
        return click(login, R.id.login_btn);
    }

    @Test
    public void registerWithCode() {
        SignInActivity screen = signIn(R.id.sign_in);
        assertEquals("注册", ((TextView) screen.findViewById(R.id.top_text)).getText().toString());
        String code = getCode(screen, "13800000001");
        type(screen, R.id.new_pwd_edit, "secret1");
        type(screen, R.id.confirm_pwd, "secret1");
        // Picks a code sure to differ from the real one: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(screen, R.id.verification_code, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", click(screen, R.id.sign_in_btn));
        // A rejected code must leave no account for the number.
        assertNull(users.passwordOf("13800000001"));

        type(screen, R.id.verification_code, code);
        assertEquals("注册成功", click(screen, R.id.sign_in_btn));
        assertTrue(screen.isFinishing());
        assertEquals(StringUtils.stringToMD5("secret1"), users.passwordOf("13800000001"));
    }

    @Test
    public void resetPasswordThenLogIn() {
        // Seeds an account whose old password is hashed the same way the app's stored passwords
        // are compared.
        users.addUser("13800000002", StringUtils.stringToMD5("old1"));
        SignInActivity screen = signIn(R.id.forget_pwd);
        assertEquals("找回密码", ((TextView) screen.findViewById(R.id.top_text)).getText().toString());
        String code = getCode(screen, "13800000002");
        type(screen, R.id.new_pwd_edit, "new1");
        type(screen, R.id.confirm_pwd, "new1");
        type(screen, R.id.verification_code, code);
        assertEquals("密码已重置", click(screen, R.id.sign_in_btn));

        assertEquals("登录成功", passwordLogin("13800000002", "new1"));
        // After the reset the old password must be refused.
        assertEquals("手机号或密码错误", passwordLogin("13800000002", "old1"));
    }

    @Test
    public void passwordLoginSavesTokenAndBroadcasts() {
        users.addUser("13800000003", StringUtils.stringToMD5("pw3"));
        assertEquals("登录成功", passwordLogin("13800000003", "pw3"));
        // The token saved in Preferences by the login must map back to this mobile on the server.
        String token = new Preferences(RuntimeEnvironment.getApplication()).getToken();
        assertEquals("13800000003", users.mobileOf(token));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Constant.INTENT_FILTER_STRING_LOGIN_SUCCESS.equals(i.getAction())));
    }

    @Test
    public void passwordLoginChecksInputBeforeSending() {
        users.addUser("13800000004", StringUtils.stringToMD5("pw4"));
        // Three bad inputs, each answered by its own toast.
        assertEquals("手机号不能为空", passwordLogin("", "pw4"));
        assertEquals("密码不能为空", passwordLogin("13800000004", ""));
        assertEquals("手机号格式不正确，请重新输入", passwordLogin("1380000", "pw4"));
        // None of the three tries saved a token or sent a login broadcast; the wrong-password try
        // comes after these checks, so they cover the bad inputs only.
        assertNull(new Preferences(RuntimeEnvironment.getApplication()).getToken());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        assertEquals("手机号或密码错误", passwordLogin("13800000004", "wrong"));
    }

    @Test
    public void verificationLogin() {
        users.addUser("13800000005", StringUtils.stringToMD5("pw5"));
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // In verification mode the mobile number goes into the verify_code field, as the two tries
        // below show.
        login.findViewById(R.id.verify_login).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_verify).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ll_password).getVisibility());
        type(login, R.id.verify_code, "13900000000");
        // An unknown number is refused and the screen stays open.
        assertEquals("用户不存在", click(login, R.id.login_btn));
        assertFalse(login.isFinishing());

        type(login, R.id.verify_code, "13800000005");
        assertEquals("登录成功", click(login, R.id.login_btn));
        assertEquals("13800000005", users.mobileOf(new Preferences(login).getToken()));
    }

    @Test
    public void changePasswordWithSavedToken() {
        users.addUser("13800000006", StringUtils.stringToMD5("pw6"));
        assertEquals("登录成功", passwordLogin("13800000006", "pw6"));
        // The screen is started without extras, so the change relies on the token the login above
        // saved.
        ModifyPwdActivity modify = Robolectric.setupActivity(ModifyPwdActivity.class);
        type(modify, R.id.old_pwd_edit, "pw6");
        type(modify, R.id.new_pwd_edit, "pw7");
        type(modify, R.id.confirm_pwd_edit, "pw8");
        // A mismatched confirmation is refused and the stored hash is still that of pw6.
        assertEquals("两次密码输入不一致，请重新输入", click(modify, R.id.modify_btn));
        assertEquals(StringUtils.stringToMD5("pw6"), users.passwordOf("13800000006"));

        type(modify, R.id.confirm_pwd_edit, "pw7");
        assertEquals("修改成功", click(modify, R.id.modify_btn));
        assertEquals(StringUtils.stringToMD5("pw7"), users.passwordOf("13800000006"));
        // Any answer but success passes, so the old password only has to be refused, whatever the
        // message.
        assertNotEquals("登录成功", passwordLogin("13800000006", "pw6"));
    }
}
