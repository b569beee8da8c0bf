/*
 * Renders the rows of the XueQu school list and opens detail screens from them. The filter state
 * comes from the app-wide xueQuHouseSelChoice. Each row's ItemObject is built by the factory's
 * convertLoupanFormat and cast here to XueQuItemObject, which fills the price, name, region,
 * counts, picture and labels. A tap opens the garden detail for a SearchGarden header row, or the
 * school detail for an ordinary row.
 */
package com.valtavan.qfangmobile.viewex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.user.school.activity.QFSchoolDetailActivity;
import com.valtavan.androidclient.utils.ItemDataCache;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.entity.QFSecondHandFangListResult;

public abstract class XueQuFangListViewHelper extends FangListViewHelper {
    @Override
    public QFSelChoise getQfSelChoice() {
        // The app-level choice is shared, so this helper and XueQuFangMenuAndList read the same
        // selection.
        return getXPTAPP().xueQuHouseSelChoice;
    }

    @Override
    public void startTopDetailActivity(Context context, int position, String source) {
        Intent intent = new Intent(self, QFGardenDetailActivity.class);
        // The position must hold a SearchGarden, as the first-page header does. Its id is sent as
        // loupanId.
        QFSecondHandFangListResult.SearchGarden item = (QFSecondHandFangListResult.SearchGarden) getItem(position);
        intent.putExtra("loupanId", item.id);
        startActivity(intent);
    }

    @Override
    public void startDetailActivity(Context context, int position, String source) {
        // Ordinary rows are QFLouPan objects, and the context must be an Activity because the
        // keyWord of its intent is forwarded.
        Intent intent = new Intent(context, QFSchoolDetailActivity.class);
        QFLouPan louPan = (QFLouPan) getItem(position);
        intent.putExtra("loupanId", louPan.getOnlyId());
        // The index is sent only when last/next paging is allowed. lat and lng also need a target
        // location.
        if (isCanLastAndNext()) {
            intent.putExtra("index", position);
            if (getQfSelChoice().getTolocationData() != null) {
                intent.putExtra("lat", getQfSelChoice().getTolocationData().latitude + "");
                intent.putExtra("lng", getQfSelChoice().getTolocationData().longitude + "");
            }
        }
        String keyWord = ((Activity) context).getIntent().getStringExtra("keyWord");
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("dataSource", source);
        context.startActivity(intent);
    }

    @Override
    public void setControlValues(final int position, View convertView, ViewGroup parent,
                                    final ItemObject iguana) {
        final XueQuItemObject itemObject = (XueQuItemObject) iguana;
        final TextView price_textView = (TextView) convertView.findViewById(R.id.avgPrice);
        final ImageView bg_imageView = (ImageView) convertView.findViewById(R.id.imageView1);
        final TextView sale_textView = (TextView) convertView.findViewById(R.id.saleCount);
        final TextView garden_textView = (TextView) convertView.findViewById(R.id.gardenCount);
        final TextView area_textView = (TextView) convertView.findViewById(R.id.area);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        // The price text comes from the item cache's callback, which wraps the price in bold and
        // small HTML with a 万起 suffix.
        itemHelper.setTextValue(convertView, R.id.avgPrice, itemObject.price, new ItemDataCache.RunData() {
            @Override
            public Object runResult() {
                return TextHelper.formatPriceForIntWithWang(itemObject.price, "", "</b><small><small>万起</small></small>", "<b>");
            }
        });
        // The colored name is HTML, and a null name becomes empty text.
        name.setText(Html.fromHtml(TextHelper.nullToEmpty(itemObject.getColorGardenName())));
        // An empty or null region hides the view, so the 暂无信息 default applies only to text that is
        // not empty.
        if (TextUtils.isEmpty(itemObject.regionStr)) {
            area_textView.setVisibility(View.GONE);
        } else {
            area_textView.setVisibility(View.VISIBLE);
            area_textView.setText(TextHelper.valueOrDefault(itemObject.regionStr, "暂无信息"));
        }
        // Each count is shown with its suffix, or with 暂无信息 when the count is missing.
        sale_textView.setText(TextHelper.formatWithSuffixOrDefault(itemObject.saleCount, "暂无信息", "套房源在售"));
        garden_textView.setText(TextHelper.formatWithSuffixOrDefault(itemObject.gardenCount, "暂无信息", "个划片小区"));
        GlideImageManager.loadImage(
                parent.getContext(),
                itemObject.qfLouPan.getIndexPic(),
                bg_imageView, "386x289");
        // Label slots are filled in order. Slots beyond the label count become INVISIBLE, so they
        // keep their layout space: with 3 slots and 2 labels, only the third is hidden.
        for (int i = 0; i < OldFangListHelper.labelId.length; i++) {
            CircleCornerTextView labelTextView = (CircleCornerTextView) convertView.findViewById(OldFangListHelper.labelId[i]);
            if (i < itemObject.qfLouPan.getLabels().size()) {
                labelTextView.setText(itemObject.labels.get(i));
                labelTextView.setVisibility(View.VISIBLE);
            } else {
                labelTextView.setVisibility(View.INVISIBLE);
            }
        }
        // Records the bound position on the row view as its tag.
        convertView.setTag(position);
    }

    @Override
    public int getItemLayoutRes(int position) {
        return R.layout.qf_xuequ_fanglistitem;
    }
}
