// Stand-in for JVerify SDK cn.jiguang.verifysdk.CtLoginActivity: China Telecom's one-tap sign-in
// page. The carrier can't be reached here, so the page reports the sign-in as failed
// (JVerificationInterface.CODE_LOGIN_FAILED) to the helper and closes.
package cn.jiguang.verifysdk;

import android.app.Activity;
import android.os.Bundle;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.core.CtBaseHelper;

public class CtLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CtBaseHelper helper = CtBaseHelper.getCurrent();
        if (helper != null) helper.onResultCode(JVerificationInterface.CODE_LOGIN_FAILED);
        finish();
    }
}
