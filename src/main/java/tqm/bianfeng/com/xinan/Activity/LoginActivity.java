/*
 * Drives a login screen with two modes picked by a radio group: phone plus password, or a single
 * code field. The checked mode switches which input rows are visible and sets the tag flag.
 * onClick reads tag to choose its path: either it validates phone and password, MD5-hashes the
 * password and calls login(), or it sends the code through verifyLogin(). Both requests run on the
 * IO scheduler and report on the main thread. onNext stores the returned value as the token
 * through Preferences, and onCompleted then broadcasts the login-success action, shows a success
 * toast and closes the screen.
 */
package tqm.bianfeng.com.xinan.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.CustomView.ToastType;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.Util.Phone;
import tqm.bianfeng.com.xinan.Util.Preferences;
import tqm.bianfeng.com.xinan.Util.StringUtils;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.Constant;
import tqm.bianfeng.com.xinan.pojo.UserModel.UserResponse;

/**
 * 用户登录
 * 两种登录方式：一般登录、验证码登录
 */

public class LoginActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.pwd_edit)
    EditText pwdEdit;
    @BindView(R.id.verify_code)
    EditText verifyCode;
    @BindView(R.id.forget_pwd)
    TextView forgetPwd;
    @BindView(R.id.sign_in)
    TextView signIn;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.general_login)
    RadioButton generalLogin;
    @BindView(R.id.verify_login)
    RadioButton verifyLogin;
    @BindView(R.id.ll_account)
    LinearLayout ll_account;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.ll_verify)
    LinearLayout ll_verify;

    /**
     * Filled by onClick just before login() is called; login() sends both fields as the request
     * parameters.
     */
    private String mobile = "";
    /**
     * After validation this holds the MD5 digest of the typed password, not the typed text itself.
     */
    private String password = "";
    /**
     * Holds the text of the verifyCode field; verifyLogin() sends it as the only request
     * parameter.
     */
    private String username = "";
    /**
     * True while the password mode is selected and false in code mode. It starts true, so until
     * the radio group reports a change, onClick takes the password path.
     */
    private boolean tag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // bind must follow setContentView, because it looks the views up in the inflated layout,
        // and initView must follow bind, because it uses those fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        radioGroup.setOnCheckedChangeListener(this);
        signIn.setOnClickListener(this);
        forgetPwd.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
    }

    /**
     * 判断选中的是哪种方式
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Only the two known button ids change anything; any other id leaves both the visibility
        // and tag as they were.
        switch (checkedId) {
            case R.id.general_login:
                ll_account.setVisibility(View.VISIBLE);
                ll_password.setVisibility(View.VISIBLE);
                ll_verify.setVisibility(View.GONE);
                forgetPwd.setVisibility(View.VISIBLE);
                signIn.setVisibility(View.VISIBLE);
                tag = true;
                break;
            case R.id.verify_login:
                ll_account.setVisibility(View.GONE);
                ll_password.setVisibility(View.GONE);
                ll_verify.setVisibility(View.VISIBLE);
                forgetPwd.setVisibility(View.GONE);
                signIn.setVisibility(View.GONE);
                tag = false;
                break;

        }

    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // forget_pwd and sign_in both open SignInActivity and differ only in the "TAG" extra,
        // "FORGET" or "SIGNIN".
        switch (v.getId()) {
            case R.id.forget_pwd:
                Intent intent = new Intent(this, SignInActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("TAG", "FORGET");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.login_btn:
                // The checks run in order: empty phone, empty password, then phone format. Each
                // failure toasts and breaks out of the switch, so only the first failing check is
                // reported and no request goes out. For example, with both fields empty only
                // "手机号不能为空" appears.
                if (tag) {
                    mobile = phoneEdit.getText().toString();
                    password = pwdEdit.getText().toString();
                    if (mobile.equals("")) {
                        Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (password.equals("")) {
                        Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (!Phone.IsMobileNO(mobile)) {
                        Toast.makeText(this, "手机号格式不正确，请重新输入", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The hashing runs only after every check has passed, so the emptiness test
                    // above sees the raw text; login() then reads this digest from the field.
                    password = StringUtils.stringToMD5(password);
                    login();
                } else {
                    username = verifyCode.getText().toString();
                    // In code mode the only check is for emptiness; any non-empty text is sent as
                    // it is.
                    if (username.equals("")) {
                        Toast.makeText(this, "请输入验证号", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    verifyLogin();
                }
                break;
            case R.id.sign_in:
                Intent intent2 = new Intent(this, SignInActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("TAG", "SIGNIN");
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
        }
    }

    /**
     * 一般登录
     */
    private void login() {
        // The request runs on the IO scheduler and its callbacks on the main thread, so the
        // broadcast, the toasts and finish() inside them all run on the UI thread.
        Subscription subscription = NetWork.getUserService().login(mobile, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserResponse>() {
                    // RxJava calls this only after the stream ends without error and after onNext,
                    // so the token is already saved when the success broadcast goes out.
                    @Override
                    public void onCompleted() {
                        //发送登录成功广播
                        LoginActivity.this.sendBroadcast(new Intent(Constant.INTENT_FILTER_STRING_LOGIN_SUCCESS));
                        ToastType toastType = new ToastType();
                        toastType.showToastWithImg(LoginActivity.this, true, "登录成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For HTTP error statuses, the error body is parsed as JSON and its
                        // "message" field is shown. If the body can't be read or parsed, or has no
                        // "message" (getString then throws JSONException), a generic failure toast
                        // is shown instead. Errors that are not HTTP errors go straight to that
                        // generic toast.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            ResponseBody responseBody = exception.response().errorBody();
                            String json;
                            try {
                                // OkHttp's string() consumes the body, so it can be read only
                                // once.
                                json = responseBody.string();
                                JSONObject jsonObject = new JSONObject(json);
                                Toast.makeText(LoginActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            } catch (IOException exe) {
                                exe.printStackTrace();
                                new ToastType().showToastWithImg(LoginActivity.this, false, "登录失败");
                            } catch (JSONException eo) {
                                eo.printStackTrace();
                                new ToastType().showToastWithImg(LoginActivity.this, false, "登录失败");
                            }
                        } else {
                            ToastType toastType = new ToastType();
                            toastType.showToastWithImg(LoginActivity.this, false, "登录失败");
                        }
                    }

                    // Saves getValue() as the token through a fresh Preferences instance, before
                    // onCompleted sends the success broadcast.
                    @Override
                    public void onNext(UserResponse userResponse) {
                        //用户登陆成功后，token赋值保存在本地
                        Preferences preferences = new Preferences(LoginActivity.this);
                        preferences.setToken(userResponse.getValue());
                    }
                });
        // The subscription joins compositeSubscription, which this class inherits from
        // BaseActivity.
        compositeSubscription.add(subscription);
    }

    /**
     * 验证码登录
     */
    private void verifyLogin() {
        // Uses the same pipeline as login(), but the request carries only the code-field text.
        // Success likewise saves the token, broadcasts, toasts and closes the screen, and errors
        // are handled the same way.
        Subscription subscription = NetWork.getUserService().verifyLogin(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserResponse>() {
                    @Override
                    public void onCompleted() {
                        //发送登录成功广播
                        LoginActivity.this.sendBroadcast(new Intent(Constant.INTENT_FILTER_STRING_LOGIN_SUCCESS));
                        ToastType toastType = new ToastType();
                        toastType.showToastWithImg(LoginActivity.this, true, "登录成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            ResponseBody responseBody = exception.response().errorBody();
                            String json;
                            try {
                                json = responseBody.string();
                                JSONObject jsonObject = new JSONObject(json);
                                Toast.makeText(LoginActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            } catch (IOException exe) {
                                exe.printStackTrace();
                                new ToastType().showToastWithImg(LoginActivity.this, false, "登录失败");
                            } catch (JSONException eo) {
                                eo.printStackTrace();
                                new ToastType().showToastWithImg(LoginActivity.this, false, "登录失败");
                            }
                        } else {
                            ToastType toastType = new ToastType();
                            toastType.showToastWithImg(LoginActivity.this, false, "登录失败");
                        }
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                        //用户登陆成功后，token赋值保存在本地
                        Preferences preferences = new Preferences(LoginActivity.this);
                        preferences.setToken(userResponse.getValue());
                    }
                });
        compositeSubscription.add(subscription);
    }
}
