/*
 * Adds a typed price range to the single-choice price list. oBDN finds the two edit fields and
 * wires the go button, so it must run before onShow or onListViewItemClick use those fields.
 * Picking a list item clears the typed range, both in the fields and in the shared selection,
 * before the normal item handling. The go button stores the range and dismisses the popup only
 * when both fields are filled. onShow refills the prefix and both fields from the selection.
 */
package com.valtavan.qfangmobile.viewex;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.YAON;

public abstract class PriceListViewClickListener extends SingleListViewClickListener {

    EditText priceFromTxt,
            priceToTxt;

    @Override
    protected void onListViewItemClick(View v) {
        // A list pick and a typed range are exclusive, so the typed values are cleared before the
        // pick is applied.
        priceFromTxt.setText("");
        priceToTxt.setText("");
        n().fPN("pullDownMenu").as(MulPullDownMenu.class).getQfSelChoice().setPriceFromTo("", "");
        super.onListViewItemClick(v);
    }

    @Override
    public void onShow() {
        super.onShow();
        ((TextView) getPopPanel().findViewById(R.id.pricePrefix)).setText(n().fPN("pullDownMenu")
                .as(MulPullDownMenu.class).getQfSelChoice().getPricePrefix());
        // A null stored price shows as empty text.
        priceFromTxt.setText(TextHelper.nullToEmpty(n().fPN("pullDownMenu")
                .as(MulPullDownMenu.class).getQfSelChoice().priceFrom));
        priceToTxt.setText(TextHelper.nullToEmpty(n().fPN("pullDownMenu")
                .as(MulPullDownMenu.class).getQfSelChoice().priceTo));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.qf_area_listview_price;
    }

    @Override
    public void oBDN(YAON node) {
        super.oBDN(node);
        priceFromTxt = (EditText) getPopPanel().findViewById(R.id.priceFrom);
        priceToTxt = (EditText) getPopPanel().findViewById(R.id.priceTo);
        getPopPanel().findViewById(R.id.go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String priceFrom = priceFromTxt.getText().toString();
                String priceTo = priceToTxt.getText().toString();
                // Both ends are required. With only one filled, a toast is shown and the popup
                // stays open.
                if (!TextUtils.isEmpty(priceFrom) && !TextUtils.isEmpty(priceTo)) {
                    n().fPN("pullDownMenu").as(MulPullDownMenu.class)
                            .getQfSelChoice().setPriceFromTo(priceFrom, priceTo);
                    n().fPN("pullDownMenu").c("pullDownPanel").as(PullDownPanel.class).dismissPopupWindow();
                } else {
                    NToast.shortToast(v.getContext(), "请输入完全的价格范围！");
                }
            }
        });
    }
}
