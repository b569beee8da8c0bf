/*
 * Presents a titleless dialog with a transparent window background that offers to open a house
 * list for the garden held in the EntrustBean passed at construction. onCreate inflates the
 * layout, binds the views through ButterKnife, then styles the window. All three click targets
 * route to submitOnclick, where only the go-to-list button starts an activity before dismissing.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFNearHouseListActivity;
import com.valtavan.baselibrary.model.entrust.EntrustBean;

public class ExposureSucessDialog extends Dialog {

    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.iv_closed)
    ImageView ivClosed;
    @BindView(R.id.btn_not_go)
    Button btnNotGo;
    @BindView(R.id.btn_go_sec_list)
    Button btnGoSecList;
    private Context mContext;
    /**
     * Supplies the biz type, garden name and garden id handed to the list screen; it is read only
     * when the go-to-list button is tapped.
     */
    private final EntrustBean entrustBean;

    public ExposureSucessDialog(@NonNull Context context, EntrustBean bean) {
        // Theme 0 leaves the platform's default dialog theme in place.
        super(context, 0);
        mContext = context;
        entrustBean = bean;
    }

    private void initViews() {
        setCanceledOnTouchOutside(false);//点击外部不可关闭
        // The back key can still cancel the dialog even though outside taps cannot.
        setCancelable(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_entrust_exposure_sucess);
        // Binding comes after setContentView so the annotated ids already exist in the window's
        // view tree.
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setWindowAnimations(R.style.ContactWindowAnim);
        // A transparent window background lets the layout's own shape and margins show instead of
        // the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews();

    }



    @OnClick({R.id.iv_closed, R.id.btn_not_go, R.id.btn_go_sec_list})
    void submitOnclick(View v) {
        switch (v.getId()) {
            case R.id.btn_go_sec_list:
                Intent intent = new Intent(mContext, QFNearHouseListActivity.class);
                intent.putExtra("bizType", entrustBean.getBizType());
                intent.putExtra("gardenName", entrustBean.getGardenName());
                intent.putExtra("gardenId", entrustBean.getGardenId());
                // Tells the list screen which class launched it.
                intent.putExtra("className", ExposureSucessDialog.class.getName());
                mContext.startActivity(intent);
                dismiss();

                break;
            case R.id.btn_not_go:
                dismiss();
                break;
            case R.id.iv_closed:

                dismiss();
                break;
        }

    }

}
