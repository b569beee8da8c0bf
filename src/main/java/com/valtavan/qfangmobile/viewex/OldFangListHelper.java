/*
 * Binds second-hand house listings to list rows. convertLoupanFormat copies an OldHouseListEntity
 * into an ItemObjectForOldHouse, including title, garden name and region coloured by the intent's
 * "keyWord" extra. setControlValues writes that object into the views of the
 * qf_secondhandfanglistitem row. onNewConvertView colours the three label slots when a row view is
 * created. The selection callbacks grey the title for selected or selecting rows and restore dark
 * text when a row is unselected. startTopDetailActivity opens the garden detail screen for a
 * position.
 */
package com.valtavan.qfangmobile.viewex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.qfangmobile.entity.OldFangListGarden;
import com.valtavan.qfangmobile.entity.OldHouseListEntity;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.entity.QFSecondHandFangListResult;

public abstract class OldFangListHelper extends FangListViewHelper {
    @Override
    public ItemObject convertLoupanFormat(int position, View convertView, ViewGroup parent, QFLouPan qfLouPan) {
        // Requires an OldHouseListEntity whose garden is non-null, since the garden's name and
        // region are read directly.
        OldHouseListEntity louPan = (OldHouseListEntity) qfLouPan;
        ItemObjectForOldHouse itemObject = new ItemObjectForOldHouse();
        itemObject.qfLouPan = louPan;
        itemObject.title = louPan.getTitle();
        itemObject.fangTingChuWeiMieji = louPan.getLayoutAndArea();
        itemObject.price = louPan.getPrice();
        itemObject.gardenName = louPan.getGarden().getName();
        itemObject.areaStr = louPan.getArea();
        itemObject.regionStr = louPan.getGarden().getAreaStrForList(louPan.getGarden().region);
        itemObject.labels = louPan.getLabels();
        itemObject.imgLabel = louPan.getImgLabel();
        // 在搜索关键词的列表显示当时的关键字
        itemObject.setColorTitle(getIntent().getStringExtra("keyWord"));
        itemObject.setColorGardenName(getIntent().getStringExtra("keyWord"));
        itemObject.setColorRegionStr(getIntent().getStringExtra("keyWord"));

        return itemObject;
    }



    /**
     * Label slot i uses border and text colour labelBorderColor[i]; the loops are bounded by
     * labelId, so each slot gets a colour only while that array has at least as many entries.
     */
    public static int[] labelId = {R.id.label_1, R.id.label_2, R.id.label_3};
    public static String[] labelBorderColor = {"#fabf00", "#1dc119", "#3aa5ef", "#a679d2"};

    @Override
    public void onNewConvertView(int position, View itemView, final ViewGroup parent) {
        super.onNewConvertView(position, itemView, parent);
        CircleCornerTextView labelItem;
        for (int i = 0; i < labelId.length; i++) {
            labelItem = (CircleCornerTextView) itemView.findViewById(labelId[i]);
            // Color.parseColor throws IllegalArgumentException for a malformed colour string, so
            // the colour table must hold valid hex values.
            labelItem.setBorderAndTextColor(Color.parseColor(labelBorderColor[i]));
        }
    }

    @Override
    public void startTopDetailActivity(final Context context,int position,String pageType) {
        // Uses the cached activity and expects the item at this position to be a SearchGarden
        // rather than a listing entity.
        Intent intent= new Intent(self,QFGardenDetailActivity.class);
        intent.putExtra("loupanId", ((QFSecondHandFangListResult.SearchGarden)getItem(position)).id);
        startActivity(intent);
    }

