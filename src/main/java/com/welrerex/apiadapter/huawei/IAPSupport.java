/*
 * Verifies a purchase signature against the public key read from AppConfig under payPublicKey,
 * reporting problems as false instead of throwing.
 */
package com.welrerex.apiadapter.huawei;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.welrerex.utility.AppConfig;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * 支付数据的签名校验
 */
public class IAPSupport {

    private static String tag = ActivityAdapter.tag;

    /**
     * 用配置项 payPublicKey 中的公钥（Base64 X.509）校验内容的 SHA256withRSA 签名（Base64）；
     * 没有配置公钥或校验出错时返回 false
     */
    public static boolean doCheck(String content, String sign) {
        String publicKey = AppConfig.getInstance().getConfigValue("payPublicKey");
        if (TextUtils.isEmpty(publicKey)) {
            Log.e(tag, "doCheck: payPublicKey is not set");
            return false;
        }
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // The key is Base64 of an X.509 SubjectPublicKeyInfo, decoded with Base64.DEFAULT, the
            // same flag used for the signature below.
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(pubKey);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (Exception e) {
            Log.e(tag, "doCheck failed: " + e.getMessage());
            return false;
        }
    }
}
