/*
 * Shows a bottom-anchored selection sheet and reports the chosen option to an
 * OnSelectItemListener. Without an items array it wires the layout's two fixed picture options,
 * which report TYPE_TAKE_PICTURE or TYPE_SELECT_PICTURE. With an items array it replaces the
 * children of ll_operates with one row per string and reports the row index. onCreate runs
 * setContentView, initViews, setClickListeners and configureWindow in that order, because the view
 * lookups need the content view and the listeners need the views those lookups found.
 */
package com.valtavan.baselibrary.widget.dialog;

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

import com.valtavan.baselibrary.R;

public class BottomSelectDialog extends Dialog {

    private static final String TAG = "BottomSelectDialog";

    public static final int TYPE_TAKE_PICTURE = 1;

    public static final int TYPE_SELECT_PICTURE = 2;
    /**
     * Read only in onCreate, so it must be set before the dialog is first shown. Null selects the
     * fixed two-option mode.
     */
    String[] items;

    /**
     * Kept for LayoutInflater.from when the item rows are inflated.
     */
    private Context context;

    private TextView takePictureView;

    private TextView selectPictureView;

    private TextView cancelView;

    /**
     * In the fixed mode this is read once in onCreate, so setting it after the first show leaves
     * the two picture options without click handlers. Item rows read it at click time instead.
     */
    private OnSelectItemListener listener;

    public BottomSelectDialog(@NonNull Context context) {
        this(context, 0);
    }

    private void setClickListeners() {

        if (items == null) {
            if (listener != null) {
                takePictureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemSelected(TYPE_TAKE_PICTURE, BottomSelectDialog.this);
                    }
                });
                selectPictureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemSelected(TYPE_SELECT_PICTURE, BottomSelectDialog.this);
                    }
                });
            }
        }
        // Cancel only dismisses the dialog and never calls the listener, in both modes.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // Clearing the decor padding together with the MATCH_PARENT width lets the sheet reach
        // both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.DialogWindowAnim);
        // The edited attributes take effect only once they are passed back through setAttributes.
        window.setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_bottom_select);

        initViews();

        setClickListeners();

        configureWindow();
    }

    private void initViews() {
        LinearLayout ll_operates = (LinearLayout) findViewById(R.id.ll_operates);
        takePictureView = (TextView) findViewById(R.id.tv_take_picture);
        selectPictureView = (TextView) findViewById(R.id.tv_select_picture);
        cancelView = (TextView) findViewById(R.id.tv_cancel);

        if (items != null) {
            ll_operates.removeAllViews();
            // Example: three items give rows tagged 0, 1 and 2, and only row 2 hides its split
            // divider.
            for (int i = 0; i < items.length; i++) {
                View itm = LayoutInflater.from(context).inflate(R.layout.qf_dialog_item, null);
                itm.setTag(i);
                ((TextView) itm.findViewById(R.id.tvOperate)).setText(items[i]);
                ll_operates.addView(itm);
                if (items.length - 1 == i) {
                    itm.findViewById(R.id.split).setVisibility(View.GONE);
                }
                itm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // which is the 0-based row index, so it shares values with the type
                            // constants: index 1 equals TYPE_TAKE_PICTURE.
                            listener.onItemSelected((Integer) v.getTag(), BottomSelectDialog.this);
                        }
                    }
                });
            }
        }
    }

    public interface OnSelectItemListener {
        void onItemSelected(int which, BottomSelectDialog dialog);
    }

    public void setOnSelectItemListener(OnSelectItemListener listener) {
        this.listener = listener;
    }

    public BottomSelectDialog(@NonNull Context context, String[] items) {
        this(context, 0);
        this.items = items;
    }

    public BottomSelectDialog(@NonNull Context context, @StyleRes int themeResId) {
        // Both public constructors delegate here. Touching outside the sheet cancels it.
        super(context, R.style.CustomerDialog);
        this.context = context;
        this.setCanceledOnTouchOutside(true);
    }
}
