/*
 * Builds the recognised text of a dictation result word by word. Any parse error, such as a
 * missing key, an empty candidate list or null input, is printed, and the text built so far is
 * returned.
 */
package com.valtavan.androidclient.utils.search;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 语音听写结果解析：结果是JSON，"ws"里每个词的候选"cw"取第一个"w"，依次拼成识别出的文字。
 */
public class JsonParser {

    public static String parseResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONObject result = new JSONObject(new JSONTokener(json));
            JSONArray words = result.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            // The result is therefore never null, but it may be partial or empty.
            e.printStackTrace();
        }
        return text.toString();
    }
}
