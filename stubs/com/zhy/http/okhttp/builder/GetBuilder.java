// Stands in for GetBuilder of the okhttputils library (com.zhy.http.okhttp): a GET with the params
// appended to the url as a query string.
package com.zhy.http.okhttp.builder;

import android.net.Uri;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        String u = url;
        if (params != null && !params.isEmpty()) {
            Uri.Builder b = Uri.parse(u).buildUpon();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null) b.appendQueryParameter(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            u = b.build().toString();
        }
        Request.Builder rb = new Request.Builder().url(u).get();
        if (tag != null) rb.tag(tag);
        appendHeaders(rb);
        return new RequestCall(rb.build(), id);
    }
}
