/*
 * Wraps the app's server calls: each public method builds a form or multipart body from its
 * arguments and hands it to the ApiService from api(), returning the LiveData made by the LiveData
 * call adapter. api() caches one service and rebuilds it whenever base() yields a different URL,
 * so a change to ApiConfig.baseUrl takes effect on the next call. Every request goes through the
 * single shared OkHttpClient, including the blocking speech-token call. Several methods pass an
 * absolute URL built from base() instead of relying on the service's own paths.
 */
package com.solvalin.wenyuelfes.net_wenyuelfes;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.lifecycle.LiveData;

import com.github.leonardoxh.livedatacalladapter.LiveDataCallAdapterFactory;
import com.github.leonardoxh.livedatacalladapter.Resource;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvalin.wenyuelfes.bean_wenyuelfes.All_Bean;
import com.solvalin.wenyuelfes.bean_wenyuelfes.Authorization;
import com.solvalin.wenyuelfes.bean_wenyuelfes.LoginBean;
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo;
import com.solvalin.wenyuelfes.bean_wenyuelfes.OrderAliBean;
import com.solvalin.wenyuelfes.bean_wenyuelfes.OrderInfoBean;
import com.solvalin.wenyuelfes.bean_wenyuelfes.PayRulsetBean;
import com.solvalin.wenyuelfes.bean_wenyuelfes.PhoneBean;
import com.solvalin.wenyuelfes.bean_wenyuelfes.Price;
import com.solvalin.wenyuelfes.bean_wenyuelfes.QQLogin;
import com.solvalin.wenyuelfes.bean_wenyuelfes.QueryBean_oss;
import com.solvalin.wenyuelfes.bean_wenyuelfes.VipBean;
import com.solvalin.wenyuelfes.bean_wenyuelfes.creatTaskBean;
import com.solvalin.wenyuelfes.bean_wenyuelfes.listPageBeanItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's server calls. Each returns ApiService's LiveData; observe it with an ApiObserver.
 * One Retrofit on ApiConfig.baseUrl, rebuilt when the setting changes.
 */
public final class ApiManager {
    /**
     * Shared by every Retrofit instance api() builds and by fetchSpeechToken, so these timeouts
     * apply everywhere; the 130-second read timeout lets a slow server response finish before the
     * call fails.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(130, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    /**
     * The base URL the cached service was built with; api() compares it with base() to decide
     * whether to rebuild.
     */
    private static String serviceBase;
    private static ApiService service;

    private ApiManager() {
    }

    /** ApiConfig.baseUrl, ending with "/". */
    public static String base() {
        String base = ApiConfig.getBaseUrl();
        // A base without the final slash gets one appended, because Retrofit's baseUrl rejects a
        // URL whose path does not end in "/".
        return base.endsWith("/") ? base : base + "/";
    }

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    /**
     * synchronized so two threads cannot both see a changed base and build competing services, and
     * so service and serviceBase are always read and written together.
     */
    public static synchronized ApiService api() {
        String base = base();
        if (service == null || !base.equals(serviceBase)) {
            service = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(CLIENT)
                    .addCallAdapterFactory(LiveDataCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            serviceBase = base;
        }
        return service;
    }

    /** Builds a form from name/value pairs; a null value is sent as "". */
    private static FormBody form(String... pairs) {
        FormBody.Builder b = new FormBody.Builder();
        // Pairs are read two at a time, and an odd trailing name has no value and is dropped. For
        // example, form("a", "1", "b") sends only a=1, and form() sends an empty body.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            b.add(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        }
        return b.build();
    }

    public static LiveData<Resource<ApiResponse<VipBean>>> getVipMember(String memberId) {
        return api().getVipMember(form("memberId", memberId));
    }

    public static LiveData<Resource<ApiResponse<LoginBean>>> wxLogin(Context context, String code) {
        String verName = "";
        int verCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            verName = info.versionName == null ? "" : info.versionName;
            // An Exception from the package lookup leaves verName "" and verCode 0; the cast keeps
            // only the low 32 bits of the long version code.
            verCode = (int) info.getLongVersionCode();
        } catch (Exception ignored) {
        }
        // A null code is sent as an empty string, and the argument before it is always empty.
        return api().wxLogin(verName, verCode, String.valueOf(Build.BRAND), String.valueOf(Build.MODEL),
                String.valueOf(Build.VERSION.RELEASE), "", code == null ? "" : code);
    }

    public static LiveData<Resource<ApiResponse<String>>> getPhoneCode(String phone) {
        return api().getPhoneCode(form("phone", phone));
    }

    public static LiveData<Resource<ApiResponse<PhoneBean>>> getPhoneLogin(String phone, String code) {
        return api().phoneLogin(form("phone", phone, "code", code));
    }

    public static LiveData<Resource<ApiResponse<LoginBean>>> QQLogin(String openId, QQLogin qqLogin) {
        // A null qqLogin sends an empty access_token and nickname, since form turns null values
        // into "".
        return api().QQLogin(form("openid", openId,
                "access_token", qqLogin == null ? null : qqLogin.getAccess_token(),
                "nickname", qqLogin == null ? null : qqLogin.getNickname()));
    }

