/*
 * Shows a notice page that must be passed before account cancellation. On create it asks the
 * server for the time of a recent sensitive operation. A non-empty answer is stored, and the
 * logout button gets the disabled-style background but stays clickable. Tapping logout then shows
 * a dialog quoting that time; with no time stored, it opens AccountCancellationActivity instead. A
 * failed request disables the button.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class AccountCancelTipActivity extends MyBaseActivity {

  @BindView(com.valtavan.user.map.R.id.common_toolbar)
  CommonToolBar commonToolbar;
  @BindView(R.id.btn_logout)
  Button btnLogout;
  /**
   * Set only by a successful response with a non-empty result; while empty, a tap on logout moves
   * on to the cancellation form.
   */
  private String sensitiveTime;

  @Override
  protected String getPageTitle() {
    return "注销账号提示页";
  }

  @Override
  protected void setStatusBar() {
    StatusBarUtil.applyStatusBarStyle(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_account_cancel_tip);
    // Binding must come first, because setupListeners and the request callbacks use btnLogout and
    // commonToolbar.
    ButterKnife.bind(this);
    setupListeners();
  }

  /**
   * 获取敏感时间
   */
  private void fetchCancelStatus() {
    final String url = IUrlRes.getCancelCheckUrl();
    // The loading dialog is dismissed in both onError and onResponse, so it closes whatever the
    // outcome.
    LoadDialog.showLoading(context);
    OkHttpUtils.get().url(url).build().execute(new Callback<QFJSONResult<String>>() {
      @Override public void onError(Call call, Exception e, int i) {
        LoadDialog.dismissLoading(context);
        // If the check cannot be made, the button is disabled so the user cannot move on to
        // cancellation.
        btnLogout.setEnabled(false);
        e.printStackTrace();
      }

      @Override public void onResponse(QFJSONResult<String> response, int i) {
        LoadDialog.dismissLoading(context);
        if (response != null && response.isSucceed()) {
          if(!TextUtils.isEmpty(response.getResult())){
            // Only the background changes and the button stays enabled, so a tap still reaches the
            // click listener and shows the dialog with the time.
            btnLogout.setBackgroundResource(com.valtavan.user.map.R.drawable.shape_btn_bg_disenabled_2dp);
            sensitiveTime = response.getResult();
          }
        } else {
          // A null response, or one whose isSucceed() is false, blocks the button in the same way
          // as a network error.
          btnLogout.setEnabled(false);
        }
      }

      @Override public QFJSONResult parseNetworkResponse(Response response, int i)
          throws Exception {
        // A TypeToken keeps the generic String parameter, which a plain class literal would lose,
        // so Gson can parse the body as QFJSONResult<String>.
        return Utils.GsonUtl.fromJson(response.body().string(),
            new TypeToken<QFJSONResult<String>>() {
            }.getType());
      }
    });
  }

  private void setupListeners() {

    fetchCancelStatus();
    commonToolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
      @Override
      public void onBackClick() {
        finish();
      }
    });
    btnLogout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (TextUtils.isEmpty(sensitiveTime)) {
          // This page is closed before the form opens, so Back from the form does not return here.
          finish();
          startActivity(new Intent(context, AccountCancellationActivity.class));
        } else {
          showSensitiveDialog(sensitiveTime);
        }
      }
    });
  }

  /**
   * 检测是处于敏感账户
   */
  private void showSensitiveDialog(String time) {
    // The dialog inserts the server's time text into the message; its only button just dismisses
    // the dialog.
    CustomerDialog customerDialog = new CustomerDialog.Builder(context)
        .setMessage("检测到该账号于" + time + "进行过敏感操作。参照第二条，当账户处于安全状态时，再进行账号注销操作。")
        .setPositiveButton("好的", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        }).setPositiveTextColor(getResources().getColor(com.valtavan.user.map.R.color.orange_ff9933))
        .create();
    customerDialog.show();
  }
}
