/*
 * Shows a dialog with a grid of captcha pictures that the user picks from. Confirm joins the URLs
 * of the checked pictures with "|" and passes them, with codeKey, to OnNextDoLinstener. The reload
 * link creates a PictureCodePresenter for the same codeKey and shows LoadDialog. The dialog is the
 * presenter's listener, so both its success and error callbacks dismiss that loading dialog, and
 * success rebuilds the grid from the new list.
 */
package com.valtavan.androidclient.widgets.dialog.picturecodedialog;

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
import com.valtavan.androidclient.activities.mine.login.activity.PictureCodeAdapter;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.mine.login.GetPictureCodeResponse;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;

import java.util.List;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;

/**
 * @ClassName PictureCodeDialog
 * @Description 图片验证码对话框
 * 
 */
public class PictureCodeDialog extends Dialog implements OnPictureCodeListener {
    private static final String TAG = "PictureCodeDialog";
    /**
     * Kept for the adapters, toasts, LoadDialog and analytics calls made after construction.
     */
    private Context context;
    private TextView tv_reload;
    private Button btn_cancel;
    private Button btn_confirm;
    private GridView gv_image;
    /**
     * Starts as the constructor's list and is replaced by the list from each successful reload;
     * confirm reads picks from it by index.
     */
    private List<String> pictures;
    public static final String List_TYPE = "LIST";
    /**
     * Last joined selection, for example "a|c"; reset on each confirm and each successful reload.
     */
    private String pictureUrls = "";
    /**
     * Sent with every reload request and handed back unchanged through onNextdo.
     */
    private String codeKey;
    private OnNextDoLinstener onNextDoLinstener;
    private PictureCodeAdapter pictureCodeAdapter;

    /**
     * 
     * @param context 上下文对象
     * @param pictureArray 图片链接列表
     * @param codeKey 用来获取图片验证码的key
     * @param onNextDoLinstener 回调函数
     */
    public PictureCodeDialog(@NonNull Context context, List<String> pictureArray, String codeKey,OnNextDoLinstener onNextDoLinstener) {
        // Touches outside the dialog do not close it, so only the cancel button or a back press
        // ends it.
        super(context, R.style.CommonDialog);
        NLog.a(TAG, "对话框LoginPictureCodeDialog...");
        setCanceledOnTouchOutside(false);
        this.context = context;
        this.pictures = pictureArray;
        this.codeKey = codeKey;
        this.onNextDoLinstener = onNextDoLinstener;
        AnalyticsUtil.sendEnumEvent(context, AnalyticEventEnum.QQVERIFYDIALOG);
    }
    

    /**
     * tv_reload is only assigned in onCreate, so this must not be called before the dialog has
     * been created, or performClick hits a null view.
     */
    public void changePicture() {
        tv_reload.performClick();
    }
    
    /**
     * Views are looked up before listeners are attached and the adapter is set, because both later
     * steps use those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NLog.a(TAG, "对话框onCreate...");
        setContentView(R.layout.dialog_login_image_code);
        initViews();
        setListener();
        setData();
    }
    

    private void setData() {
        pictureCodeAdapter = new PictureCodeAdapter(context, pictures);
        gv_image.setAdapter(pictureCodeAdapter);

    }
    

    /**
     * Wires the reload, cancel and confirm buttons; it relies on initViews having run first.
     */
    private void setListener() {
        tv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取图片验证码
                LoadDialog.show(context);
                // A new presenter is made on every click, and this dialog is registered as its
                // listener so the response reaches onGetPictureCodeSuccess or
                // onGetPictureCodeError.
                PictureCodePresenter pictureCodePresenter = new PictureCodePresenter();
                pictureCodePresenter.setListener(PictureCodeDialog.this);
                pictureCodePresenter.getPictureCode(codeKey);
                // 统计
                AnalyticsUtil.sendEnumEvent(context, AnalyticEventEnum.QQVERIFYDIALOG);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消
                dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }
    

    /**
     * Joins the checked pictures in grid order and hands them on; if pictures or the checked
     * states are null it does nothing at all, not even a toast.
     */
    protected void confirm() {
        // PictureCodeAdapter.checkedStates is static, so it holds the state of the most recently created
        // adapter, not necessarily the one shown here.
        if (pictures != null && PictureCodeAdapter.checkedStates != null) {
            this.pictureUrls = "";
            for (int i = 0; i < pictures.size(); i++) {
                if (PictureCodeAdapter.checkedStates.get(i)) {
                    // pictureUrls is cleared before this loop, so each confirm builds a fresh
                    // result.
                    this.pictureUrls += pictures.get(i) + "|";
                }
            }
            // Drops the trailing separator: checks [true, false, true] over ["a","b","c"] build
            // "a|c|", which becomes "a|c".
            if (this.pictureUrls.length() > 1) {
                this.pictureUrls = this.pictureUrls.substring(0, this.pictureUrls.length() - 1);
            }
            // No checked picture leaves the string empty, so the user gets a toast and the
            // callback is not called.
            if (TextUtils.isEmpty(pictureUrls)) {
                NToast.shortToast(context, "请至少选择一张图片");
                return;
            }
            if (onNextDoLinstener != null) {
                // 已经选择了图片，进行下一步
                onNextDoLinstener.onNextdo(codeKey, pictureUrls);
            }
        }

    }
    

    private void initViews() {
        tv_reload = (TextView) findViewById(R.id.tv_reload);
        gv_image = (GridView) findViewById(R.id.gv_image);
        btn_cancel = (Button) findViewById(R.id.tv_cancel);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
    }
    

    /**
     * The loading dialog is dismissed first, so it closes even when the response has no list; in
     * that case the old grid stays.
     */
    @Override
    public void onGetPictureCodeSuccess(GetPictureCodeResponse result, String code, int currentPosition) {
        LoadDialog.dismiss(context);
        if (result != null && result.getList() != null) {
            // Clears the previous selection text because the new pictures make old picks
            // meaningless.
            pictureUrls = "";
            pictures = result.getList();
            PictureCodeAdapter pictureCodeAdapter = new PictureCodeAdapter(context, pictures);
            gv_image.setAdapter(pictureCodeAdapter);
        }
    }

    /**
     * Only closes the loading dialog; the current pictures stay on screen.
     */
    @Override
    public void onGetPictureCodeError() {
        LoadDialog.dismiss(context);
    }
    

    /**
     * Receives codeKey and the "|"-joined URLs; confirm calls it only when at least one picture is
     * checked.
     */
    public interface OnNextDoLinstener {
        /**
         * 用户选择了图片
         * 
         * @param code 获取图片验证码所传入的值
         * @param picturesids 用户选择的图片，之间用|分割
         */
        public void onNextdo(String code, String picturesids);
    }

}
