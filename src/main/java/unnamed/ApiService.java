/*
 * Declares Retrofit endpoints whose paths resolve against the base URL of the Retrofit instance
 * that builds this interface. Each method returns a Call that sends nothing until it is executed
 * or enqueued.
 */
package unnamed;

import com.cydetia.model.libbase.http.BaseResponse;
import com.cydetia.model.update.entity.Update;
import com.cydetia.model.web.entity.Login;
import com.cydetia.model.web.entity.LoginReqParams;
import com.cydetia.model.web.entity.UserInfo;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Portal calls of the web home: reports, sign-in with the stored user, user info, version check.
 */
public interface ApiService {

    @POST("api/report/active")
    Call<BaseResponse> active(@Body RequestBody body);

    @POST("api/report/install")
    Call<BaseResponse> installReport(@Body RequestBody body);

    /**
     * The params object is written as the request body by the Retrofit instance's converter.
     */
    @POST("api/login")
    Call<BaseResponse<Login>> login(@Body LoginReqParams params);

    /**
     * full is sent as a query parameter, and the token goes in a header named token.
     */
    @GET("api/user/info")
    Call<BaseResponse<UserInfo>> getUserInfo(@Query("full") boolean full, @Header("token") String token);

    /**
     * Sent as api/version?appType= followed by the given value.
     */
    @GET("api/version")
    Call<BaseResponse<Update>> getVersion(@Query("appType") String appType);
}
