/*
 * Declares the Retrofit calls behind sign-in, registration, password reset and dictionary lookups.
 * Each method returns an unexecuted Call whose body parses into a BaseResponse. The relative paths
 * resolve against the Retrofit base URL.
 */
package unnamed;

import com.cydetia.model.libbase.http.BaseResponse;
import com.cydetia.model.login.entity.CardType;
import com.cydetia.model.login.entity.CropType;
import com.cydetia.model.login.entity.Login;
import com.cydetia.model.login.entity.LoginReqParams;
import com.cydetia.model.pickerview.entity.AddressRoot;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Portal calls of the sign-in, registration and password-reset screens.
 */
public interface LoginApi {

    @POST("api/login")
    Call<BaseResponse<Login>> login(@Body LoginReqParams params);

    /**
     * Form-encoded: the three arguments go in the body as the userName, code and pass fields.
     */
    @FormUrlEncoded
    @POST("api/corp/resetPass")
    Call<BaseResponse> resetCropPass(@Field("userName") String userName, @Field("code") String code,
                                    @Field("pass") String pass);

    @FormUrlEncoded
    @POST("api/sms/corpReset")
    Call<BaseResponse> sendCropPassSms(@Field("phone") String phone, @Field("userName") String userName);

    @FormUrlEncoded
    @POST("api/user/resetPass")
    Call<BaseResponse> resetUserPass(@Field("phone") String phone, @Field("code") String code,
                                    @Field("pass") String pass);

    /**
     * Only the phone number is sent; the reset call later pairs that phone with the code.
     */
    @FormUrlEncoded
    @POST("api/sms/userReset")
    Call<BaseResponse> sendUserPassSms(@Field("phone") String phone);

    /**
     * Takes a prebuilt RequestBody, so the caller chooses its content type and encoding.
     */
    @POST("api/corp/register")
    Call<BaseResponse> registCorp(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/sms/register")
    Call<BaseResponse> sendRegisterSms(@Field("mobile") String mobile, @Field("type") String type);

    @GET("api/dict/address")
    Call<BaseResponse<AddressRoot>> address();

    @GET("api/dict/list")
    Call<BaseResponse<CardType>> listDic(@Query("dictType") String dictType);

    /**
     * Same endpoint as listDic. Only the parsed type differs (CropType instead of CardType), and
     * the caller's dictType selects the list.
     */
    @GET("api/dict/list")
    Call<BaseResponse<CropType>> listLegalType(@Query("dictType") String dictType);

    @POST("api/user/register")
    Call<BaseResponse> regist(@Body RequestBody body);
}
