/*
 * Changes the signed-in user's password. initData reads the token from Preferences once, at
 * creation. The button handler checks that all three fields are filled and the two new entries
 * match; collectData then MD5-hashes the old and new passwords, and modifyPwd sends both with the
 * token. The request runs on the IO scheduler and reports on the main thread. Completion shows a
 * success toast and closes the screen, while HTTP errors show the server's "message" field.
 */
package tqm.bianfeng.com.xinan.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.List;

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
import tqm.bianfeng.com.xinan.Util.Preferences;
import tqm.bianfeng.com.xinan.Util.StringUtils;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.UserModel.User;
import tqm.bianfeng.com.xinan.pojo.UserModel.UserResponse;

/**
 * 修改密码
 */

public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.old_pwd_edit)
    EditText oldPwdEdit;
    @BindView(R.id.new_pwd_edit)
    EditText newPwdEdit;
    @BindView(R.id.confirm_pwd_edit)
    EditText confirmPwdEdit;
    @BindView(R.id.modify_btn)
    Button modifyBtn;

    /**
     * Both password fields hold MD5 digests once collectData has run, and modifyPwd sends them
     * exactly as held.
     */
    private String oldPassword = "";
    private String newPassword = "";
    /**
     * Read once in initData; modifyPwd sends whatever was stored when the screen was created.
     */
    String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        modifyBtn.setOnClickListener(this);
    }

    private void initData() {
        Preferences preferences = new Preferences(this);
        token = preferences.getToken();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modify_btn:
                // The checks run in order: old, new and confirmation non-empty, then new equal to
                // confirmation. The first failure toasts and leaves the switch without sending
                // anything.
                if (oldPwdEdit.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入原密码", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (newPwdEdit.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入新的密码", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (confirmPwdEdit.getText().toString().equals("")) {
                    Toast.makeText(this, "请确认新的密码", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Compares the raw text exactly, so "abc" and "abc " count as a mismatch.
                if (!newPwdEdit.getText().toString().equals(confirmPwdEdit.getText().toString())) {
                    Toast.makeText(this, "两次密码输入不一致，请重新输入", Toast.LENGTH_SHORT).show();
                    break;
                }
                // collectData must run first, because modifyPwd reads the fields it fills. The
                // confirmation text is never sent; it only had to match.
                collectData();
                modifyPwd();
                break;
        }
    }

    /**
     * 获取输入的数据
     */
    private void collectData() {
        oldPassword = oldPwdEdit.getText().toString();
        newPassword = newPwdEdit.getText().toString();
        oldPassword = StringUtils.stringToMD5(oldPassword);
        newPassword = StringUtils.stringToMD5(newPassword);
    }

    /**
     * 修改密码
     */
    private void modifyPwd() {
        // The token comes first, followed by the old and new digests.
        Subscription subscription = NetWork.getUserService().modifyPwd(token, oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserResponse>() {
                    @Override
                    public void onCompleted() {
                        ToastType toastType = new ToastType();
                        toastType.showToastWithImg(ModifyPwdActivity.this, true, "修改成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An HTTP error shows the JSON "message" from the error body. An
                        // unreadable or unparsable body, a body without "message", or any error
                        // that is not an HTTP error shows the generic "修改失败" toast.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            ResponseBody responseBody = exception.response().errorBody();
                            String json;
                            try {
                                json = responseBody.string();
                                JSONObject jsonObject = new JSONObject(json);
                                Toast.makeText(ModifyPwdActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            } catch (IOException exe) {
                                exe.printStackTrace();
                                new ToastType().showToastWithImg(ModifyPwdActivity.this, false, "修改失败");
                            } catch (JSONException eo) {
                                eo.printStackTrace();
                                new ToastType().showToastWithImg(ModifyPwdActivity.this, false, "修改失败");
                            }
                        } else {
                            ToastType toastType = new ToastType();
                            toastType.showToastWithImg(ModifyPwdActivity.this, false, "修改失败");
                        }
                    }

                    // The response body is ignored; success is judged by onCompleted alone.
                    @Override
                    public void onNext(UserResponse userResponse) {
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Fetches the user list. onNext and onCompleted do nothing with the result, so only errors
     * produce visible output, as plain toasts.
     */
    private void getUserList() {
        Subscription subscription = NetWork.getUserService().getUserList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<User>>() {
                    @Override
                    public void onCompleted() {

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
                                Toast.makeText(ModifyPwdActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            } catch (IOException exe) {
                                exe.printStackTrace();
                                Toast.makeText(ModifyPwdActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                            } catch (JSONException eo) {
                                eo.printStackTrace();
                                Toast.makeText(ModifyPwdActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ModifyPwdActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(List<User> users) {

                    }
                });
        compositeSubscription.add(subscription);
    }
}
