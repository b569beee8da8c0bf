// Stand-in for iFlytek speech SDK com.iflytek.cloud.RecognizerResult: the recognised text as JSON.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
