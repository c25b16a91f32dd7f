/*
 * Sends a form-encoded POST with HttpURLConnection and returns the response body as a string,
 * throwing IOException for transport errors and for any status other than 200.
 */
package com.welrerex.apiadapter.huawei;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * HTTP 请求工具类
 */
public class HttpUtils {

    /**
     * 以表单（UTF-8，url-encoded）POST 参数，返回响应内容；请求失败时抛出 IOException
     */
    public static String doPost(String url, Map<String, String> params) throws IOException {
        // Pairs are joined with '&' in the map's iteration order, with both sides URL-encoded and
        // a null value becoming empty: {a: "x y", b: null} gives a=x+y&b=.
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Only 200 counts as success; even 201 or 204 throws, so the caller never gets a body
            // for them.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream result = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    result.write(buffer, 0, n);
                }
                return result.toString("UTF-8");
            }
        } finally {
            // Runs on every path, including the throws above, so the connection is released either
            // way.
            connection.disconnect();
        }
    }
}
