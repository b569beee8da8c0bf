/*
 * Shows the 猜你喜欢 houses of one bizType as a vertical RecyclerView header in the home list.
 * bindRecommend inflates the layout and binds each house's picture, price and layout text. A tap
 * on a house opens its detail and "more" opens the house list, both carrying bizType. origin is
 * read at tap time, so setOrigin may come before or after binding, as long as it comes before the
 * user taps.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.qfangpalm.R;
import com.android.qfangpalm.databinding.LayoutMainHomeRecommendBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

import java.util.List;

/**
 * 猜你喜欢 of one bizType (SALE or RENT): the recommended houses; a tap opens the house (told where
 * it was opened from), "more" the house list of that bizType. Left out when the server has none.
 */
public class MainHomeRecommendView extends MainHomeModuleView {

    private final String bizType;
    /**
     * Sent with the detail intent; null if setOrigin was never called.
     */
    private String origin;

    public MainHomeRecommendView(Context context, String bizType) {
        super(context);
        this.bizType = bizType;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void bindRecommend(BaseQuickAdapter adapter, List<SecondhandDetailBean> houses, boolean notData) {
        if (notData || houses == null || houses.isEmpty()) {
            return;
        }
        LayoutMainHomeRecommendBinding binding = LayoutMainHomeRecommendBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.titleText.setText("猜你喜欢");
        BaseQuickAdapter<SecondhandDetailBean, BaseViewHolder> houseAdapter = new BaseQuickAdapter<SecondhandDetailBean, BaseViewHolder>(R.layout.item_sec_home_recommed, houses) {
            @Override
            protected void convert(BaseViewHolder helper, SecondhandDetailBean item) {
                GlideImageManager.loadImageNoSize(mContext, item.getIndexPictureUrl(), (ImageView) helper.getView(R.id.iv_sec_recommed_bg));
                // RENT prices show per month, so 4200 gives "4200元/月"; any other bizType goes
                // through priceToWan and gets 万.
                helper.setText(R.id.tv_house_price, "RENT".equals(bizType) ? item.getPrice() + "元/月" : TextHelper.priceToWan(item.getPrice()) + "万");
                // Each part appears only when its field is non-empty, so bedroom 2 and area 70
                // with no living room give "2房 70平".
                String info = TextUtils.isEmpty(item.getBedRoom()) ? "" : item.getBedRoom() + "房";
                info += TextUtils.isEmpty(item.getLivingRoom()) ? "" : item.getLivingRoom() + "厅";
                info += TextUtils.isEmpty(item.getArea()) ? "" : " " + item.getArea() + "平";
                helper.setText(R.id.tv_house_info, info);
            }
        };
        houseAdapter.setOnItemClickListener((a, view, position) -> {
            SecondhandDetailBean item = (SecondhandDetailBean) a.getItem(position);
            if (item != null) {
                Intent intent = new Intent(getContext(), QFHouseDetailActivity.class);
                // The house id travels under loupanId, the same key the group-buy module uses for
                // its estate id.
                intent.putExtra("loupanId", item.getId());
                intent.putExtra("bizType", bizType);
                intent.putExtra("origin", origin);
                getContext().startActivity(intent);
            }
        });
        binding.houseDataList.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the home list that holds this header does the scrolling.
        binding.houseDataList.setNestedScrollingEnabled(false);
        binding.houseDataList.setAdapter(houseAdapter);
        binding.moreHouseButton.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), QFHouseListActivity.class);
            intent.putExtra("bizType", bizType);
            getContext().startActivity(intent);
        });
        addTo(adapter);
    }
}
