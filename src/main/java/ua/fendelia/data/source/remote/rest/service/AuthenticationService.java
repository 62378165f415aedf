/*
 * Declares the Retrofit calls for account handling: registration, SMS confirmation, login,
 * password restore, new and changed passwords, profile edits, and reading the current user. Each
 * POST sends form-encoded fields and returns the raw ResponseBody, so the caller reads and
 * interprets the body itself. Only getUserInfo is parsed into a model, UserResponse.
 */
package ua.fendelia.data.source.remote.rest.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import ua.fendelia.data.source.remote.rest.model.UserResponse;

public interface AuthenticationService {

    @FormUrlEncoded
    @POST("users/register")
    Call<ResponseBody> register(@Field("phone") String phone, @Field("password") String password,
                                @Field("email") String email, @Field("full_name") String fullName,
                                @Field("company") String company, @Field("region") int region);

    /**
     * The SMS code is sent as an int, so leading zeros are dropped: a code entered as 0423 goes
     * out as 423.
     */
    @FormUrlEncoded
    @POST("users/confirmed")
    Call<ResponseBody> confirm(@Field("phone") String phone, @Field("sms_code") int confirmationCode);

    @FormUrlEncoded
    @POST("users/login")
    Call<ResponseBody> login(@Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("users/restore_password")
    Call<ResponseBody> restorePassword(@Field("phone") String phone);

    @GET("user")
    Call<UserResponse> getUserInfo();

    /**
     * Takes the new password twice, as password and password_confirmation, and asks for no old
     * password, unlike changePassword.
     */
    @FormUrlEncoded
    @POST("users/new_password")
    Call<ResponseBody> newPassword(@Field("phone") String phone,
                                   @Field("password") String password,
                                   @Field("password_confirmation") String passwordConfirmation);

    @FormUrlEncoded
    @POST("users/change_password")
    Call<ResponseBody> changePassword(@Field("phone") String phone, @Field("old_password") String oldPassword,
                             @Field("new_password") String newPassword, @Field("password_confirmation") String passwordConfirm);

    /**
     * The region goes as an int, while the other profile values are sent as strings.
     */
    @FormUrlEncoded
    @POST("users/change_user_info")
    Call<ResponseBody> chnageUserInformation(@Field("email") String email, @Field("full_name") String fullName,
                                         @Field("region") int region, @Field("company") String company);
}
