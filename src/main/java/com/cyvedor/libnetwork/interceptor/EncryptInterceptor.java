/*
 * Signs form-encoded POST requests and adds client headers before OkHttp sends them; every other
 * method passes through unchanged. intercept reads the body, rebuilds its pairs in sorted key
 * order, and passes the method, URL-encoded URL and those pairs to createSign, which calls
 * HMACSHA256. The Base64 signature is appended to the original body as sign_token. Headers are
 * added, and Authorization is included only when a token is stored in SPUtils.
 */
package com.cyvedor.libnetwork.interceptor;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.cyvedor.libcommon.utils.AppUtils;
import com.cyvedor.libcommon.utils.DeviceUtils;
import com.cyvedor.libcommon.utils.SPUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class EncryptInterceptor implements Interceptor {
    public static final String DEFAULT_TOKEN = "YOUR_DEFAULT_TOKEN";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //先拿到请求的方式
        if (request.method().equals("POST")) {
            Request.Builder builder = request.newBuilder();
            Buffer buffer = new Buffer();
            RequestBody body = null;
            // With no body, the buffer stays empty and readUtf8 returns "", so the loop below
            // stores one pair with an empty key and empty value.
            if (request.body() != null) {
                body = request.body();
                body.writeTo(buffer);
            }
            String oldParams = buffer.readUtf8();
            String[] params = oldParams.split("&");
            HashMap<String, String> paramsMap = new HashMap<>();
            for (int j = 0; j < params.length; j++) {
                // Only the text between the first and second '=' is kept as the value. A pair with
                // no '=' maps to an empty value.
                String[] param = params[j].split("=");
                if (param.length == 1) {
                    paramsMap.put(URLEncoder.encode(param[0]), "");
                    continue;
                }
                // Keys are URL-encoded here, but values keep their existing encoding, apart from
                // the two replacements. Duplicate keys keep the last value.
                paramsMap.put(URLEncoder.encode(param[0]), param[1].replace("%7E", "~").replace("*", "%2A"));
            }
            // The keys are sorted so the signed string is the same whatever the field order. For
            // example, body "b=2&a=1" becomes "a=1&b=2".
            String[] keyArr = paramsMap.keySet().toArray(new String[]{});
            //请求跟参数按key进行排序
            Arrays.sort(keyArr);
            //重新构建参数（按规则）
            String newParams = "";
            for (int k = 0; k < keyArr.length; k++) {
                if (k == keyArr.length - 1) {
                    newParams += keyArr[k] + "=" + paramsMap.get(keyArr[k]);
                    continue;
                }
                newParams += keyArr[k] + "=" + paramsMap.get(keyArr[k]) + "&";
            }
            //重新拼接请求
            String signatureBaseString = request.method() + "&" + URLEncoder.encode(request.url() + "") + "&" + newParams;
            //生产签名
            String sign = "";
            if (!TextUtils.isEmpty(signatureBaseString)) {
                try {
                    sign = createSign(signatureBaseString);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            String finalParams = "";
            if (!TextUtils.isEmpty(oldParams)) {
                // The sorted form is used only for signing; the body sent keeps the original field
                // order and adds sign_token at the end.
                finalParams = oldParams + "&sign_token=" + URLEncoder.encode(sign);
            } else {
                finalParams = "sign_token=" + URLEncoder.encode(sign);
            }
            // The two branches differ only in the Authorization header, which is sent as "Bearer
            // <token>" when a non-empty token is stored.
            String token = SPUtils.getInstance().getString("token");
            if (!TextUtils.isEmpty(token)) {
                request = builder
                        .header("Authorization", "Bearer " + token)
                        .header("User-Agent", "Android/" + Build.VERSION.RELEASE + " (" + Build.MODEL + ") " + AppUtils.getAppPackageName() + "/" + AppUtils.getAppVersionCode())
                        .header("app-ver", AppUtils.getAppVersionName() + "")
                        .header("platform", "android")
                        .header("jpusher-id", DeviceUtils.getUniqueDeviceId())
                        .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), finalParams))
                        .build();
            } else {
                request = builder
                        .header("User-Agent", "Android/" + Build.VERSION.RELEASE + " (" + Build.MODEL + ") " + AppUtils.getAppPackageName() + "/" + AppUtils.getAppVersionCode())
                        .header("app-ver", AppUtils.getAppVersionName() + "")
                        .header("platform", "android")
                        .header("jpusher-id", DeviceUtils.getUniqueDeviceId())
                        .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), finalParams))
                        .build();
            }
        }
        // For a POST request, this is the rebuilt request with the new body and headers.
        return chain.proceed(request);
    }

    public String createSign(String msg) throws IOException, NoSuchAlgorithmException {
        String key = "YOUR_SIGN_KEY";
        return HMACSHA256(msg, key);
    }


    /**
     * Returns the Base64 text of the HMAC-SHA256 of the platform-default bytes of data, or null if
     * the algorithm or key is rejected.
     */
    public static String HMACSHA256(String data, String key) {
        try {
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), "HmacSHA256");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(signingKey);
            // Base64.DEFAULT adds a trailing line break, which becomes part of the sign_token
            // value.
            return Base64.encodeToString((mac.doFinal(data.getBytes())), Base64.DEFAULT);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return null;
    }
}
