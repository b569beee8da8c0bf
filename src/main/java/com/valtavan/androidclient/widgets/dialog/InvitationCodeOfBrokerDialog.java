/*
 * Lets the user enter an invitation code and submit it through UserPresenter. onCreate inflates
 * the layout, binds the views with ButterKnife, installs listeners and sizes the window, in that
 * order, since each step needs the views prepared by the one before. Typing keeps the stored code
 * and the confirm button's enabled state in step. Confirming sends the code and, on success,
 * closes the dialog and notifies the operate listener.
 */
package com.valtavan.androidclient.widgets.dialog;

import com.valtavan.baselibrary.widget.dialog.CustomerDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.activities.mine.login.presenter.UserPresenter;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.QFBaseRequestCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 经纪人邀请码Dilaog
 */
public class InvitationCodeOfBrokerDialog extends Dialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_confirm)
    View btnConfirm;
    /**
     * Cast from the Activity given to the constructor and handed to UserPresenter with each
     * submission.
     */
    MainActivity activity;
    /**
     * Last text typed into etCode, updated after every change; this is the value submitted on
     * confirm.
     */
    String code;
    private onOperateListener onOperateListener;

    /**
     * Delegates to the two-argument constructor for the style and the outside-touch setting, then
     * keeps the activity and the listener.
     */
    public InvitationCodeOfBrokerDialog(@NonNull Activity activity, onOperateListener onOperateListener) {
        this(activity, 0);
        this.activity = (MainActivity) activity;
        this.onOperateListener = onOperateListener;
    }

    public InvitationCodeOfBrokerDialog(@NonNull Context context, @StyleRes int themeResId) {
        // Applies the fixed CustomerDialog style whatever themeResId holds, and lets a touch
        // outside the dialog close it.
        super(context, R.style.CustomerDialog);
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        // Replaces the click listener ButterKnife attached during bind, since initView runs after
        // bind; a click on the close icon now only dismisses.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                code = s.toString();
                // Confirm is enabled only while the field holds text; for example, deleting the
                // last character disables it again.
                btnConfirm.setEnabled(!TextUtils.isEmpty(code));
            }
        });
    }

    private void setParams() {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Zero padding on the decor view lets the MATCH_PARENT width reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;
        window.setWindowAnimations(R.style.DialogWindowAnim);
        window.setAttributes(wl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_code);
        ButterKnife.bind(this);
        initView();
        setParams();
    }

    @OnClick({R.id.iv_close, R.id.btn_confirm})
    public void invitationCodeClicks(View view) {
        // The default branch handles the confirm button, the only other id bound to this method.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                UserPresenter userPresenter = new UserPresenter(new QFBaseRequestCallBack() {
                    @Override
                    public <T> void success(int Id, T t) {
                        // On success the dialog closes before the message and the optional
                        // listener run.
                        dismiss();
                        NToast.showMessage(getContext(), "操作成功");
                        if (onOperateListener != null) {
                            onOperateListener.onOperateSucces();
                        }
                    }

                    @Override
                    public void fail(int id, String Code, String msg) {
                        NToast.showMessage(getContext(), msg);
                    }
                }, activity);

                Map<String, String> params = new HashMap<>();
                // The typed code is sent under the inviterPhone key.
                params.put("inviterPhone", code);
                userPresenter.commitInvitationCode(params, 387);

        }
    }

    public interface onOperateListener {
        void onOperateSucces();
    }
}
