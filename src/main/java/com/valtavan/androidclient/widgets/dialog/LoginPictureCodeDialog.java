/*
 * Shows a picture-selection verification dialog. It displays a grid of images from a list of URLs,
 * the user ticks some of them and confirms, and the ticked URLs are joined with "|" and passed
 * with the code key to a submit listener. The reload link asks LoginPresenter for a new picture
 * list for the same code key, and onGetPictureCodeSuccess then rebinds the grid with it. Selection
 * state is read by grid position from the static PictureCodeAdapter.checkedStates, so it must line
 * up with pictureList. getRoomNum starts a room lookup through EntrustAction, and onGetRoomNum
 * passes the result to the room listener or, on status E0404, reloads the pictures.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.entrust.presenter.EntrustAction;
import com.valtavan.androidclient.activities.mine.login.activity.PictureCodeAdapter;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.androidclient.activities.mine.login.presenter.OnLoginListener;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.entrust.model.EntrustRoom;
import com.valtavan.baselibrary.model.mine.login.GetPictureCodeResponse;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;

import java.util.ArrayList;
import java.util.List;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;

/**
 * 图片验证码对话框
 */
public class LoginPictureCodeDialog extends Dialog implements EntrustAction.OnGetRoomNumListener, OnLoginListener {
    private static final String TAG = "LoginPictureCodeDialog";
    private Context context;
    private TextView tv_reload;

    private Button btn_cancel, btn_confirm;
    private GridView gv_image;
    private PictureCodeAdapter pictureCodeAdapter;
    private List<String> pictureList;
    private String codeKey;
    /**
     * Receives codeKey and the joined URLs on confirm; if it is never set, confirming only runs
     * the checks and submits nothing.
     */
    private CheckCodeSubmitListener onCheckCodeSubmtListener;
    /**
     * Holds the last joined selection and is cleared whenever a new picture list arrives.
     */
    private String pictureUrls = "";
    private LoginPresenter loginPresenter;
    /**
     * Null when the three-argument constructor is used, and then only E0404 room results lead to
     * any action.
     */
    private OnGetRoomNumListener onGetRoomNumListener;

