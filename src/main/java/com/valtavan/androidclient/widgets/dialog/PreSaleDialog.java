/*
 * A full-screen dialog with a transparent background that lists pre-sale entries, one per line, in
 * a single TextView. Back presses and outside touches do not cancel it, so it closes only through
 * its close button.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.qfangpalm.R;

import java.util.List;

/**
 * 预售证
 */

public class PreSaleDialog extends Dialog {
    private List<String> preSaleList;

    public PreSaleDialog(@NonNull Context context, List<String> preSaleList) {
        super(context, R.style.CommonDialog);
        this.preSaleList = preSaleList;
    }

    private void initViews() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView view= (TextView) this.findViewById(R.id.tv_pre_sales);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // For [a, b, c] the text becomes "a\nb\nc": the first element starts the buffer and each
        // later one is preceded by a newline. An empty list leaves strbuf null, so the text is
        // empty, and a null list throws.
        StringBuffer strbuf = null;
        for (int i = 0;i<preSaleList.size();i++){
            if (i ==0){
                strbuf = new StringBuffer(preSaleList.get(i));
            }else {
                strbuf.append("\n");
                strbuf.append(preSaleList.get(i));
            }
        }
        view.setText(strbuf != null ? strbuf.toString() : "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView. initViews runs last,
        // because it looks up views in this content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pre_sale);
        Window dialogWindow = this.getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogWindow.setWindowAnimations(R.style.ContactWindowAnim);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews();
    }
}
