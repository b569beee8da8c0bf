// Part of the JVerify SDK stand-in (package cn.jiguang.verifysdk.auth): carrier pre-login results
// by device key; one is valid while it has an access code and is younger than VALID_MS.
package cn.jiguang.verifysdk.auth;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import cn.jiguang.verifysdk.model.CarrierResponse;

public class CarrierResponseCache implements PreLoginCache<CarrierResponse> {
    public static final long VALID_MS = 60 * 60 * 1000L;
    private final Map<String, CarrierResponse> map = new HashMap<>();

    @Override
    public synchronized CarrierResponse get(String key) {
        return map.get(key);
    }

    @Override
    public synchronized void put(String key, CarrierResponse value) {
        if (value == null) map.remove(key);
        else map.put(key, value);
    }

    @Override
    public boolean isValid(CarrierResponse value) {
        return value != null && !TextUtils.isEmpty(value.accessCode)
                && System.currentTimeMillis() - value.createdAt < VALID_MS;
    }

    @Override
    public synchronized void clear() {
        map.clear();
    }
}
