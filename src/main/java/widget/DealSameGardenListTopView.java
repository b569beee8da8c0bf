/*
 * Header view of a same-garden deal list, built entirely in the constructor from a garden and an
 * optional broker. The constructor inflates the layout into this view, then fills the garden part
 * before the broker part. A tap on the garden block routes to the garden detail screen with the
 * garden's id. The broker's call and chat buttons pass the broker to a listener that can be set at
 * any time after construction.
 */
package widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.garden.adapter.GardenPercentUtils;
import com.valtavan.androidclient.activities.secondHandHouse.impl.OnQchatClickListener;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.user.deal.databinding.LayoutDealSameGardenTopBinding;

/**
 * 同小区成交列表的头部：小区名、均价、涨跌和位置（点开小区详情），下面是小区的经纪人（Q聊、电话）。
 */
public class DealSameGardenListTopView extends LinearLayout {
    private final LayoutDealSameGardenTopBinding binding;
    /**
     * Read when a button is tapped, not when it is bound, so a listener set after construction
     * still receives the taps.
     */
    private OnQchatClickListener onQchatClickListener;

    public DealSameGardenListTopView(Context context, GardenDetailBean garden, BrokerBean broker) {
        super(context);
        setOrientation(VERTICAL);
        // Inflated with attach true, so the layout's root becomes a child of this vertical
        // LinearLayout.
        binding = LayoutDealSameGardenTopBinding.inflate(LayoutInflater.from(context), this, true);
        bindGarden(context, garden);
        bindBroker(context, broker);
    }

    public void setOnQchatClickListener(OnQchatClickListener onQchatClickListener) {
        this.onQchatClickListener = onQchatClickListener;
    }

    /**
     * garden must be non-null, since every line here reads from it.
     */
    private void bindGarden(Context context, final GardenDetailBean garden) {
        binding.title.setText(garden.getName());
        binding.price.setText(TextHelper.buildPriceSpan16(context, "GARDEN", "", BigDecialUtils.toFixedString(0, garden.getCurrentPrice())));
        GardenPercentUtils.setPercentChange(context, binding.priceUpDown, garden.getPriceUpDown());
        binding.detail.setText(TextHelper.formatOrDefault(garden.getRegionStr(), "", "", ""));
        // The lambda captures this garden, so the route always carries the id of the garden bound
        // at construction.
        binding.gardenDetailLayout.setOnClickListener(v -> ARouter.getInstance().build("/garden/detail")
                .withString("loupanId", garden.getId())
                .navigation());
    }

    private void bindBroker(Context context, final BrokerBean broker) {
        // Without a broker, both the broker block and its separating line are hidden, and no
        // button listeners are set.
        if (broker == null) {
            binding.brokerLayout.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
            return;
        }
        GlideImageManager.loadAvatar(context, broker.getPictureUrl(), binding.agentHeader);
        binding.agentName.setText(broker.getName());
        // A null or empty company shows as an empty string.
        binding.name.setText(TextUtils.isEmpty(broker.getCompany()) ? "" : broker.getCompany());
        binding.phone.setOnClickListener(v -> {
            // While no listener is set, a tap does nothing.
            if (onQchatClickListener != null) {
                onQchatClickListener.onCallClick(broker);
            }
        });
        binding.qchat.setOnClickListener(v -> {
            if (onQchatClickListener != null) {
                onQchatClickListener.onQchatClick(broker);
            }
        });
    }
}
