package com.baidu.waimai.plugs.feedback.base.net;

import java.util.List;

import org.apache.http.NameValuePair;

public class HttpUtils {

    /**
     * "k=v&k=v" in list order. The values come already encoded, so they are joined as they are.
     */
    public static String buildParamListInHttpRequest(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair pair : params) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(pair.getName()).append('=').append(pair.getValue());
        }
        return sb.toString();
    }
}
