/*
 * Base for full-screen dialogs with a shared frame: title, background, close icon and a body
 * supplied by subclasses. onCreate builds the frame and takes the title from getTitle and the
 * background from getBackgroundRes. It then inflates getLayoutId into the ViewStub and calls
 * initView last. Subclasses can therefore use contentView and titleView only from initView onward.
 * Touches outside the dialog do not close it.
 */
package com.valtavan.baselibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valtavan.baselibrary.R;

public abstract class TextDialog extends Dialog {

    protected Context context;
    protected View contentView;
    protected ViewStub stubView;
    protected TextView titleView;

    public abstract int getLayoutId();

    public abstract String getTitle();

    public abstract void initView();

    protected View parentView;


    public TextDialog(Context context) {
        this(context, R.style.TextDialog);
        this.context = context;
    }

    private void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setWindowAnimations(R.style.ContactWindowAnim);
        window.setAttributes(params);
    }

    /**
     * Subclasses can override this to change the frame background applied in onCreate.
     */
    protected int getBackgroundRes() {
        return R.mipmap.bg_detail_garden_hotsale;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_text);
        setCanceledOnTouchOutside(false);
        initWindow();

        titleView = (TextView) findViewById(R.id.tv_hotsale);
        titleView.setText(getTitle());

        parentView=findViewById(R.id.ll_parent);
        parentView.setBackgroundResource(getBackgroundRes());

        // The close icon dismisses the dialog; outside taps are disabled above.
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        stubView = (ViewStub) findViewById(R.id.stub_import);
        // The layout resource has to be set before inflate. inflate replaces the stub in the
        // hierarchy, so this sequence only works during the first onCreate.
        stubView.setLayoutResource(getLayoutId());
        contentView = stubView.inflate();
        // initView runs after contentView is assigned, so subclasses can search the inflated body.
        initView();
    }

    public TextDialog(Context context, int follow_dialog_style) {
        super(context, R.style.TextDialog);
        this.context = context;
    }

}
