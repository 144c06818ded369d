/*
 * Serves both account registration and password reset on one screen, choosing the mode once in
 * initView from the "TAG" extra ("SIGNIN" sets tag true, "FORGET" sets it false). The code button
 * checks the phone number, starts the TimeCount countdown that locks the button, and asks the
 * server for a code of type REGISTER or PASSWORD. The submit button checks the fields in order;
 * collectData then copies the inputs into mobile, code and password (the password as its MD5
 * digest), and register or findBackPwd sends them. Each request runs on the io scheduler, reports
 * on the main thread and is held in the inherited compositeSubscription; success closes the
 * screen, and an HTTP error shows the "message" field of the server's JSON error body.
 */
package tqm.bianfeng.com.xinan.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import tqm.bianfeng.com.xinan.Util.StringUtils;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.UserModel.UserResponse;

//注册与找回密码页面
public class SignInActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    @BindView(R.id.phone_edit)
    EditText phoneEdit;

    @BindView(R.id.new_pwd_edit)
    EditText newPwdEdit;

    @BindView(R.id.confirm_pwd)
    EditText confirmPwd;

    @BindView(R.id.verification_code)
    EditText verificationCode;

    @BindView(R.id.get_verification_code_btn)
    Button getVerificationCodeBtn;

    @BindView(R.id.sign_in_btn)
    Button signInBtn;

    @BindView(R.id.top_text)
    TextView topText;

    //各参数
    String mobile = "";
    /**
     * mobile, code and password are written only by collectData just before register or
     * findBackPwd reads them; password holds the MD5 digest, not the typed text.
     */
    String code = "";
    String password = "";

    //点击页面的版本，true为注册，false为修改密码
    boolean tag = false;

    //参数
    final String REGISTER = "REGISTER";
    final String LOGIN = "LOGIN";
    final String PASSWORD = "PASSWORD";

    //验证码倒数计时器
    TimeCount timeCount;

    /**
     * ButterKnife.bind must come before initView, because initView sets text and listeners on the
     * bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the code button after the screen is
        // gone.
        timeCount.cancel();
        super.onDestroy();
    }

    //初始化数据
    private void initView(){
        // If TAG is neither "SIGNIN" nor "FORGET", tag stays false and the title and button keep
        // their layout text.
        Intent intent = getIntent();
        //判断点击页面的版本，true为注册，false为修改密码
        Bundle bundle = intent.getExtras();

        if (bundle.getString("TAG").equals("SIGNIN")){
            topText.setText("注册");
            signInBtn.setText("注册");
            tag = true;
        }else if(bundle.getString("TAG").equals("FORGET")){
            topText.setText("找回密码");
            signInBtn.setText("确认找回");
            tag = false;
        }

        //倒计时60秒，一次1秒
        timeCount = new TimeCount(60000, 1000);

        // Both buttons go to onClick, which dispatches on the view id.
        getVerificationCodeBtn.setOnClickListener(this);
        signInBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_verification_code_btn:
                //进行是否为空、
                if(phoneEdit.getText().toString().equals("")) {
                    Toast.makeText(SignInActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                }else{
                    // The format check runs only on non-empty input. The countdown starts before
                    // the request, so the button is locked at once even if sending then fails.
                    if(!Phone.IsMobileNO(phoneEdit.getText().toString())){
                        Toast.makeText(SignInActivity.this, "手机号码格式不正确，请重新输入", Toast.LENGTH_SHORT).show();
                    }else{
                        timeCount.start();
                        // tag picks the code type sent to the server: REGISTER for sign-up,
                        // PASSWORD for reset.
                        if(tag){
                            getVerifyCode(phoneEdit.getText().toString(), REGISTER);
                        }else{
                            getVerifyCode(phoneEdit.getText().toString(), PASSWORD);
                        }
                    }
                }

                break;
            // Checks run in a fixed order (phone, password, confirmation, code, matching
            // passwords, phone format), and only the first one that fails is shown in a toast.
            case R.id.sign_in_btn:
                //1.判断是否为空
                if(phoneEdit.getText().toString().equals("") || phoneEdit.getText() == null){
                    Toast.makeText(SignInActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                }else if(newPwdEdit.getText().toString().equals("") || newPwdEdit.getText() == null){
                    Toast.makeText(SignInActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                }else if(confirmPwd.getText().toString().equals("") || confirmPwd.getText() == null){
                    Toast.makeText(SignInActivity.this, "请确认密码", Toast.LENGTH_SHORT).show();
                }else if(verificationCode.getText().toString().equals("") || verificationCode.getText() == null){
                    Toast.makeText(SignInActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                }else{
                    //2.判断两次密码是否一致
                    if(!newPwdEdit.getText().toString().equals(confirmPwd.getText().toString())){
                        Toast.makeText(SignInActivity.this, "两次输入的密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                    }else{
                        if(!Phone.IsMobileNO(phoneEdit.getText().toString())){
                            Toast.makeText(SignInActivity.this, "手机号码格式不正确，请重新输入", Toast.LENGTH_SHORT).show();
                        }else{

                            //提交注册或找回密码
                            collectData();
                            // collectData must run first, because register and findBackPwd read
                            // the fields it sets and not the views.
                            if(tag){
                                register();
                            }else{
                                findBackPwd();
                            }
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    //数据整理
    private void collectData(){
        mobile = phoneEdit.getText().toString();
        code = verificationCode.getText().toString();
        password = newPwdEdit.getText().toString();
        // The plain password is overwritten by its StringUtils.stringToMD5 digest, so only the
        // digest leaves the device.
        password = StringUtils.stringToMD5(password);
    }

    //注册
    private void register(){
        // The request is subscribed on the io scheduler and observed on the main thread, so the
        // Observer callbacks can show toasts and call finish().
        Subscription subscription = NetWork.getUserService()
                .register(mobile ,code ,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserResponse>() {
                    @Override
                    public void onCompleted() {
                        // Only onCompleted signals success; onNext ignores the UserResponse, so
                        // its content never changes the outcome.
                        ToastType myToast=new ToastType();
                        myToast.showToastWithImg(SignInActivity.this, true, "注册成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For an HttpException the error body is parsed as JSON and its message
                        // field is shown. A body that can't be read or parsed, or any other error,
                        // gives the generic failure toast.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody errorBody = httpException.response().errorBody();
                            try {
                                String json = errorBody.string();
                                JSONObject jsonObject = new JSONObject(json);
                                Toast.makeText(SignInActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                new ToastType().showToastWithImg(SignInActivity.this, false, "注册失败");
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                new ToastType().showToastWithImg(SignInActivity.this, false, "注册失败");
                            }
                        } else {
                            ToastType myToast=new ToastType();
                            myToast.showToastWithImg(SignInActivity.this, false, "注册失败");
                        }

                    }

                    @Override
                    public void onNext(UserResponse userResponse) {

                    }
                });
        // The subscription is kept in compositeSubscription, inherited from BaseActivity, together
        // with the other requests of this screen.
        compositeSubscription.add(subscription);
    }

    //获取验证码
    public void getVerifyCode(String mobile, String type) {
        // This method takes mobile and type as arguments instead of reading the fields, because it
        // runs before collectData has filled them.
        Subscription subscription = NetWork.getUserService()
                .getVerifyCode(mobile, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserResponse>() {
                    @Override
                    public void onCompleted() {
                        // Success only shows a toast; the countdown started in onClick keeps
                        // running whether the request succeeds or fails.
                        Toast.makeText(SignInActivity.this, "验证码已发送，请注意查收", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error handling is the same as in register, but the failure messages
                        // are plain toasts.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody errorBody = httpException.response().errorBody();
                            try {
                                String json = errorBody.string();
                                JSONObject jsonObject = new JSONObject(json);
                                Toast.makeText(SignInActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                Toast.makeText(SignInActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                Toast.makeText(SignInActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(SignInActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onNext(UserResponse userResponse) {

                    }
                });
        compositeSubscription.add(subscription);
    }

    //修改密码
    private void findBackPwd(){
        // Same flow as register, with the same three fields sent to findBackPwd; success reports
        // the reset and closes the screen.
        Subscription subscription = NetWork.getUserService()
                .findBackPwd(mobile ,code ,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserResponse>() {
                    @Override
                    public void onCompleted() {
                        ToastType myToast=new ToastType();
                        myToast.showToastWithImg(SignInActivity.this, true, "密码已重置");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody errorBody = httpException.response().errorBody();
                            try {
                                String json = errorBody.string();
                                JSONObject jsonObject = new JSONObject(json);
                                Toast.makeText(SignInActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                new ToastType().showToastWithImg(SignInActivity.this, false, "找回失败");
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                new ToastType().showToastWithImg(SignInActivity.this, false, "找回失败");
                            }
                        } else {
                            ToastType myToast=new ToastType();
                            myToast.showToastWithImg(SignInActivity.this, false, "找回失败");
                        }
                    }
                    @Override
                    public void onNext(UserResponse userResponse) {

                    }
                });
        compositeSubscription.add(subscription);
    }

    //内部类计时器
    private class TimeCount extends CountDownTimer {
        /**
         * With the arguments from initView (60000, 1000), this gives about one onTick per second
         * for sixty seconds, then onFinish.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        /**
         * onFinish restores the active style and makes the button clickable again, labelled for a
         * retry.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            getVerificationCodeBtn.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
            getVerificationCodeBtn.setTextColor(getResources().getColor(R.color.white));
            getVerificationCodeBtn.setClickable(true);
            getVerificationCodeBtn.setText("重新获取");
        }
        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            // Each tick disables the button again and shows whole seconds left by integer
            // division; for example, 59400 ms left gives 59400 / 1000 = 59.
            getVerificationCodeBtn.setClickable(false);
            getVerificationCodeBtn.setBackground(getResources().getDrawable(R.drawable.get_verification_code_waitting_bg));
            getVerificationCodeBtn.setTextColor(getResources().getColor(R.color.black));
            getVerificationCodeBtn.setText(millisUntilFinished /1000 + "s后可重新发送");
        }
    }
}
