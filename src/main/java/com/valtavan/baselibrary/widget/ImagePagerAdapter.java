/*
 * Serves ViewPager pages built from a list of PicturesBean, one view per picture. createItemView
 * picks the page form: a picture with a VR model URL gets an inflated VR layout whose Glide-loaded
 * cover forwards clicks to the OpenVRListener. Any other picture with a URL gets a center-cropped
 * ImageView whose click opens an image screen through ARouter. houseId, the two detail beans and
 * from are read only when a page is clicked, so setting them any time before that is enough.
 * currentView follows whichever page was last instantiated or marked primary.
 */
package com.valtavan.baselibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.imageview.GyroscopeImageView;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private static final String TAG = "ImagePagerAdapter";

    private Context context;
    /**
     * Error drawable held for callers through getErrorImageRes/setErrorImageRes; it defaults to
     * the large error image, and ImagePagerView replaces it only when given a resource other than
     * -1.
     */
    private int errorImageRes = R.drawable.img_default_error_big;
    private List<PicturesBean> pictures;
    private String houseId;
    private NewHouseDetailBean newHouseDetailBean;

    private String from;
    private String rcUserId;
    private OpenVRListener openVRListener;
    /**
     * Last page handed out by instantiateItem or marked primary by setPrimaryItem; ViewPager can
     * instantiate neighbours after the primary page, so this holds whichever of the two calls came
     * last.
     */
    private View currentView;

    public ImagePagerAdapter(Context context, List<PicturesBean> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    public String getRcUserId() {
        return rcUserId;
    }

    private SecondhandDetailBean secondhandDetailBean;

    public SecondhandDetailBean getSecondhandDetailBean() {
        return secondhandDetailBean;
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        // A null list counts as zero pages, so ViewPager never asks instantiateItem for a position
        // and pictures.get is not reached.
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page View returned by instantiateItem, so it can be detached
        // directly.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page view itself is returned as the key, which is why isViewFromObject can compare
        // by identity.
        currentView = createItemView(position, pictures.get(position));
        container.addView(currentView);
        return currentView;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager calls this with the page it treats as current, so getCurrentView ends up
        // pointing at the visible page once neighbours have been created.
        currentView = (View) object;
    }

    /**
     * Determines whether a page View is associated with a specific key object
     * as returned by instantiateItem(ViewGroup, int). This method is required
     * for a PagerAdapter to function properly.
     *
     * @param view   Page View to check for association with <code>object</code>
     * @param object Object to check for association with <code>view</code>
     * @return true if <code>view</code> is associated with the key object <code>object</code>
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setRcUserId(String rcUserId) {
        this.rcUserId = rcUserId;
    }

    public OpenVRListener getOpenVRListener() {
        return openVRListener;
    }

    public View getCurrentView() {
        return currentView;
    }

    public interface OpenVRListener {
        void onVrClick();
    }

    public NewHouseDetailBean getNewHouseDetailBean() {
        return newHouseDetailBean;
    }

    public void setNewHouseDetailBean(NewHouseDetailBean newHouseDetailBean) {
        this.newHouseDetailBean = newHouseDetailBean;
    }

    public ImagePagerAdapter(Context context, List<PicturesBean> pictures, String from) {
        this.context = context;
        this.pictures = pictures;
        this.from = from;
    }

    public void setSecondhandDetailBean(SecondhandDetailBean secondhandDetailBean) {
        this.secondhandDetailBean = secondhandDetailBean;
    }

    public void setOpenVRListener(OpenVRListener openVRListener) {
        this.openVRListener = openVRListener;
    }

    @NonNull
    private View createItemView(final int position, PicturesBean picture) {
        ImageView imageView;
        View view;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A non-empty VR model URL selects the VR layout; otherwise the page is a plain ImageView,
        // and a picture with no URL at all yields a blank, non-clickable image.
        if (!TextUtils.isEmpty(picture.getVrModelUrl())) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pager_vr_house, null);
            GyroscopeImageView iv_house_cover_bg = (GyroscopeImageView) view.findViewById(R.id.iv_house_cover_bg);
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            int widthPixels = dm.widthPixels;
            Logger.t(TAG).e("屏幕分辨率是" + widthPixels);
            RequestOptions requestOptions;
            // The comparison is strictly greater: a 1440 px wide screen decodes at 1560x1000,
            // while a 1080 px screen decodes at 1200x900; the requested URL size stays 1200x900 in
            // both cases.
            if (widthPixels > 1080) {
                requestOptions = new RequestOptions()
                        .override(1560, 1000)
                        .dontAnimate();
            } else {
                requestOptions = new RequestOptions()
                        .override(1200, 900)
                        .dontAnimate();
            }
            Glide.with(context.getApplicationContext())
                    .load(GlideImageManager.buildSizedUrl(picture.getUrl(), "1200x900"))
                    .apply(requestOptions)
                    .into(iv_house_cover_bg);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The VR listener is optional; without it a tap on the VR page does nothing.
                    if (openVRListener != null) {
                        openVRListener.onVrClick();
                    }
                }
            });
        } else {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);
            // The position is kept as a view tag so navigateToImageDetail can read the tapped
            // index back from the clicked view.
            imageView.setTag(R.string.tag_selected_index, position);
            view = imageView;
            if (!TextUtils.isEmpty(picture.getUrl())) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no houseId the full picture list goes to the generic detail screen;
                        // with one, only the id and index go to the new-house image screen.
                        if (TextUtils.isEmpty(houseId)) {
                            // The cast requires the list passed to the constructor to be an
                            // ArrayList; another List type throws ClassCastException here when
                            // tapped.
                            navigateToImageDetail(v, (ArrayList<PicturesBean>) pictures);
                        } else {
                            // A null type means the new_house_image_type extra is not added.
                            navigateToNewHouseImages(context, houseId, position, null);
                        }
                    }
                });
                GlideImageManager.loadImageWithPlaceholders(context.getApplicationContext(), picture.getUrl(),
                        imageView, "1200x900", R.drawable.img_default_error_big, R.drawable.img_default_placeholder_big);
            }

        }

        return view;
    }

    private void navigateToNewHouseImages(Context context, String houseId, int position, String type) {
        // Route /image/newhouse receives the selected index, the house id and newHouseDetailBean;
        // the image type extra is attached only when non-empty.
        Postcard build = ARouter.getInstance().build("/image/newhouse");
        build.withInt("selectedIndex", position)
                .withString("id", houseId)
                .withSerializable("newHouseDetailBean", newHouseDetailBean);
        if (!TextUtils.isEmpty(type)) {
            build.withString("new_house_image_type", type);
        }
        build.navigation();
    }

    private void navigateToImageDetail(View v, ArrayList<PicturesBean> pictures) {
        Postcard build = ARouter.getInstance().build("/image/detail");
        // The index round-trips through the Integer tag set in createItemView, so position 3
        // becomes "3" and parses back to 3.
        build.withInt("selectedIndex", Integer.parseInt(v.getTag(R.string.tag_selected_index).toString()))
                .withSerializable("Serializable_List", pictures)
                .withSerializable("secondhandDetailBean", secondhandDetailBean);
        // The from extra is attached only when the constructor received a non-empty value.
        if (!TextUtils.isEmpty(from)) {
            build.withString("from", from);
        }
        build.navigation();
    }


    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public int getErrorImageRes() {
        return errorImageRes;
    }

    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }
}