    public static LiveData<Resource<ApiResponse<List<listPageBeanItem>>>> asrListPage(String memberId) {
        // The full URL comes from the same base() that api() checks, so the path and the service
        // host agree.
        return api().asrListPage(base() + "asr/listPage", form("memberId", memberId));
    }

    public static LiveData<Resource<ApiResponse<QueryBean_oss>>> asrQuery(String taskId) {
        return api().asrQuery(base() + "asr/query", form("taskId", taskId));
    }

    public static LiveData<Resource<ApiResponse<String>>> asrDelete(String memberId, String id) {
        return api().asrDelete(base() + "asr/delete", form("memberId", memberId, "id", id));
    }

    /** Uploads the audio file for recognition; the server creates a task and recognizes it in the background. */
    public static LiveData<Resource<ApiResponse<creatTaskBean>>> upLoadOss(String audioPath, String memberId, String name,
                                                                          MediaInfo mediaInfo, int type) {
        File file = new File(audioPath);
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The part's file name is the name argument. When name is null, the name field below falls
        // back to the file's own name, but this part does not.
        parts.add(MultipartBody.Part.createFormData("file", name,
                RequestBody.create(file, MediaType.parse("application/octet-stream"))));
        parts.add(MultipartBody.Part.createFormData("memberId", memberId == null ? "" : memberId));
        parts.add(MultipartBody.Part.createFormData("name", name == null ? file.getName() : name));
        parts.add(MultipartBody.Part.createFormData("duration",
                String.valueOf(mediaInfo == null ? 0 : mediaInfo.getDuration())));
        // Size comes from File.length() at call time, which is 0 for a file that does not exist.
        parts.add(MultipartBody.Part.createFormData("size", String.valueOf(file.length())));
        parts.add(MultipartBody.Part.createFormData("type", String.valueOf(type)));
        // The device path itself is sent as localUrl.
        parts.add(MultipartBody.Part.createFormData("localUrl", audioPath));
        return api().upLoadOss(base() + "asr/upload", parts);
    }

    public static LiveData<Resource<ApiResponse<Authorization>>> getAuthorization() {
        return api().getAuthorization(form());
    }

    /**
     * Asks the server to resolve a shared video link. Signed: sign = Base64Utils2.encodeToString(
     * url + "\n" + timestamp, accessKey, secretKey), timestamp = epoch milliseconds.
     */
    public static LiveData<Resource<ApiResponse<All_Bean>>> queryOrderByBackground(String url, String accessKey,
                                                                                  String secretKey) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The same timestamp string goes into both the signed text and the form, so the two always
        // match.
        String sign = Base64Utils2.encodeToString(url + "\n" + timestamp, accessKey, secretKey);
        return api().QueryOrderbyBackground(form("url", url, "accessKey", accessKey,
                "timestamp", timestamp, "sign", sign));
    }

    public static LiveData<Resource<ApiResponse<List<Price>>>> getPrice2() {
        return api().getPrice2(base() + "wenyuelfes/getPrice2");
    }

    public static LiveData<Resource<ApiResponse<OrderInfoBean>>> wechatPay(String memberId, String priceId) {
        return api().wechatPay(form("memberId", memberId, "priceId", priceId));
    }

    public static LiveData<Resource<ApiResponse<OrderAliBean>>> aLiPay(String memberId, String priceId) {
        return api().aLiPay(form("memberId", memberId, "priceId", priceId));
    }

    public static LiveData<Resource<ApiResponse<PayRulsetBean>>> queryOrder(String memberId, String orderId) {
        return api().queryOrder(form("memberId", memberId, "orderId", orderId));
    }

    /** The speech API's token (oauth/2.0/token), blocking: call off the main thread. Throws with the server's message on refusal. */
    public static String fetchSpeechToken() throws IOException {
        Request request = new Request.Builder().url(base() + "oauth/2.0/token")
                .post(form("grant_type", "client_credentials", "client_id", ApiConfig.speechClientId,
                        "client_secret", ApiConfig.speechClientSecret))
                .build();
        // try-with-resources closes the response and its body on every path, including the thrown
        // IOException.
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            // A missing body parses as an empty object; a body that is not a JSON object makes
            // getAsJsonObject throw IllegalStateException.
            JsonObject json = JsonParser.parseString(body == null ? "{}" : body.string()).getAsJsonObject();
            if (json.has("access_token")) {
                return json.get("access_token").getAsString();
            }
            // Message precedence is error_description, then error, then the status. For example, a
            // 401 whose body is {"error":"invalid_client"} throws IOException("invalid_client"),
            // and a 500 with body {} throws IOException("HTTP 500").
            String error = json.has("error_description") ? json.get("error_description").getAsString()
                    : json.has("error") ? json.get("error").getAsString() : "HTTP " + response.code();
            throw new IOException(error);
        }
    }
}
