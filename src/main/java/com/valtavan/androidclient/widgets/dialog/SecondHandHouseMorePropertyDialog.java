/*
 * Dialog listing a house's base and trade properties. initView binds two lists and asks
 * HouseMorePropertyPresenter to load by house id and business type, with this dialog as the
 * listener. onPropertyLoaded fills each list through its own MorePropertyAdapter when that list
 * has entries, and onError shows a toast.
 */
package com.valtavan.androidclient.widgets.dialog;

import com.valtavan.baselibrary.widget.dialog.TextDialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.MorePropertyAdapter;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.HouseMorePropertyPresenter;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.impl.OnShowHouseMorePropertyListener;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;
import com.valtavan.androidclient.pojo.secondHandHouse.HouseDetailPropertyResponse;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.baselibrary.widget.listview.MyListView;

import java.util.List;

public class SecondHandHouseMorePropertyDialog extends TextDialog implements OnShowHouseMorePropertyListener {

    private static final String TAG = "SecondHandHouseMorePropertyDialog";
    private String                                                     houseId;
    /**
     * Business type sent with houseId to loadPropertyByBizType; both come from the constructor and
     * are not changed afterwards.
     */
    private String                                                     mBizType;
    private Context                                                    mContext;
    private MyListView                                                 lvBaseProperty;
    private MyListView                                                 lvTransactionProperty;

    public SecondHandHouseMorePropertyDialog(@NonNull Context context, String houseId, String bizType) {
        super(context);
        mContext = context;
        this.houseId = houseId;
        this.mBizType = bizType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_house_more_property;
    }

    @Override
    protected int getBackgroundRes() {
        return com.yongchun.library.R.color.white;
    }

    @Override
    public void initView() {
        // Only these two lists are bound, so layout_house_more_property must contain both ids.
        lvBaseProperty = contentView.findViewById(R.id.lv_base_property);
        lvTransactionProperty = contentView.findViewById(R.id.lv_transaction_property);

        HouseMorePropertyPresenter presenter = new HouseMorePropertyPresenter(mContext);
        presenter.setView(this);
        // The load is keyed by house id and bizType, with no URL given here.
        presenter.loadPropertyByBizType(houseId,mBizType);
    }

    @Override
    public void onError() {
        NToast.showToast(mContext,"加载失败");
    }

    @Override
    public void onPropertyLoaded(HouseDetailPropertyResponse t) {
        // A null response changes nothing.
        if (t != null) {
            List<HouseDetailProperty> base = t.getBase();
            List<HouseDetailProperty> trade = t.getTrade();

            // Null or empty lists are skipped without hiding anything, so that section keeps the
            // layout's default appearance.
            if (base != null && !base.isEmpty()) {
                BaseQuickAdapter<HouseDetailProperty, BaseAdapterHelper> adapter = new MorePropertyAdapter(mContext);
                adapter.addAll(base);
                lvBaseProperty.setAdapter(adapter);
            }
            if (trade != null && !trade.isEmpty()) {
                BaseQuickAdapter<HouseDetailProperty, BaseAdapterHelper> adapter = new MorePropertyAdapter(mContext);
                adapter.addAll(trade);
                lvTransactionProperty.setAdapter(adapter);
            }
        }
    }

    @Override
    public String getTitle() {
        return "房源信息";
    }
}