    public LoginPictureCodeDialog(@NonNull Context context, List<String> pictureList, String codeKey) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.pictureList = pictureList;
        this.codeKey = codeKey;
    }

    public LoginPictureCodeDialog(@NonNull Context context, List<String> pictureList, String codeKey, OnGetRoomNumListener onGetRoomNumListener) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.pictureList = pictureList;
        this.codeKey = codeKey;
        this.onGetRoomNumListener = onGetRoomNumListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NLog.info(TAG, "对话框onCreate...");
        setContentView(R.layout.dialog_login_image_code);
        //初始化界面控件
        initViews();
        //设置监听并初始化界面数据
        setListener();
        // setData must come after initViews, because it binds the adapter to the gv_image found
        // there.
        setData();

        // Taps outside are ignored, so the dialog closes through the cancel button or back.
        setCanceledOnTouchOutside(false);
        AnalyticsUtil.sendEnumEvent(context, AnalyticEventEnum.QQVERIFYDIALOG);
    }

    private void setData() {
        loginPresenter = new LoginPresenter();
        loginPresenter.setLoginListener(this);
        //初始化Adapter
        pictureCodeAdapter = new PictureCodeAdapter(context, pictureList);
        gv_image.setAdapter(pictureCodeAdapter);
    }

    private void setListener() {
        tv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog shown here is dismissed by onGetPictureCodeSuccess or
                // onGetPictureCodeError.
                LoadDialog.show(LoginPictureCodeDialog.this.context);
                LoginPresenter loginPresenter = new LoginPresenter();
                loginPresenter.setLoginListener(LoginPictureCodeDialog.this);
                loginPresenter.getPictureCode(codeKey);
                AnalyticsUtil.sendEnumEvent(context, AnalyticEventEnum.QQVERIFYDIALOG);
            }
        });
        //取消对话框
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //提交数据
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no list or no selection state yet, the confirm tap is silently ignored.
                if(pictureList == null || PictureCodeAdapter.checkedStates == null){
                    return;
                }
                pictureUrls = handlePictureUrls(pictureList);
                // An empty result means no picture was ticked, so the user is prompted instead of
                // anything being submitted.
                if (TextUtils.isEmpty(pictureUrls)) {
                    NToast.show(context, "请至少选择一张图片");
                    return;
                }
                if (onCheckCodeSubmtListener != null) {
                    //回调接口
                    onCheckCodeSubmtListener.submitCheckCode(codeKey, pictureUrls);
                }
            }
        });
    }

    private void initViews() {
        tv_reload = (TextView) findViewById(R.id.tv_reload);
        gv_image = (GridView) findViewById(R.id.gv_image);
        btn_cancel = (Button) findViewById(R.id.tv_cancel);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
    }

    public void setOnCheckCodeSubmtListener(CheckCodeSubmitListener onCheckCodeSubmtListener) {
        this.onCheckCodeSubmtListener = onCheckCodeSubmtListener;
    }

    @Override
    public void onGetPictureCodeSuccess(GetPictureCodeResponse response, String codeKey, int status) {
        LoadDialog.dismiss(context);
        if (response != null && response.getList() != null) {
            pictureUrls = "";
            // The new list replaces the old one so later confirms index the new pictures; a null
            // response or list keeps the current grid.
            this.pictureList = response.getList();
            PictureCodeAdapter pictureCodeAdapter = new PictureCodeAdapter(context, pictureList);
            gv_image.setAdapter(pictureCodeAdapter);
        }
    }

    @Override
    public void onGetPictureCodeError() {
        LoadDialog.dismiss(context);
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        //不需要实现
    }

    @Override
    public void onLoginError(String errCode, String errInfo) {
        //不需要实现
    }

    @Override
    public void onGetSMSVerifyCode(boolean state, String msg, String codeKey) {
        //不需要实现
    }

    /**
     * The result arrives later through onGetRoomNum, because this dialog registers itself as the
     * listener.
     */
    public void getRoomNum(String cityName, String cityCode, String regionCode, String buildingId, String buildingName){
        EntrustAction action = new EntrustAction();
        action.setOnGetRoomNumListener(this);
        action.getRoomNum(cityName, cityCode, regionCode, buildingId, buildingName);
    }

    @Override
    public void onGetRoomNum(QFJSONResult<ArrayList<EntrustRoom>> payload) {
        if(payload != null) {
            // The state argument is true both here and in the fallback below, so receivers must
            // tell success from failure through payload.isSucceed().
            if (payload.isSucceed()&&onGetRoomNumListener != null) {
                AnalyticsUtil.sendEnumEvent(context, AnalyticEventEnum.QQVERIFYDIALOG_SUCCESS);
                onGetRoomNumListener.onGetRoomNum(this, true, payload);
            } else if ("E0404".equals(payload.getStatus())) {
                NToast.show(context, payload.getMessage());
                LoginPresenter loginPresenter = new LoginPresenter();
                loginPresenter.setLoginListener(LoginPictureCodeDialog.this);
                loginPresenter.getPictureCode(codeKey);
            } else if(onGetRoomNumListener!=null){
                onGetRoomNumListener.onGetRoomNum(this,true,payload);
            }
        }
    }

    /**
     * 用"|"拼接选中的图片地址
     */
    private String handlePictureUrls(List<String> pictureList) {
        // Each checked index adds its URL plus "|"; for example, URLs a, b, c with positions 0 and
        // 2 checked give "a|c|", which is trimmed below to "a|c".
        String urls = "";
        for (int i = 0; i < pictureList.size(); i++) {
            // Assumes checkedStates has an entry for every index of pictureList.
            if (PictureCodeAdapter.checkedStates.get(i)) {
                urls += pictureList.get(i) + "|";
            }
        }
        // Drops the trailing separator; with nothing checked, urls stays empty and is returned
        // unchanged.
        if (urls.length() > 1) {
            return urls.substring(0, urls.length() - 1);
        } else {
            return urls;
        }
    }

    /************************************************* 内部接口定义 *********************************************************/

    public interface CheckCodeSubmitListener {
        /**
         * codeId receives the dialog's codeKey and picCode the "|"-joined selected URLs.
         */
        void submitCheckCode(String codeId, String picCode);
    }

    public interface OnGetRoomNumListener{
        /**
         * Receives the dialog itself along with the success flag and the server payload.
         */
        void onGetRoomNum(LoginPictureCodeDialog dialog, boolean state, QFJSONResult<ArrayList<EntrustRoom>> payload);
    }
}
