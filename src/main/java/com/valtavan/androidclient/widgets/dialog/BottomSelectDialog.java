/*
 * Bottom-docked selection dialog with two modes. Built with an operate array, it replaces the rows
 * of ll_operates with one inflated row per string and reports the tapped row's array index. Built
 * without one, it uses the layout's two picture rows and reports TYPE_TAKE_PICTURE or
 * TYPE_SELECT_PICTURE. Both modes pass the dialog itself to OnSelectItemListener, so the listener
 * decides whether to dismiss; the cancel row dismisses directly.
 */
package com.valtavan.androidclient.widgets.dialog;

import com.valtavan.baselibrary.widget.dialog.CustomerDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.android.qfangpalm.R;

public class BottomSelectDialog extends Dialog {
    private static final String TAG = "BottomSelectDialog";
    //拍照
    public static final int TYPE_TAKE_PICTURE = 1;
    //从相册里选取照片
    public static final int TYPE_SELECT_PICTURE = 2;

    private TextView tv_take_picture;
    private TextView tv_select_picture;
    private TextView tv_cancel;

    private OnSelectItemListener onSelectItemListener;
    private Context context;

    public interface OnSelectItemListener {
        /**
         * 选则某一个项目时的回调
         */
        public abstract void onSelectItem(int index, BottomSelectDialog dialog);
    }

    public BottomSelectDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * themeResId is not used; the dialog always gets the CustomerDialog style and closes on an
     * outside touch.
     */
    public BottomSelectDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.CustomerDialog);
        this.context = context;
        setCanceledOnTouchOutside(true);
    }

    private void initViews() {
        LinearLayout llOperate = (LinearLayout) findViewById(R.id.ll_operates);
        tv_take_picture = (TextView) findViewById(R.id.tv_take_picture);
        tv_select_picture = (TextView) findViewById(R.id.tv_select_picture);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        // An empty array clears the container and adds no rows.
        if (operate != null) {
            llOperate.removeAllViews();
            for (int i = 0; i < operate.length; i++) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.qf_dialog_item, null);
                // The index is stored as the row's tag so the shared click code can report it. For
                // example, with {"A","B","C"}, tapping the third row reports 2.
                itemView.setTag(i);
                TextView tvOperate = (TextView) itemView.findViewById(R.id.tvOperate);
                tvOperate.setText(operate[i]);
                llOperate.addView(itemView);
                // Only the last row hides its split view, so dividers appear between rows and not
                // after the last one.
                if (operate.length - 1 == i) {
                    itemView.findViewById(R.id.split).setVisibility(View.GONE);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at tap time, so in this mode it may be set even
                        // after the dialog is shown.
                        if (onSelectItemListener != null) {
                            onSelectItemListener.onSelectItem((int) v.getTag(), BottomSelectDialog.this);
                        }
                    }
                });
            }
        }
    }

    private void setListener() {
        // In the fixed mode the listener is checked once, during onCreate. If it is not set before
        // the first show, the two picture rows never get click handlers.
        if (operate == null && onSelectItemListener != null) {
            tv_take_picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSelectItemListener.onSelectItem(TYPE_TAKE_PICTURE, BottomSelectDialog.this);
                }
            });
            tv_select_picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSelectItemListener.onSelectItem(TYPE_SELECT_PICTURE, BottomSelectDialog.this);
                }
            });
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setParams() {
        Window window = getWindow();

        WindowManager.LayoutParams windowParams = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.DialogWindowAnim);
        window.setAttributes(windowParams);
    }


    /**
     * Null selects the fixed two-option mode.
     */
    String[] operate;

    public BottomSelectDialog(@NonNull Context context, String[] operate) {
        this(context, 0);
        this.operate = operate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up only after the content is set. setParams runs last and changes
        // only window attributes.
        setContentView(R.layout.dialog_bottom_select);
        initViews();
        setListener();
        setParams();
    }

    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        this.onSelectItemListener = onSelectItemListener;
    }
}
