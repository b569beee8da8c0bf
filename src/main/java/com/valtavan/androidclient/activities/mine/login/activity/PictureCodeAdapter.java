/*
 * Shows a grid of image URLs, each tile carrying a selection mark that a tap toggles. Selection
 * lives in the static checkedStates map keyed by position and shared by every instance. The
 * constructor resets positions 0 to size-1 to false, and getView and the tap handler both read and
 * write that map. Images load through GlideImageManager only when the URL is not empty.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictureCodeAdapter extends BaseAdapter {

    private List<String> imageUrls;//图片地址

    private Context context;
    private LayoutInflater inflater;
    /**
     * Static, so entries survive across adapters; a new adapter only overwrites the positions its
     * own list covers.
     */
    public static Map<Integer, Boolean> checkedStates = new HashMap<>();

    public PictureCodeAdapter(Context activity, List<String> imageUrls) {
        this.context = activity;
        this.imageUrls = imageUrls;
        if (null != imageUrls && !imageUrls.isEmpty()) {
            for (int i = 0; i < imageUrls.size(); i++) {
                checkedStates.put(i, false);
            }
        }
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;

        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.gridview_picture_code, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_imageCode);
            holder.selectedView = (ImageView) convertView.findViewById(R.id.iv_selected);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Reads the state before flipping it: position 3 at false gets the selected
                    // background and a visible mark, then becomes true. The views are changed
                    // directly, not by rebinding the row.
                    holder.imageView.setBackgroundResource(checkedStates.get(holder.position) ? com.valtavan.user.map.R.color.transparent : R.drawable.shape_image_code_bg);
                    holder.selectedView.setVisibility(checkedStates.get(holder.position) ? View.GONE : View.VISIBLE);
                    checkedStates.put(holder.position, !checkedStates.get(holder.position));
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Updated on every bind so the listener, attached once when the row is created, acts on
        // whichever position the recycled row now shows.
        holder.position = position;
        // Reapplies the stored state because a recycled row may still show another position's
        // selection.
        holder.imageView.setBackgroundResource(checkedStates.get(position) ? R.drawable.shape_image_code_bg : com.valtavan.user.map.R.color.transparent);
        holder.selectedView.setVisibility(checkedStates.get(position) ? View.VISIBLE : View.GONE);
        String imageUrl = imageUrls.get(position);
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideImageManager.loadImageDefault(context.getApplicationContext(), imageUrl, holder.imageView);
        }
        return convertView;
    }

    class Holder {
        ImageView imageView;
        ImageView selectedView;
        int position;
    }
}
