/*
 * Lets the user edit a nickname. The screen opens with the soft keyboard shown and the edit box
 * filled from the "name" intent extra. Tapping the toolbar's right text trims the input and sends
 * it as a GET parameter to the update-user-info URL. On a response whose status is "C0000", the
 * cached UserInfo gets the new name, is saved back through CacheManager and the screen closes; any
 * other status shows the server's message. The nickName field carries the value from the click
 * handler to the request callback.
 */
package com.valtavan.androidclient.activities.mine.login.activity.personalinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
import com.valtavan.baselibrary.widget.edittext.ClearEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class NickNameActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * Trimmed text captured when the save text is tapped; both the request parameter and the
     * success callback read this one value, so it is set just before saveNickName is called.
     */
    private String nickName;
    /**
     * Snapshot of the cached user, read again each time a save starts; it is changed and written
     * back only when the server accepts the new name.
     */
    private UserInfo userInfo;
    private ClearEditText nickNameEditText;

    @Override
    protected String getPageName() {
        return "修改昵称界面";
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        final Window window = getWindow();
        // Asks for the soft keyboard to appear when the window gets focus, so typing can begin at
        // once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        initViews();
    }


    @Override
    public void onClick(View v) {
    }

    private void initViews() {
        nickNameEditText = (ClearEditText) findViewById(R.id.et_nickname);
        // Focus goes to the nickname box so that the keyboard requested in onCreate types into it.
        nickNameEditText.requestFocus();
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            nickNameEditText.setText(name);
            // cursor goes to the end, but never past the 20th character
            nickNameEditText.setSelection(name.length() <= 20 ? name.length() : 20);
        }
        CommonToolBar commonToolbar = findViewById(com.valtavan.user.map.R.id.common_toolbar);
        commonToolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        commonToolbar.setOnRightTextClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                nickName = nickNameEditText.getText().toString().trim();
                saveNickName();
            }
        });
    }

    private void saveNickName() {
        userInfo = CacheManager.getUserInfo();
        LoadDialog.showLoading(mContext, "正在保存");
        String url = IUrlRes.getUpdateUserInfoUrl();
        Map<String, String> params = new HashMap<String, String>();
        // The name parameter is added only when a cached user exists; without one, the request is
        // sent with no parameters at all.
        if (userInfo != null) {
            params.put("name", nickName);
        }
        OkHttpUtils.get().url(url).params(params).build().execute(new Callback<QFJSONResult<Object>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Failure only hides the loading dialog and shows no message, so the user stays on
                // the screen with the text intact and can tap save again.
                LoadDialog.dismissLoading(mContext);
            }

            @Override
            public void onResponse(QFJSONResult<Object> response, int id) {
                LoadDialog.dismissLoading(mContext);
                if (response != null) {
                    // The constant comes first, so a null status does not throw; it falls to the
                    // else branch like any other non-matching status.
                    if ("C0000".equals(response.getStatus())) {
                        NToast.show(mContext, "保存成功");
                        userInfo.setName(nickName);
                        CacheManager.saveUserInfo(mContext, userInfo);
                        // The screen closes only on success, after the cache already holds the new
                        // name.
                        finish();
                    } else {
                        NToast.show(mContext, response.getMessage());
                    }
                }
            }

            @Override
            public QFJSONResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read once as a string and parsed with a TypeToken so Gson keeps the
                // generic QFJSONResult<Object> type.
                String json = response.body().string();
                return GsonUtils.fromJson(json, new TypeToken<QFJSONResult<Object>>() {
                }.getType());
            }
        });
    }

}
