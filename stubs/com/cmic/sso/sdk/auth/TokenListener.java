// Stand-in for China Mobile's sign-in SDK com.cmic.sso.sdk.auth.TokenListener.
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(int code, JSONObject result);
}
