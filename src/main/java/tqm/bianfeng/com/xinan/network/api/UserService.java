/*
 * Declares the account requests: verification codes, login, registration, password changes,
 * profile, avatar upload and feedback. Form calls send their Field values URL-encoded in the
 * request body. Every call that carries the fixed clientId header also takes a token header
 * supplied per call.
 */
package tqm.bianfeng.com.xinan.network.api;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;

import rx.Observable;

import tqm.bianfeng.com.xinan.pojo.UserModel.User;
import tqm.bianfeng.com.xinan.pojo.UserModel.UserInfo;
import tqm.bianfeng.com.xinan.pojo.UserModel.UserResponse;

public interface UserService {
    /**
     * The mobile and type values are sent as form fields, not as query parameters.
     */
    @FormUrlEncoded
    @POST("users/verifyCode")
    Observable<UserResponse> getVerifyCode(
            @Field("mobile") String mobile,
            @Field("type") String type
    );

    @FormUrlEncoded
    @POST("users/login/verify")
    Observable<UserResponse> verifyLogin(
            @Field("username") String username
    );

    /**
     * Sends a multipart body with the single image part. The clientId header is fixed here, while
     * the token changes per call.
     */
    @Multipart
    @Headers({"clientId:USER_ANDROID"})
    @POST("files/upload")
    Observable<UserResponse> uploadAvatar(
            @Header("token") String token,
            @Part MultipartBody.Part image);

    /**
     * PUT on users/password with the old and new password plus the token. findBackPwd posts to the
     * same path with mobile and code instead.
     */
    @FormUrlEncoded
    @Headers({"clientId:USER_ANDROID"})
    @PUT("users/password")
    Observable<UserResponse> modifyPwd(
            @Header("token") String token,
            @Field("oldPassword") String oldPwd,
            @Field("newPassword") String newPwd
    );

    /**
     * A plain GET with no headers or parameters, returning a list of users.
     */
    @GET("users/list")
    Observable<List<User>> getUserList();

    @GET("users/userInfo")
    @Headers({"clientId:USER_ANDROID"})
    Observable<UserInfo> getUserInfo(
            @Header("token") String token);

    /**
     * The UserInfo body is serialized to JSON by the Gson converter that NetWork installs.
     */
    @Headers({"clientId:USER_ANDROID"})
    @PUT("users/userInfo")
    Observable<UserInfo> setUserInfo(
            @Header("token") String token,
            @Body UserInfo userInfo);

    @FormUrlEncoded
    @POST("users/login")
    Observable<UserResponse> login(
            @Field("mobile") String mobile,
            @Field("password") String password);

    @FormUrlEncoded
    @POST("users/register")
    Observable<UserResponse> register(
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("password") String password);

    /**
     * Same path as modifyPwd, but sent as a POST without a token, using mobile and code to
     * authorize the new password.
     */
    @FormUrlEncoded
    @POST("users/password")
    Observable<UserResponse> findBackPwd(
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("password") String newPwd);

    @FormUrlEncoded
    @POST("users/feedback")
    Observable<UserResponse> feedback(
            @Field("mobile") String mobile,
            @Field("content") String content);
}
