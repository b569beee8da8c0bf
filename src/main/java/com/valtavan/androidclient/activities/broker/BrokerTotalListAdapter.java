/*
 * Binds broker entries to list rows, each showing an oval avatar loaded from the item's picture
 * URL, the name, and a line of listing counts. The row's position alone picks its look. The first
 * three rows, in whatever order the data arrives, get rank badges and coloured borders, and every
 * other row gets a grey border with no badge.
 */
package com.valtavan.androidclient.activities.broker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.mine.myagent.entity.ExclusiveAgent;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.imageview.RoundedImageView;

public class BrokerTotalListAdapter extends QuickAdapter<ExclusiveAgent> {
    /**
     * Used for resource colour lookups and for the image loader in convert.
     */
    private Context mContext;

    public BrokerTotalListAdapter(Context context) {
        super(context, R.layout.item_lv_broker_total_list);
        mContext = context;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ExclusiveAgent item) {
        RoundedImageView pictureRiv = helper.getView(R.id.picture_riv);
        ImageView rankIv = helper.getView(R.id.rank_iv);
        TextView nameTv = helper.getView(R.id.name_tv);
        TextView contentTv = helper.getView(R.id.content_tv);

        pictureRiv.setBorderWidth(2.0F);
        pictureRiv.setOval(true);
        pictureRiv.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Rank comes from the list position, not from any field of the item; rows 0, 1 and 2 get
        // badges 1, 2 and 3.
        int pos = helper.getPosition();
        if (pos == 0) {
            rankIv.setVisibility(View.VISIBLE);
            rankIv.setImageResource(R.drawable.icon_broker_rank_1);
            pictureRiv.setBorderColor(mContext.getResources().getColor(R.color.qf_yellow));
        } else if (pos == 1) {
            rankIv.setVisibility(View.VISIBLE);
            rankIv.setImageResource(R.drawable.icon_broker_rank_2);
            pictureRiv.setBorderColor(mContext.getResources().getColor(R.color.bg_pink_b468fc));
        } else if (pos == 2) {
            rankIv.setVisibility(View.VISIBLE);
            rankIv.setImageResource(R.drawable.icon_broker_rank_3);
            pictureRiv.setBorderColor(mContext.getResources().getColor(R.color.bg_orange_fc661c));
        } else {
            // The badge is hidden here because a reused row view may still show a badge from an
            // earlier top-three position.
            rankIv.setVisibility(View.GONE);
            pictureRiv.setBorderColor(mContext.getResources().getColor(R.color.grey_e4e4e4));
        }

        nameTv.setText(TextHelper.nullToEmpty(item.getName()));
        contentTv.setText(getContentString(item));

        GlideImageManager.loadImage(mContext.getApplicationContext(), item.getPictureUrl(), pictureRiv);
    }

    /**
     * Builds the counts line from the sale and rent counts, each formatted with its unit and
     * label. The rent part is added after five spaces only when its formatted text is non-empty;
     * otherwise the sale part stands alone.
     */
    private String getContentString(ExclusiveAgent item) {
        String saleRoomStr = TextHelper.formatWithAffixes(String.valueOf(item.getSaleRoomCount()), "套", "二手房");
        String rentRoomStr = TextHelper.formatWithAffixes(String.valueOf(item.getRentRoomCount()), "套", "出租房");

        String result = saleRoomStr;
        if (!rentRoomStr.isEmpty()) {
            result = result + "     " + rentRoomStr;
        }

        return result;
    }
}
