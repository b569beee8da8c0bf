/*
 * Shows a text image-captcha dialog. Each refresh creates a random UUID, builds the captcha image
 * URL from it through the activity's URL resources, loads that image and clears the input. Confirm
 * trims the typed code, rejects an empty one with a toast, hides the keyboard and passes the
 * dialog, the code and the current UUID to the listener. Tapping the image or the reload link
 * loads a new image, and the owner calls checkFalse after a rejected code to show the error line
 * and load another.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

import java.util.UUID;

public class RegisterImageCodeDialog extends Dialog {


    private ImageView iv_verifyCode;
    private EditText et_verifycode;
    private TextView tv_reload, tv_result, tv_positive;
    /**
     * Identifies the image now shown and changes on every refresh, so the submitted code always
     * goes with the UUID of the image it was read from.
     */
    String uuid;

    private OnBtnClickListener mListener;
    private String mVerifyCode;
    private MyBaseActivity mBaseActivity;
    private String getVerifyCodeUrl = "";


    public RegisterImageCodeDialog(MyBaseActivity baseActivity, OnBtnClickListener listener) {
        super(baseActivity, R.style.CommonDialog);
        mBaseActivity = baseActivity;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register_image_code);
        //初始化界面控件
        initViews();
    }

    private void initViews() {
        setparams();
        tv_result = (TextView) findViewById(R.id.tv_result);
        //确定按钮：校验输入后回调
        tv_positive = (TextView) findViewById(R.id.positive_ll);
        tv_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the confirm tap does nothing, not even the empty-input check.
                if (mListener != null) {
                    mVerifyCode = et_verifycode.getText().toString().trim();
                    if (TextUtils.isEmpty(mVerifyCode)) {
                        NToast.show(getContext(), "请填写验证码");
                        return;
                    }
                    hideKeyBord();
                    //回调接口
                    mListener.onBtnClick(RegisterImageCodeDialog.this, mVerifyCode, uuid);
                }
            }
        });

        //取消按钮：关闭对话框
        findViewById(R.id.negative_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        iv_verifyCode = (ImageView) findViewById(R.id.iv_verifyCode);
        iv_verifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setImageCode();
            }
        });

        et_verifycode = (EditText) findViewById(R.id.et_verifycode);
        et_verifycode.setFocusable(true);//设置输入框可聚集
        et_verifycode.setFocusableInTouchMode(true);//设置触摸聚焦
        et_verifycode.requestFocus();//请求焦点
        // Asks the input method to show the keyboard for the focused code field as the dialog
        // opens.
        InputMethodManager imm = (InputMethodManager) et_verifycode.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_verifycode, 0);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        tv_reload = (TextView) findViewById(R.id.tv_reload);
        tv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setImageCode();
            }
        });
        // Runs last because it uses tv_result, et_verifycode and iv_verifyCode, which are all
        // looked up above; it loads the first image when the dialog is created.
        setImageCode();

    }

    private void setImageCode() {
        tv_result.setVisibility(View.INVISIBLE);
        refreshImageCode();
    }

    /**
     * Must only run after onCreate, because the views it uses are looked up there.
     */
    public void refreshImageCode() {
        uuid = UUID.randomUUID().toString();
        getVerifyCodeUrl = mBaseActivity.getXPTAPP().urlRes.buildUrl("usercenter", uuid);
        // Old input is cleared because it was typed for the previous image.
        et_verifycode.setText("");
        GlideImageManager.loadSizedImage(mBaseActivity.getApplicationContext(),getVerifyCodeUrl,iv_verifyCode,"",com.yongchun.library.R.color.white);

    }

    /**
     * Shows the error line and loads a new image, which also replaces uuid.
     */
    public void checkFalse() {
        tv_result.setVisibility(View.VISIBLE);
        refreshImageCode();
    }

    protected void hideKeyBord() {
        // peekDecorView returns null while the window has no decor view, and then there is no
        // keyboard to hide.
        final View v = getWindow().peekDecorView();// 取得窗口的DecorView
        if (v != null) {
            final InputMethodManager imm = (InputMethodManager) et_verifycode.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void setparams() {
        setCanceledOnTouchOutside(false);
    }

    /************************************************* 内部接口定义 *********************************************************/
    public interface OnBtnClickListener {
        /**
         * uuid is the identifier of the image that verifyCode was read from.
         */
        void onBtnClick(RegisterImageCodeDialog dialog, String verifyCode, String uuid);
    }

}
