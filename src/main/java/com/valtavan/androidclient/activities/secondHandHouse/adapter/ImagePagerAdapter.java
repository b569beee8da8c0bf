/*
 * Pages through a house's pictures in a ViewPager, building one view per PicturesBean on demand
 * and removing it again when it is destroyed. A picture with a VR model becomes a gyroscope cover
 * page whose tap calls the OpenVRListener. Any other picture becomes a centre-cropped ImageView
 * whose tap opens a full image browser. houseId decides which browser opens: without it, the
 * second-hand browser gets the whole list and the tapped index; with it, the new-house browser
 * gets the id and the index. The detail beans and fromSource set on the adapter are passed along
 * as extras, so they must be set before the user taps.
 */
package com.valtavan.androidclient.activities.secondHandHouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.android.qfangpalm.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valtavan.androidclient.activities.secondHandHouse.activity.BrowseNewHouseDetailImageActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.BrowseSecondHouseDetailImageActivity;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.imageview.GyroscopeImageView;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private List<PicturesBean> pictures;
    private int errorImageRes = R.drawable.img_default_error_big;
    private String fromSource;
    /**
     * Holds the page the ViewPager reports as primary. It is also set to each newly built page, so
     * until setPrimaryItem runs it may point at a neighbouring page.
     */
    private View currentView;
    /**
     * When non-empty, image taps open the new-house browser instead of the second-hand one.
     */
    private String houseId;// 新房才用到
    private String houseTag;
    private OpenVRListener openVrListener;
    private SecondhandDetailBean secondhandDetail;
    private NewHouseDetailBean newHouseDetail;

    public ImagePagerAdapter(Context context, List<PicturesBean> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages, but instantiateItem still indexes the list directly.
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the page view itself, as returned from instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View imageView = buildItemView(position, pictures.get(position));
        container.addView(imageView);
        // The ViewPager also instantiates the pages next to the current one, so this assignment is
        // corrected by the setPrimaryItem call that follows.
        currentView = imageView;
        return currentView;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentView = (View) object;
    }

    @NonNull
    private View buildItemView(final int position, PicturesBean picture) {
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-empty VR model URL selects the VR cover page. Its plain URL is still used for the
        // cover image.
        if (!TextUtils.isEmpty(picture.getVrModelUrl())) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_pager_vr_house, null);
            GyroscopeImageView ivHouseCover = (GyroscopeImageView) itemView.findViewById(R.id.iv_house_cover_bg);
            // The image is requested through the 1200x900 sized URL, then limited to 1200 by 1200
            // and fitted inside the view.
            RequestOptions options = new RequestOptions().override(1200, 1200).fitCenter();
            Glide.with(context.getApplicationContext())
                    .load(GlideImageManager.buildSizedUrl(picture.getUrl(), "1200x900")) //加载图片
                    .apply(options)
                    .into(ivHouseCover);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openVrListener != null) {
                        openVrListener.openVRPage();
                    }
                }
            });
            return itemView;
        } else {
            final ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(imageParams);
            // The position is stored as a tag so the click handler can read back the tapped index.
            imageView.setTag(R.string.tag_selected_index, position);
            // A picture without a URL gets neither a click handler nor an image load, which leaves
            // a blank page.
            if (!TextUtils.isEmpty(picture.getUrl())) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(houseId)) {
                            openSecondHouseImages(v, (ArrayList<PicturesBean>) ImagePagerAdapter.this.pictures);
                        } else {
                            // The new-house browser gets the page position directly and no image
                            // type. That means its "new_house_image_type" extra is never set from
                            // this adapter.
                            openNewHouseImages(context, houseId, position, null);
                        }
                    }
                });
                GlideImageManager.loadResizedImage(context.getApplicationContext(), picture.getUrl(),
                        imageView, "1200x900", R.drawable.img_default_error_big,
                        R.drawable.img_default_placeholder_big);
            }
            return imageView;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private void openNewHouseImages(Context context, String id, int selectedIndex, String type) {
        Intent intent = new Intent(context, BrowseNewHouseDetailImageActivity.class);
        intent.putExtra("selectedIndex", selectedIndex);
        if (!TextUtils.isEmpty(type)) {
            intent.putExtra("new_house_image_type", type);
        }

        intent.putExtra("id", id);
        intent.putExtra("newHouseDetailBean", newHouseDetail);
        // NEW_TASK is set because the adapter's context need not be an Activity, and Android
        // requires the flag to start an activity from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void openSecondHouseImages(View v, ArrayList<PicturesBean> pictures) {
        Intent intent = new Intent(v.getContext(), BrowseSecondHouseDetailImageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The index round-trips through the tag: the Integer stored by buildItemView is turned
        // into a string and parsed back.
        intent.putExtra("selectedIndex", Integer.parseInt(v.getTag(R.string.tag_selected_index).toString()));
        intent.putExtra("Serializable_List", pictures);
        if (!TextUtils.isEmpty(fromSource)) {
            intent.putExtra("from", fromSource);
        }
        // secondhandDetail may still be null if setSecondhandDetail was not called before the tap;
        // it is passed as is.
        intent.putExtra("secondhandDetailBean", secondhandDetail);
        context.startActivity(intent);
    }

    public String getHouseTag() {
        return houseTag;
    }

    public void setHouseTag(String houseTag) {
        this.houseTag = houseTag;
    }

    public SecondhandDetailBean getSecondhandDetail() {
        return secondhandDetail;
    }

    public void setSecondhandDetail(SecondhandDetailBean secondhandDetail) {
        this.secondhandDetail = secondhandDetail;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    /**
     * @param pictures 图片集合
     */
    public ImagePagerAdapter(Context context, List<PicturesBean> pictures, String fromSource) {
        this.context = context;
        this.pictures = pictures;
        this.fromSource = fromSource;
    }

    public int getErrorImageRes() {
        return errorImageRes;
    }

    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    /**
     * 打开V R页面
     */
    public interface OpenVRListener {
        void openVRPage();
    }

    public OpenVRListener getOpenVrListener() {
        return openVrListener;
    }

    public void setOpenVrListener(OpenVRListener openVrListener) {
        this.openVrListener = openVrListener;
    }

    public View getCurrentView() {
        return currentView;
    }

    public NewHouseDetailBean getNewHouseDetail() {
        return newHouseDetail;
    }

    public void setNewHouseDetail(NewHouseDetailBean newHouseDetail) {
        this.newHouseDetail = newHouseDetail;
    }

}
