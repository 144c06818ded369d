/*
 * Collects a phone number and feedback text, checks both locally, then sends them through the user
 * service. The checks run phone first, and the first failure shows a toast and stops before any
 * request is made. The reply body is ignored. Success comes from onCompleted, which thanks the
 * user and closes the screen, while onError shows the server's message when it can be read.
 */
package tqm.bianfeng.com.xinan.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.Util.Phone;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.UserModel.UserResponse;

/**
 * 意见反馈
 */
public class UserFeedbackActivity extends BaseActivity {
    Toolbar myInitiateSignToolbar;
    EditText phoneNumEdi;
    EditText feedbackTxtEdi;
    Button feedbackCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_feedback);
        ButterKnife.bind(this);
        setToolbar(myInitiateSignToolbar, "意见反馈", true, R.color.colorPrimary);
    }

    /**
     * Runs on the main thread, since it reads views and shows toasts.
     */
    void onClick(View view) {
        String mobile = phoneNumEdi.getText().toString().trim();
        // Both inputs are trimmed, so spaces around the number are ignored and whitespace-only
        // feedback counts as empty.
        String content = feedbackTxtEdi.getText().toString().trim();
        // Phone.IsMobileNO decides what counts as a valid number; the content is not checked when
        // this test fails.
        if (!Phone.IsMobileNO(mobile)) {
            Toast.makeText(this, "手机号格式不正确，请重新输入", Toast.LENGTH_SHORT).show();
            return;
        }
        if (content.equals("")) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Callbacks come back on the main thread for the toasts and finish, and the subscription
        // is kept in compositeSubscription.
        compositeSubscription.add(NetWork.getUserService().feedback(mobile, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserResponse>() {
                    @Override
                    public void onCompleted() {
                        // In RxJava 1, onCompleted follows only a stream that did not fail, so the
                        // success and failure toasts never both appear.
                        Toast.makeText(UserFeedbackActivity.this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Fallback text for errors that are not HTTP errors, such as no
                        // connection, and for error bodies that cannot be read.
                        String message = "提交失败";
                        if (e instanceof HttpException) {
                            try {
                                // Parses the error body as JSON and takes its "message" field. An
                                // unreadable body, text that is not JSON or a missing key throws
                                // IOException or JSONException, which keeps the fallback. The body
                                // can be read only once.
                                message = new JSONObject(((HttpException) e).response().errorBody().string()).getString("message");
                            } catch (IOException | JSONException ignored) {
                            }
                        }
                        Toast.makeText(UserFeedbackActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                    }
                }));
    }
}
