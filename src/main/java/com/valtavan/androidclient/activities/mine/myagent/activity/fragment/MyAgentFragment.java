/*
 * Collects a broker's mobile number and binds that broker to the logged-in user.
 * initViewsInFragment finds the phone field and the host's right title button, reads the cached
 * user and takes "from" from the arguments. A tap on the button checks the login, validates the
 * number and calls BindAgentTask. On success a greeting dialog appears and closes itself after
 * three seconds. When it closes, the host is finished, ".addIntegral" is broadcast so the
 * exclusive list reloads, and the broker's detail screen opens.
 */
package com.valtavan.androidclient.activities.mine.myagent.activity.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.mine.myagent.response.AddAgentResponse;
import com.valtavan.androidclient.widgets.dialog.AgentDialog;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.base.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import com.valtavan.androidclient.utils.GsonUtils;

public class MyAgentFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_right;
    private EditText et_phone;
    private UserInfo userInfo;
    private String phone;
    private String from = "";

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myagent, null);
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {
        et_phone = (EditText) baseActivity.findViewById(R.id.et_phone);
        tv_right = (TextView) baseActivity.findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);
        // userInfo is read here and again on each tap, so a login started from onClick is seen on
        // the next tap.
        userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
        try {
            // When the host supplied no bundle, getArguments() returns null, and the handler below
            // sets from to an empty string.
            from = getArguments().getString("from");
        } catch (Exception e) {
            e.printStackTrace();
            from = "";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                ((MyBaseActivity) mBaseActivity).hideInput();
                userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
                // With no cached user, the login screen opens and the number is not checked.
                if (userInfo == null) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Leading and trailing spaces are trimmed before the empty and format checks.
                    phone = et_phone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        NToast.shortToast(mContext, "请填写手机号码");
                    } else if (!Utils.PhoneUtil.isMobileNumber(phone)) {
                        NToast.shortToast(mContext, "请填写正确格式的手机号码");
                    } else {
                        BindAgentTask();
                    }
                }
                break;
        }
    }

    /**
     * 绑定经纪人接口
     */

    private void BindAgentTask() {
        // Uses the userInfo and phone fields that onClick sets just before this call. Sends
        // dataSource, userId and brokerPhone.
        String url = ((MyBaseActivity) mBaseActivity).getXPTAPP().urlRes.addBroker();
        Map<String, String> params = new HashMap<>();
        params.put("dataSource", ((MyBaseActivity) mBaseActivity).dataSource);
        params.put("userId", userInfo.getId());
        params.put("brokerPhone", phone);
        ((MyBaseActivity) mBaseActivity).showRequestDialog("正在提交...");

        OkHttpUtils.get()
                   .url(url)
                   .params(params)
                   .build()
                   .execute(new Callback<ReturnResult<AddAgentResponse>>() {

                       @Override
                       public ReturnResult<AddAgentResponse> parseNetworkResponse(Response response, int id) throws Exception {
                           String json = response.body().string();
                           ReturnResult<AddAgentResponse> result = GsonUtils.transform(json, new TypeToken<ReturnResult<AddAgentResponse>>() {
                           }.getType());
                           return result;
                       }

                       @Override
                       public void onError(Call call, Exception e, int id) {
                           ((MyBaseActivity) mBaseActivity).canceRequestDialog();
                           e.printStackTrace();
                       }

                       @Override
                       public void onResponse(final ReturnResult<AddAgentResponse> result, int id) {
                           ((MyBaseActivity) mBaseActivity).canceRequestDialog();
                           if (result != null && result.isSucceed()) {
                               // The courtesy title is "先生" only when the broker's gender equals
                               // "男"; any other value, including null, gives "女士".
                               final AgentDialog dialog = new AgentDialog(mContext, result.getResult().getBroker().getName(), "男".equals(result.getResult().getBroker().getGender()) ? "先生" : "女士");
                               dialog.show();
                               dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                   @Override
                                   public void onDismiss(DialogInterface dialog) {
                                       // Order on dismiss: finish the host, notify the exclusive
                                       // list through the broadcast, then open the new broker's
                                       // details.
                                       mBaseActivity.finish();
                                       Intent closeIntent = new Intent(mBaseActivity.getPackageName() + ".addIntegral");
                                       mBaseActivity.sendBroadcast(closeIntent);
                                       Intent intent = new Intent(mContext, AgentDetailActivity.class);
                                       intent.putExtra("agentId", result.getResult().getBroker().getId());
                                       startActivity(intent);
                                   }
                               });
                               // The handler posts to the looper of the thread running onResponse
                               // and closes the dialog after 3000 ms, which fires the dismiss
                               // listener above.
                               final Handler handler = new Handler();
                               handler.postDelayed(new Runnable() {
                                   @Override
                                   public void run() {
                                       dialog.dismiss();
                                   }
                               }, 3000);
                           } else if (result != null) {
                               NToast.shortToast(mContext, result.getMessage());
                           }
                       }
                   });
    }
}
