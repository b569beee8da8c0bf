/*
 * Dialog anchored to the bottom of the screen that shows one new-house entry's garden name and
 * average price, and opens that house's detail screen when its info area is tapped. onCreate
 * removes the title and sets the layout. It then applies the window parameters before binding the
 * views. All shown values come from the detail object given to the constructor.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.newhouse.NewHouseDetailResponse;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.baselibrary.utils.TextHelper;

public class NewHouseMapInfoDialog extends Dialog {

    private TextView tv_newhouse_name;
    private TextView tv_newhouse_unit_price;
    private ImageView iv_newhouse_pic;
    private LinearLayout llayout_newhouse_info;
    private Context mContext;
    private NewHouseDetailResponse.NewHouseDetail mNewHouseDetail;

    public NewHouseMapInfoDialog(@NonNull Context context, NewHouseDetailResponse.NewHouseDetail newHouseDetail, int themeResId) {
        super(context, R.style.CommonDialog);
        mContext = context;
        mNewHouseDetail = newHouseDetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws an
        // exception.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_newhouse_map_info);

        setParams();
        initViews();
    }

    private void setParams() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Clearing the decor view's padding lets the MATCH_PARENT width reach both screen edges
        // instead of stopping at the theme background's inset.
        dialogWindow.getDecorView().setPadding(0,0,0,0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;;
        // Gravity BOTTOM pins the wrap-content window to the bottom of the screen.
        lp.gravity = Gravity.BOTTOM;

        dialogWindow.setWindowAnimations(R.style.DialogWindowAnim);
        dialogWindow.setAttributes(lp);
    }

    private void initViews() {
        llayout_newhouse_info = (LinearLayout) findViewById(R.id.llayout_newhouse_info);
        tv_newhouse_name = (TextView) findViewById(R.id.tv_newhouse_name);
        tv_newhouse_unit_price = (TextView) findViewById(R.id.tv_newhouse_unit_price);
        iv_newhouse_pic = (ImageView) findViewById(R.id.iv_newhouse_pic);

        // A detail without a garden shows an empty name instead of throwing a
        // NullPointerException.
        tv_newhouse_name.setText(mNewHouseDetail.getGarden() != null ? mNewHouseDetail.getGarden().getName() : "");
        // The price formatting, and the choice between the labelled price and the fallback text,
        // happen inside TextHelper; this call only supplies the unit, the prefix and the fallback
        // strings.
        tv_newhouse_unit_price.setText(TextHelper.formatPriceForInt(mNewHouseDetail.getAvgPrice(), "元/㎡",
                "均价:", "均价:待定"));

        llayout_newhouse_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the garden's detail by its id; with no garden an empty id is passed.
                StartActivityUtils.openNewHouseDetail(mContext, mNewHouseDetail.getGarden() != null ? mNewHouseDetail.getGarden().getId() : "", mNewHouseDetail.getHomePictureUrl(), null);
            }
        });

    }
}
