/*
 * Shows a grid of picture-code images for codeKey and lets the user pick some of them. On confirm
 * it passes codeKey, with the chosen image URLs joined by '|', to OnNextDoLinstener. The reload
 * link, which changePicture also triggers, shows LoadDialog and asks a new PictureCodePresenter to
 * fetch a fresh set, with this dialog as its listener. The success callback swaps in the new list
 * and adapter, and both callbacks close LoadDialog. Which images are picked is read from the
 * static PictureCodeAdapter.checkedStates, indexed by position in pictures.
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
import com.valtavan.androidclient.activities.mine.login.activity.PictureCodeAdapter;
import com.valtavan.androidclient.activities.mine.login.presenter.OnPictureCodeListener;
import com.valtavan.androidclient.activities.mine.login.presenter.PictureCodePresenter;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.mine.login.GetPictureCodeResponse;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;

import java.util.List;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;

public class PictureCodeDialog extends Dialog implements OnPictureCodeListener {
    private static final String TAG = "PictureCodeDialog";
    private TextView tv_reload;
    private GridView gv_image;
    private List<String> pictures;
    private PictureCodeAdapter pictureCodeAdapter;
    private Context context;
    private Button btn_cancel;
    private Button btn_confirm;
    /**
     * This is reset at the start of each confirm call and when a new set of pictures arrives.
     */
    private String pictureUrls="";
    private OnNextDoLinstener onNextDoLinstener;
    private String codeKey;

    public PictureCodeDialog(@NonNull Context mContext, List<String> pictures, String codeKey, OnNextDoLinstener onNextDoLinstener) {
        super(mContext, R.style.CommonDialog);
        NLog.log(TAG, "对话框LoginPictureCodeDialog...");
        // Outside touches are ignored, and confirm never dismisses the dialog, so closing it after
        // a choice is left to the code behind onNextdo.
        setCanceledOnTouchOutside(false);
        this.context = mContext;
        this.pictures = pictures;
        this.codeKey=codeKey;
        this.onNextDoLinstener=onNextDoLinstener;
        AnalyticsUtil.sendEnumEvent(mContext, AnalyticEventEnum.QQVERIFYDIALOG);
    }

    /**
     * 更新图片验证码
     */
    public void changePicture() {
        // Needs onCreate to have run, since tv_reload is only looked up there; the simulated click
        // runs the reload handler, which fetches new images and shows the loading dialog.
        tv_reload.performClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NLog.log(TAG, "对话框onCreate...");
        setContentView(R.layout.dialog_login_image_code);
        initViews();
        setListener();
        setData();
    }

    private void setData() {
        pictureCodeAdapter = new PictureCodeAdapter(context, pictures);
        gv_image.setAdapter(pictureCodeAdapter);
    }

    private void setListener() {
        tv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示加载dialog
                LoadDialog.show(context);
                // A new presenter is made on each click; its result comes back through
                // onGetPictureCodeSuccess or onGetPictureCodeError, and both close the loading
                // dialog.
                PictureCodePresenter pictureCodePresenter = new PictureCodePresenter();
                pictureCodePresenter.setListener(PictureCodeDialog.this);
                pictureCodePresenter.fetchPictureCode(codeKey);
                AnalyticsUtil.sendEnumEvent(context, AnalyticEventEnum.QQVERIFYDIALOG);

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Does nothing at all, not even a toast, when pictures or the checked-state array is null.
     * Example: pictures [a, b, c] with positions 0 and 2 checked builds "a|c|", the trailing '|'
     * is cut to give "a|c", and onNextdo receives codeKey and "a|c".
     */
    protected void confirm() {
        if (pictures!=null&&PictureCodeAdapter.checkedStates!=null) {
            pictureUrls="";
            for (int i = 0; i < pictures.size(); i++) {
                if (PictureCodeAdapter.checkedStates.get(i)) {
                    pictureUrls = pictureUrls+ pictures.get(i)+"|";
                }
            }
            // pictureUrls is cleared at the start of confirm, so a second confirm with no new
            // pictures builds the result afresh.
            if (pictureUrls.length()>1){
                pictureUrls=pictureUrls.substring(0,pictureUrls.length()-1);
            }
            // When no image is checked the string stays empty, so the user is asked to pick at
            // least one and no callback runs.
            if (TextUtils.isEmpty(pictureUrls)){
                NToast.show(context,"请至少选择一张图片");
                return;
            }
            if (onNextDoLinstener != null) {
                onNextDoLinstener.onNextdo(codeKey,pictureUrls);
            }

        }

    }

    public interface OnNextDoLinstener {
        void onNextdo(String codeKey,String pictureUrls);
    }

    private void initViews() {
        tv_reload = (TextView) findViewById(R.id.tv_reload);
        gv_image = (GridView) findViewById(R.id.gv_image);
        btn_cancel = (Button) findViewById(R.id.tv_cancel);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
    }

    @Override
    public void onGetPictureCodeSuccess(GetPictureCodeResponse response, String methodName, int code) {
        LoadDialog.dismiss(context);
        // A null response or null list keeps the images already shown; otherwise a new adapter is
        // built over the new list and set on the grid.
        if (response != null && response.getList() != null) {
            pictureUrls="";
            pictures = response.getList();
            PictureCodeAdapter pictureCodeAdapter = new PictureCodeAdapter(context, pictures);
            gv_image.setAdapter(pictureCodeAdapter);

        }

    }

    @Override
    public void onGetPictureCodeError() {
        LoadDialog.dismiss(context);

    }
}
