/*
 * Binds ranked broker agents to list rows: an oval avatar, a name, and a line giving sale and rent
 * counts. A row's rank comes from its position alone. Positions 0, 1 and 2 get the first, second
 * and third medal icons with yellow, purple and orange avatar borders. Later rows hide the medal
 * and use a grey border. Rows are recycled through a ViewHolder, so every bind sets all the
 * visible state again. Avatars load asynchronously with one placeholder image used while loading,
 * for an empty URL and on failure.
 */
package com.valtavan.androidclient.activities.homepage.broker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valtavan.androidclient.activities.base.AdapterBase;
import com.valtavan.androidclient.activities.mine.myagent.entity.ExclusiveAgent;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.imageview.RoundedImageView;
import com.valtavan.qfangmobilecore.R;

public class BrokerTotalListAdapter extends AdapterBase<ExclusiveAgent> {

    private Context mcontext;

    public BrokerTotalListAdapter(Context context) {
        // Called before options is built and before any row can be bound, since getExView calls
        // mImageLoader for every row.
        initImageLoader();
        // One icon covers loading, empty URI and failure, and caching in memory and on disk avoids
        // fetching an avatar again as rows scroll back into view.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_feedback_mine)
                .showImageForEmptyUri(R.drawable.icon_feedback_mine)
                .showImageOnFail(R.drawable.icon_feedback_mine)
                .cacheInMemory(true).cacheOnDisk(true)
                .build();
        // Kept for inflating rows and for looking up border colours on each bind.
        mcontext = context;

    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and its views looked up once, then cached in the tag; recycled
        // rows reuse the holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_lv_broker_total_list, null);
            viewHolder = new ViewHolder();
            viewHolder.pictureRiv = (RoundedImageView) convertView.findViewById(R.id.picture_riv);
            viewHolder.rankIv = (ImageView) convertView.findViewById(R.id.rank_iv);
            viewHolder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
            viewHolder.contentTv = (TextView) convertView.findViewById(R.id.content_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ExclusiveAgent mListItem = getList().get(position);
        // Set on every bind because the avatar view may come from a recycled row.
        viewHolder.pictureRiv.setBorderWidth(2.0F);
        viewHolder.pictureRiv.setOval(true);
        viewHolder.pictureRiv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Rank is taken from list order, so the list must already be sorted by rank: position 0 is
        // first place.
        if (position == 0) {
            viewHolder.rankIv.setVisibility(View.VISIBLE);
            viewHolder.rankIv.setImageResource(R.drawable.icon_broker_rank_1);
            viewHolder.pictureRiv.setBorderColor(mcontext.getResources().getColor(R.color.qf_yellow));
        } else if (position == 1) {
            viewHolder.rankIv.setVisibility(View.VISIBLE);
            viewHolder.rankIv.setImageResource(R.drawable.icon_broker_rank_2);
            viewHolder.pictureRiv.setBorderColor((mcontext.getResources().getColor(R.color.bg_pink_b468fc)));
        } else if (position == 2) {

            viewHolder.rankIv.setVisibility(View.VISIBLE);
            viewHolder.rankIv.setImageResource(R.drawable.icon_broker_rank_3);
            viewHolder.pictureRiv.setBorderColor(mcontext.getResources().getColor(R.color.bg_orange_fc661c));
        } else {
            // Hiding the medal here is needed because a recycled row that showed one (say position
            // 1) may be reused at position 7.
            viewHolder.rankIv.setVisibility(View.GONE);
            viewHolder.pictureRiv.setBorderColor(mcontext.getResources().getColor(R.color.grey_e4e4e4));
        }
        viewHolder.nameTv.setText(TextHelper.nullToEmpty(mListItem.getName()));
        // The count text is built freshly for each bind from the item's counts.
        viewHolder.contentTv.setText(getContentString(mListItem));
        // A null picture URL shows the empty-URI placeholder set in options.
        mImageLoader.displayImage(mListItem.getPictureUrl(), viewHolder.pictureRiv, options);
        return convertView;
    }

    /**
     * Formats the sale count with "套" and "二手房" and the rent count with "套" and "出租房", and appends
     * the rent text after five spaces only when it is non-empty.
     */
    private String getContentString(ExclusiveAgent mListItem) {
        String saleRoom = TextHelper.formatWithAffixes(String.valueOf(mListItem.getSaleRoomCount()), "套", "二手房");
        String rentRoom = TextHelper.formatWithAffixes(String.valueOf(mListItem.getRentRoomCount()), "套", "出租房");
        if (!rentRoom.isEmpty()) {
            saleRoom += "     " + rentRoom;
        }
        return saleRoom;
    }

    /**
     * Caches the four row views so recycled rows skip findViewById.
     */
    protected class ViewHolder {
        private RoundedImageView pictureRiv;
        private ImageView rankIv;
        private TextView nameTv;

        private TextView contentTv;

    }
}