    @Override
    public void setControlValues(int position, View itemView, ViewGroup parent, ItemObject itemObject1) {
        final ItemObjectForOldHouse itemObject = (ItemObjectForOldHouse) itemObject1;
        final TextView area = (TextView) itemView.findViewById(R.id.area);
        // The region text is only replaced when a coloured string exists; otherwise the view keeps
        // the text it already had.
        if (itemObject != null && !TextUtils.isEmpty(itemObject.getColorRegionStr())) {
            area.setText(Html.fromHtml(itemObject.getColorRegionStr()));
        }
        final TextView mydistance = (TextView) itemView.findViewById(R.id.mydistance);
        final ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView1);
        final TextView TitleView = (TextView) itemView.findViewById(com.yongchun.library.R.id.title);
        final TextView meiji = (TextView) itemView.findViewById(R.id.meiji);
        final TextView name = (TextView) itemView.findViewById(R.id.name);
        itemView.findViewById(R.id.labels).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.distDesc).setVisibility(View.GONE);
        TitleView.setText(Html.fromHtml(TextHelper.nullToEmpty(itemObject.getColorTitle())));
        meiji.setText(itemObject.fangTingChuWeiMieji);
        // Putting the constant first means a null roomSourceEnum simply hides the verified label.
        if ("CHECKED".equals(itemObject.qfLouPan.roomSourceEnum)) {
            itemView.findViewById(R.id.label_rz).setVisibility(View.VISIBLE);
        } else {
            itemView.findViewById(R.id.label_rz).setVisibility(View.GONE);
        }

        // A distance equal to MapHelper.DistanceFailure hides both the distance and its tip; any
        // other value is shown as returned.
        if (MapHelper.DistanceFailure.equals(itemObject.qfLouPan.getMyDistance())) {
            mydistance.setVisibility(View.GONE);
            itemView.findViewById(R.id.mydistanceTip).setVisibility(View.GONE);
        } else {
            mydistance.setText(itemObject.qfLouPan.getMyDistance());
            mydistance.setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.mydistanceTip).setVisibility(View.VISIBLE);
        }

        // The size string "386x289" is passed through to the image loader along with the picture
        // URL.
        GlideImageManager.loadImage(parent.getContext(), itemObject.qfLouPan.getIndexPic(), imageView, "386x289");

        name.setText(Html.fromHtml(TextHelper.nullToEmpty(itemObject.getColorGardenName())));

        CircleCornerTextView labelItem;
        for (int i = 0; i < labelId.length; i++) {
            labelItem = (CircleCornerTextView) itemView.findViewById(labelId[i]);
            // The bound and the text both come from the same getLabels list copied in
            // convertLoupanFormat. With two labels, slots 0 and 1 show them and slot 2 becomes
            // INVISIBLE, which keeps its space in the layout, unlike GONE.
            if (i < itemObject.qfLouPan.getLabels().size()) {
                labelItem.setText(itemObject.labels.get(i));
                labelItem.setVisibility(View.VISIBLE);
            } else {
                labelItem.setVisibility(View.INVISIBLE);
            }
        }

        // Stores the row position on the view so it can be looked up later from the view alone.
        itemView.setTag(position);
    }

    @Override
    public int getItemLayoutRes(int position) {
        return R.layout.qf_secondhandfanglistitem;
    }

    @Override
    public void onSeletedItemView(int position, View convertView, ViewGroup parent) {
        super.onSeletedItemView(position, convertView, parent);
        TextView title = (TextView) convertView.findViewById(com.yongchun.library.R.id.title);
        title.setTextColor(getResources().getColor(R.color.grey_888888));
    }

    @Override
    public void onSeletingItemView(int position, View convertView, ViewGroup parent) {
        super.onSeletingItemView(position, convertView, parent);
        TextView title = (TextView) convertView.findViewById(com.yongchun.library.R.id.title);
        title.setTextColor(getResources().getColor(R.color.grey_888888));
    }

    @Override
    public void onUnSeleteItemView(int position, View convertView, ViewGroup parent) {
        super.onUnSeleteItemView(position, convertView, parent);
        TextView title = (TextView) convertView.findViewById(com.yongchun.library.R.id.title);
        title.setTextColor(getResources().getColor(R.color.black_33333));
    }
}
