/*
 * Turns a list of PropertyListItemBean into RecyclerView cards. onBindViewHolder fills each holder
 * and attaches the click listener only when one has been set. The static helpers title and
 * layoutAndArea build texts that PropertyListActivity also uses, so changing them changes both
 * screens. The list is kept by reference, and a null list counts as empty.
 */
package com.valtavan.androidclient.activities.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.property.PropertyListItemBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.util.List;

/**
 * Cards for the personal-centre house-asset row: the garden's picture and name, its region, the
 * layout and area, and the valuation in 万. The card is the one the entrust row uses.
 */
public class PropertyRecycleListAdapter extends RecyclerView.Adapter<PropertyRecycleListAdapter.ViewHolder> {

    private Context context;
    /**
     * May be null, in which case getItemCount reports 0 and nothing is bound.
     */
    private List<PropertyListItemBean> properties;
    private OnItemClickListener itemClickListener;

    public PropertyRecycleListAdapter(Context context, List<PropertyListItemBean> properties) {
        this.context = context;
        this.properties = properties;
    }

    @Override
    public int getItemCount() {
        return properties == null ? 0 : properties.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_of_personal_recyclerview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null element skips binding entirely.
        PropertyListItemBean item = properties.get(position);
        if (item == null) {
            return;
        }
        // The counter appears only when there are two or more items. With three items, the second
        // card reads "2/3".
        if (properties.size() > 1) {
            holder.countView.setText((position + 1) + "/" + properties.size());
            holder.countView.setVisibility(View.VISIBLE);
        } else {
            holder.countView.setVisibility(View.GONE);
        }
        GardenDetailBean garden = item.getGarden();
        // Image and region are set only when the garden is present.
        if (garden != null) {
            GlideImageManager.loadSizedImageDefault(context, garden.getIndexPictureUrl(), holder.houseImage, "480x360");
            holder.infoView.setText(TextHelper.formatRegionSlash(garden.getRegion()));
        }
        holder.titleView.setText(title(item));
        holder.styleView.setText(layoutAndArea(item));
        // Both null and zero valuations fail this test and show "--" with no unit.
        if (item.getValutionPrice() != null && item.getValutionPrice().signum() != 0) {
            holder.priceView.setText(BigDecialUtils.formatDecimal(item.getValutionPrice().doubleValue()));
            holder.unitView.setText("万");
        } else {
            holder.priceView.setText("--");
            holder.unitView.setText("");
        }
        final View itemView = holder.itemView;
        // The listener is attached at bind time, so holders bound before setOnItemClickListener
        // get one only when they are bound again.
        if (itemClickListener != null) {
            // getLayoutPosition is read at click time, so the reported position follows items that
            // have moved since binding.
            itemView.setOnClickListener(v -> itemClickListener.onItemClick(itemView, holder.getLayoutPosition()));
        }
    }

    /** "[city]estate": the title of a property, here and in the property list. */
    public static String title(PropertyListItemBean item) {
        GardenDetailBean garden = item.getGarden();
        // The city name passed through formatWithAffixes, followed by the garden name, or by
        // nothing when there is no garden.
        return TextHelper.formatWithAffixes(item.getCityName(), "]", "[") + (garden != null ? TextHelper.formatPlain(garden.getName()) : "");
    }

    /** "2室1厅 88.5㎡": a property's layout and area. */
    public static String layoutAndArea(PropertyListItemBean item) {
        // The area appears only when it is positive. Otherwise the result ends with the separator
        // space alone.
        String area = item.getArea() > 0 ? BigDecialUtils.formatDecimal(item.getArea()) + "㎡" : "";
        // Only the bedroom and living-room counts are given; the other two layout arguments are
        // null.
        return TextHelper.formatLayoutText(item.getBedRoom(), item.getLivingRoom(), null, null) + " " + area;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView houseImage;
        private TextView titleView;
        private TextView infoView;
        private TextView styleView;
        private TextView priceView;
        private TextView unitView;
        private TextView countView;

        public ViewHolder(View view) {
            super(view);
            // Each view is looked up once per holder, so binding does no findViewById calls.
            houseImage = (ImageView) view.findViewById(R.id.iv_house_image);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            infoView = (TextView) view.findViewById(R.id.tv_house_info);
            styleView = (TextView) view.findViewById(R.id.tv_house_style);
            priceView = (TextView) view.findViewById(R.id.tv_price);
            unitView = (TextView) view.findViewById(R.id.tv_unit);
            countView = (TextView) view.findViewById(R.id.tv_count);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
