/*
 * Dialog in the CommonDialog style that shows dialog_gettejia_success. Its views are bound in
 * onCreate, and one shared click listener on the close icon and the confirm button dismisses it.
 */
package com.valtavan.baselibrary.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavan.baselibrary.R;

/**
 * Tells the user that the special price (特价) of a new house was taken; the close icon and the
 * confirm button both close it.
 */
public class GetTejiaSuccessDialog extends Dialog {

    /**
     * Filled by ButterKnife.bind in onCreate; null until the dialog is first created.
     */
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    public GetTejiaSuccessDialog(Activity activity) {
        super(activity, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gettejia_success);
        // Must follow setContentView, because binding looks up the views in the dialog's content.
        ButterKnife.bind(this);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        ivClose.setOnClickListener(close);
        btnConfirm.setOnClickListener(close);
    }
}
