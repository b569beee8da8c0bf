/*
 * Backs a ViewPager of full-size pictures from a PicturesBean list. instantiateItem builds one
 * page per position through createItemView and adds it to the container, and destroyItem removes
 * it again. The page view itself serves as the key object, which isViewFromObject compares by
 * identity. Pictures with a VR model URL get a cover page whose tap posts DetailImageOpenVREvent;
 * other pictures get a TouchImageView whose tap posts CloseBrowseImageEvent on the default
 * EventBus.
 */
package com.valtavan.androidclient.activities.secondHandHouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.event.CloseBrowseImageEvent;
import com.valtavan.baselibrary.event.DetailImageOpenVREvent;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.imageview.TouchImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 大图浏览适配器
 */
public class DetailGalleryPagerAdapter extends PagerAdapter {

  private Context context;

  private List<PicturesBean> pictures;

  public DetailGalleryPagerAdapter(Context context, List<PicturesBean> pictures) {
    super();
    this.context = context;
    this.pictures = pictures;
  }

  @Override
  public int getCount() {
    // The page count follows the list held by reference, so changes to that list need
    // notifyDataSetChanged on this adapter.
    return pictures.size();
  }

  @Override
  public boolean isViewFromObject(View arg0, Object arg1) {
    return arg0 == arg1;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Titles are just the zero-based index, e.g. "0" for the first page.
    return Integer.toString(position);
  }

  /**
   * Holds the most recently created page until setPrimaryItem replaces it with the primary page.
   */
  private View currentView;

  @NonNull
  private View createItemView(final PicturesBean picture) {
    if (picture == null) {
      return null;
    }
    // A non-empty VR model URL selects the VR cover layout, whatever the plain URL holds.
    if (!TextUtils.isEmpty(picture.getVrModelUrl())) {  // 是vr图片
      View view = LayoutInflater.from(context).inflate(R.layout.item_vr_browse_image, null);
      ImageView ivVrCover = view.findViewById(R.id.iv_vr_cover);
      if (!TextUtils.isEmpty(picture.getUrl())) {
        // Both branches request the image at size 1200x900 and fall back to the big default error
        // drawable; an empty URL skips loading and leaves the view blank.
        GlideImageManager.loadSizedImageWithError(context, picture.getUrl(),
          ivVrCover, "1200x900", com.valtavan.user.map.R.drawable.img_default_error_big);
      }
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          EventBus.getDefault().post(new DetailImageOpenVREvent(picture));
        }
      });
      return view;
    } else {
      ImageView imageView = new TouchImageView(context);
      imageView.setLayoutParams(
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
      if (!TextUtils.isEmpty(picture.getUrl())) {
        GlideImageManager.loadSizedImageWithError(context, picture.getUrl(),
          imageView, "1200x900", com.valtavan.user.map.R.drawable.img_default_error_big);
      }
      imageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          /**关闭大图界面*/
          EventBus.getDefault().post(new CloseBrowseImageEvent());
        }
      });
      return imageView;
    }
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    PicturesBean picture = pictures.get(position);
    if (picture == null) {
      return null;
    }
    // 视图创建
    View view = createItemView(picture);
    currentView = view;
    container.addView(currentView);
    return currentView;
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    super.setPrimaryItem(container, position, object);
    currentView = (View) object;
  }


}
