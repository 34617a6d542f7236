/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit builds the implementation,
 * and through the LiveData call adapter each call returns LiveData that emits a Resource holding
 * either the parsed body or an error. Most requests send an OkHttp form body, and most replies are
 * wrapped in ApiResponse, some in OSApiResponse. getBauDuToken returns bare JSON. Methods taking
 * @Url get their target at call time, while the others use the path fixed in their annotation.
 */
package com.solvalin.wenyuelfes.net_wenyuelfes;

import androidx.lifecycle.LiveData;

import com.github.leonardoxh.livedatacalladapter.Resource;
import com.google.gson.JsonObject;
import com.solvalin.wenyuelfes.bean_wenyuelfes.All_Bean;
import com.solvalin.wenyuelfes.bean_wenyuelfes.AppInfo;
import com.solvalin.wenyuelfes.bean_wenyuelfes.Authorization;
import com.solvalin.wenyuelfes.bean_wenyuelfes.ConfigMsg;
import com.solvalin.wenyuelfes.bean_wenyuelfes.CreateBean;
import com.solvalin.wenyuelfes.bean_wenyuelfes.LoginBean;
import com.solvalin.wenyuelfes.bean_wenyuelfes.OrderAliBean;
import com.solvalin.wenyuelfes.bean_wenyuelfes.OrderInfoBean;
import com.solvalin.wenyuelfes.bean_wenyuelfes.OssConfigInfo;
import com.solvalin.wenyuelfes.bean_wenyuelfes.PayRulsetBean;
import com.solvalin.wenyuelfes.bean_wenyuelfes.PhoneBean;
import com.solvalin.wenyuelfes.bean_wenyuelfes.Price;
import com.solvalin.wenyuelfes.bean_wenyuelfes.QueryBean_oss;
import com.solvalin.wenyuelfes.bean_wenyuelfes.TimesBean;
import com.solvalin.wenyuelfes.bean_wenyuelfes.VipBean;
import com.solvalin.wenyuelfes.bean_wenyuelfes.creatTaskBean;
import com.solvalin.wenyuelfes.bean_wenyuelfes.listPageBeanItem;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * A path that begins with "/" resolves against the host of the base URL and replaces any path
     * the base URL carries.
     */
    @POST("/wenyuelfes/qq_login")
    LiveData<Resource<ApiResponse<LoginBean>>> QQLogin(@Body FormBody requestBody);

    @POST("/video-crack/v2/parse")
    LiveData<Resource<ApiResponse<All_Bean>>> QueryOrderbyBackground(@Body FormBody requestBody);

    @POST("/wenyuelfes/ali_pay")
    LiveData<Resource<ApiResponse<OrderAliBean>>> aLiPay(@Body FormBody requestBody);

    /**
     * asrCreate is the only method that posts a JsonObject rather than a form body, and its reply
     * is read as OSApiResponse instead of ApiResponse.
     */
    @POST
    LiveData<Resource<OSApiResponse<CreateBean>>> asrCreate(@Url String url, @Body JsonObject requestBody);

    @POST
    LiveData<Resource<ApiResponse<String>>> asrDelete(@Url String url, @Body FormBody requestBody);

    @POST
    LiveData<Resource<ApiResponse<List<listPageBeanItem>>>> asrListPage(@Url String url, @Body FormBody requestBody);

    @POST
    LiveData<Resource<ApiResponse<QueryBean_oss>>> asrQuery(@Url String url, @Body FormBody requestBody);

    /**
     * The three arguments become query parameters of a GET request, and Retrofit leaves out any
     * parameter whose value is null.
     */
    @GET("/service/api/functionSwitch")
    LiveData<Resource<ApiResponse<AppInfo>>> getAppInfo(@Query("packageName") String packageName, @Query("functionName") String functionName, @Query("versionNumber") String versionNumber);

    @POST("/videoextract/getAuthorization")
    LiveData<Resource<ApiResponse<Authorization>>> getAuthorization(@Body FormBody requestBody);

    @POST("/wenyuelfes/initV2")
    LiveData<Resource<ApiResponse<ConfigMsg>>> getConfigMsg(@Body FormBody requestBody);

    @GET
    LiveData<Resource<OSApiResponse<OssConfigInfo>>> getOssToken(@Url String url);

    @POST("/wenyuelfes/getPhoneCode")
    LiveData<Resource<ApiResponse<String>>> getPhoneCode(@Body FormBody requestBody);

    /**
     * The URL is given per call, and the reply's payload is read as a list of Price.
     */
    @GET
    LiveData<Resource<ApiResponse<List<Price>>>> getPrice2(@Url String url);

    @GET("/service/api/iosFunctionSwitch")
    LiveData<Resource<ApiResponse<TimesBean>>> getTimes(@Query("packageName") String packageName);

    @POST("/wenyuelfes/getVipMember")
    LiveData<Resource<ApiResponse<VipBean>>> getVipMember(@Body FormBody requestBody);

    @POST("/wenyuelfes/loginVerification")
    LiveData<Resource<ApiResponse<PhoneBean>>> phoneLogin(@Body FormBody requestBody);

    @POST("/wenyuelfes/queryOrder")
    LiveData<Resource<ApiResponse<PayRulsetBean>>> queryOrder(@Body FormBody requestBody);

    @POST("/wenyuelfes/wechat_pay")
    LiveData<Resource<ApiResponse<OrderInfoBean>>> wechatPay(@Body FormBody requestBody);

    /**
     * The request is form-encoded, so each argument becomes one field. verCode, an int, is sent as
     * its decimal text, and Retrofit skips any field whose value is null.
     */
    @POST("/wenyuelfes/wx_login")
    @FormUrlEncoded
    LiveData<Resource<ApiResponse<LoginBean>>> wxLogin(@Field("verName") String verName,
                                                       @Field("verCode") int verCode,
                                                       @Field("b") String b,
                                                       @Field("m") String m,
                                                       @Field("sv") String sv,
                                                       @Field("imei") String imei,
                                                       @Field("code") String code);

    /**
     * Each MultipartBody.Part in the list is sent as its own part of a multipart POST to the given
     * URL.
     */
    @Multipart
    @POST
    LiveData<Resource<ApiResponse<creatTaskBean>>> upLoadOss(@Url String url,
                                                             @Part List<MultipartBody.Part> partList);

    /**
     * The reply is plain JSON without the ApiResponse wrapper, so callers read its fields directly
     * and isSuccess does not apply.
     */
    @FormUrlEncoded
    @POST
    LiveData<Resource<JsonObject>> getBauDuToken(@Url String url,
                                                 @Field("grant_type") String grantType,
                                                 @Field("client_id") String clientId,
                                                 @Field("client_secret") String clientSecret);

    /**
     * This call posts with no body, and the caller supplies the whole target through url.
     */
    @POST
    LiveData<Resource<OSApiResponse<String>>> FileDeldet(@Url String url);
}
