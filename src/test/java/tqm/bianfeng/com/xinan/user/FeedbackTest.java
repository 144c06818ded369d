/*
 * Checks UserFeedbackActivity's input rules and how it submits. A bad phone number or blank text
 * is refused with a toast, and nothing is stored on the server. Valid input is stored, and the
 * screen finishes.
 */
package tqm.bianfeng.com.xinan.user;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Users;
import tqm.bianfeng.com.xinan.Harness;
import tqm.bianfeng.com.xinan.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * The server's user data, read here to count and inspect stored feedback.
     */
    private static final Users users = Harness.SERVER.users;

    /**
     * Fills both fields, taps commit and returns the text of the latest toast.
     */
    private static String send(UserFeedbackActivity screen, String phone, String text) {
        ((EditText) screen.findViewById(R.id.phone_num_edi)).setText(phone);
        ((EditText) screen.findViewById(R.id.feedback_txt_edi)).setText(text);
        Harness.click(screen.findViewById(R.id.feedback_commit));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void feedbackIsCheckedThenStored() {
        UserFeedbackActivity screen = Robolectric.setupActivity(UserFeedbackActivity.class);
        int before = users.feedback().size();
        assertEquals("手机号格式不正确，请重新输入", send(screen, "123", "路灯坏了"));
        // Text of only spaces counts as empty, so the content must be trimmed before the check.
        assertEquals("请输入反馈内容", send(screen, "13700000001", "  "));
        // Neither refused attempt added an entry.
        assertEquals(before, users.feedback().size());

        assertEquals("提交成功，感谢您的反馈", send(screen, "13700000001", "幸福路路灯坏了"));
        assertTrue(screen.isFinishing());
        // The new entry is appended, so it sits at the old size's index.
        assertEquals("幸福路路灯坏了", users.feedback().get(before).content);
    }
}
