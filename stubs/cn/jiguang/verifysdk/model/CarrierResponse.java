// Stand-in for JVerify SDK cn.jiguang.verifysdk.model.CarrierResponse: one carrier's answer (CM:
// China Mobile, CT: China Telecom, CU: China Unicom), parsed from the carrier SDK's JSON.
package cn.jiguang.verifysdk.model;

import android.text.TextUtils;

import org.json.JSONObject;

public class CarrierResponse {
    public String operator;
    public int code;
    public int resultCode;
    public String message;
    public String accessCode;
    public String token;
    public String phoneInfo;
    public String mobile;
    public String detail;
    public final long createdAt = System.currentTimeMillis();

    public CarrierResponse(String operator) {
        this.operator = operator;
    }

    private static int intOf(JSONObject o, String key) {
        String s = o.optString(key, "");
        try {
            return TextUtils.isEmpty(s) ? -1 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** China Mobile number-fetch token (mobileAuth): resultCode 103000 with a token. */
    public boolean parseToken(JSONObject o) {
        operator = "CM";
        resultCode = intOf(o, "resultCode");
        message = o.optString("desc", o.optString("resultDesc", ""));
        accessCode = o.optString("token", null);
        code = resultCode;
        return resultCode == 103000 && !TextUtils.isEmpty(accessCode);
    }

    /** China Mobile sign-in (loginAuth): resultCode 103000 with a token. */
    public boolean parseLogin(JSONObject o) {
        boolean ok = parseToken(o);
        mobile = o.optString("securityphone", mobile);
        return ok;
    }

    /** China Telecom pre-login: result 0 with data.accessCode (and the masked number). */
    public boolean parsePreLogin(JSONObject o) {
        operator = "CT";
        resultCode = o.optInt("result", -1);
        message = o.optString("msg", "");
        JSONObject data = o.optJSONObject("data");
        if (resultCode != 0 || data == null) return false;
        accessCode = data.optString("accessCode", null);
        mobile = data.optString("number", null);
        phoneInfo = mobile;
        return !TextUtils.isEmpty(accessCode);
    }

    /** China Unicom pre-login: resultCode 0 with resultData.accessCode (and the masked number). */
    public boolean parseResult(JSONObject o) {
        operator = "CU";
        resultCode = intOf(o, "resultCode");
        code = resultCode;
        message = o.optString("resultMsg", "");
        JSONObject data = o.optJSONObject("resultData");
        if (resultCode != 0 || data == null) return false;
        accessCode = data.optString("accessCode", null);
        mobile = data.optString("mobile", null);
        phoneInfo = mobile;
        return !TextUtils.isEmpty(accessCode);
    }

    public void setError(String operator, int code, String message, String detail) {
        this.operator = operator;
        this.code = code;
        this.resultCode = code;
        this.message = message;
        this.detail = detail;
    }

    /** China Telecom token result: code 0 with a token. */
    public boolean setResult(int code, String token, String message, String extra) {
        this.operator = "CT";
        this.code = code;
        this.resultCode = code;
        this.token = token;
        this.message = message;
        this.detail = extra;
        if (code == 0 && !TextUtils.isEmpty(token)) {
            accessCode = token;
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "CarrierResponse{operator=" + operator + ", resultCode=" + resultCode + ", message=" + message + "}";
    }
}
