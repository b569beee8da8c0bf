/*
 * Binds recommendation entries to list rows through BaseQuickAdapter, which calls convert once per
 * visible row with that row's entry. Each row shows a sized image, the entry's name and title, and
 * up to three tag chips built in code. Chips are rebuilt from scratch on every bind, so a recycled
 * row never keeps chips from an earlier entry. Whether chips open the per-label screen is fixed at
 * construction and shared by all rows.
 */
package com.valtavan.androidclient.activities.goodHouseRecommend.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.goodHouseRecommend.GoodHouseLabelActivity;
import com.valtavan.baselibrary.model.goodhouserecommend.GoodHouseRecommend;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.util.List;

public class GoodHouseRecommendAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<GoodHouseRecommend, BaseViewHolder> {

    /**
     * Set once in the constructor; when false, chips are still shown but get no click listener.
     */
    private boolean labelClickable;

    public GoodHouseRecommendAdapter(List<GoodHouseRecommend> data) {
        // The single-argument form makes chips clickable by default.
        this(data,true);
    }

    public GoodHouseRecommendAdapter(List<GoodHouseRecommend> data, boolean labelClickable) {
        super(R.layout.item_goodhouse_recommend, data);
        this.labelClickable = labelClickable;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodHouseRecommend item) {
        // A null entry leaves the recycled row exactly as its last bind left it.
        if (item != null) {
            // The image request asks for a 480x360 size of the entry's URL.
            GlideImageManager.loadSizedImage(mContext, item.getUrl(), (ImageView) helper.getView(R.id.iv_goodhouse_image),
                    "480x360");
            // The entry's name goes in the title view and its title goes in the content view.
            helper.setText(com.valtavan.user.map.R.id.tv_title,item.getName())
                    .setText(com.valtavan.user.map.R.id.tv_content,item.getTitle());
            LinearLayout llayoutLabels=helper.getView(R.id.llayout_goodhouse_labels);
            // Clearing first is required because rows are recycled; without it, chips from earlier
            // binds would pile up in the row.
            llayoutLabels.removeAllViews();
            // A chip needs both a label id and label text, since the id is what the click sends
            // and the text is what is shown. If either is null or empty, that slot is skipped.
            if(!TextUtils.isEmpty(item.getLabelId1())&&!TextUtils.isEmpty(item.getLabel1())){
                TextView tvLabel1=createLabelView(item.getLabel1(),0);
                llayoutLabels.addView(tvLabel1);
                if(labelClickable){
                    tvLabel1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the label screen with this slot's id under the "labelId"
                            // extra.
                            Intent intent=new Intent(mContext, GoodHouseLabelActivity.class);
                            intent.putExtra("labelId",item.getLabelId1());
                            mContext.startActivity(intent);
                        }
                    });
                }

            }
            if(!TextUtils.isEmpty(item.getLabelId2())&&!TextUtils.isEmpty(item.getLabel2())){
               // Chips 2 and 3 always get an 8dp left margin, even when an earlier slot was
               // skipped. For example, if label 1 is empty and label 2 is set, the first chip
               // shown still starts 8dp in.
               TextView tvLabel2= createLabelView(item.getLabel2(),8);

                llayoutLabels.addView(tvLabel2);

                if(labelClickable){
                    tvLabel2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent=new Intent(mContext, GoodHouseLabelActivity.class);
                            intent.putExtra("labelId",item.getLabelId2());
                            mContext.startActivity(intent);
                        }
                    });
                }
            }
            if(!TextUtils.isEmpty(item.getLabelId3())&&!TextUtils.isEmpty(item.getLabel3())){
                TextView tvLabel3=createLabelView(item.getLabel3(),8);
                llayoutLabels.addView(tvLabel3);

                if(labelClickable){
                    tvLabel3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent=new Intent(mContext, GoodHouseLabelActivity.class);
                            intent.putExtra("labelId",item.getLabelId3());
                            mContext.startActivity(intent);
                        }
                    });
                }
            }
        }
    }


    /**
     * Builds a grey 11sp chip on a rounded grey background. Padding is 12px sideways and 8px
     * vertically, since setPadding takes pixels. A non-negative margin is converted by
     * ConvertUtils.a before it becomes the left margin, and callers pass 0 or 8.
     */
    private TextView createLabelView(String label,int marginLeftDp){
        TextView textView=new TextView(mContext);
        textView.setText(label);
        textView.setTextColor(mContext.getResources().getColor(com.valtavan.user.map.R.color.grey_999999));
        textView.setTextSize(11);
        textView.setText(label);
        textView.setBackgroundResource(R.drawable.shape_greyf3f3f3_2dp);
        textView.setPadding(12,8,12,8);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
              if(marginLeftDp>=0)  layoutParams.setMargins(ConvertUtils.a(marginLeftDp),0,0,0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }
}
