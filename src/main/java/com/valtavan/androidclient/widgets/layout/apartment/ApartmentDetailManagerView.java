/*
 * Shows the manager card for one apartment: photo, name, room introduction and a call button.
 * setManagerData loads the photo through Glide into a custom target that displays a shortened
 * bitmap. It then fills the text views, wires the call button to the caller's CallPhoneListener
 * and finally appends this view to the parent layout. A null bean returns at once, so nothing is
 * added to the parent.
 */
package com.valtavan.androidclient.widgets.layout.apartment;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.valtavan.androidclient.pojo.base.house.ApartmentDetailBean;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.imageview.AgentHeadCircleImageView;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

public class ApartmentDetailManagerView extends BaseView {

    @BindView(R.id.iv_manager)
    AgentHeadCircleImageView ivManager;
    @BindView(R.id.tv_manager_name)
    TextView tvManagerName;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_call_manager)
    TextView tvCallManager;
    @BindView(R.id.tv_house_description)
    TextView tvHouseDescription;

    public ApartmentDetailManagerView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * 设置管家信息
     */
    public void setManagerData(LinearLayout parent, ApartmentDetailBean bean,
                               CallPhoneListener listener){
        if(bean == null){
            return;
        }
        // Requests the 50x50 sized variant of the photo URL.
        String url = GlideImageManager.buildSizedUrl(bean.getManagerPhotoUrl(),"50x50");
        // A custom target replaces the default one so the loaded bitmap can be reduced before
        // display. When it receives null, the ImageView keeps whatever it already showed.
        ImageViewTarget targer = new ImageViewTarget<Bitmap> (ivManager) {
            @Override
            protected void setResource(Bitmap resource) {
                if(resource != null){
                    // keep only the upper 70% of the photo
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    // The cast truncates: a 150-pixel-high photo keeps 105 rows, and a 101-pixel
                    // one keeps 70 (70.7 rounded down).
                    height = (int)(height * 0.7);
                    // The full width and the reduced height go to a, and its result is shown
                    // instead of the loaded bitmap.
                    Bitmap cropedImage = ImageUtils.a(resource,0,0,width,height);
                    ivManager.setImageBitmap(cropedImage);
                }

            }
        };
        // The same default image serves as placeholder and error image. ALL stores both the source
        // and the transformed result on disk.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.qf_icon_zhuanshuguanjia_default).error(R.mipmap.qf_icon_zhuanshuguanjia_default).diskCacheStrategy(
                DiskCacheStrategy.ALL);
        // The application context ties the request to the app rather than to a screen's lifetime.
        Glide.with(mContext.getApplicationContext()).asBitmap().load(url).apply(options).into(targer);
        tvManagerName.setText(bean.getManagerName());
        // A null or empty intro hides the description row instead of leaving it blank.
        if(!TextUtils.isEmpty(bean.getRoomIntro())){
            tvHouseDescription.setText(bean.getRoomIntro());
            tvHouseDescription.setVisibility(View.VISIBLE);
        }else{
            tvHouseDescription.setVisibility(View.GONE);
        }
        tvCallManager.setOnClickListener(v->{
            // The phone number is read at click time. With no listener or an empty number, the
            // click does nothing.
            if(listener != null && !TextUtils.isEmpty(bean.getManagerPhone())){
                listener.onCallPhone(bean.getManagerPhone());
            }
        });
        parent.addView(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_apartment_detail_manager;
    }


    /**
     * Callback the host supplies to place the call. It only ever receives a non-empty phone
     * number.
     */
    public interface CallPhoneListener{

        void onCallPhone(String phone);
    }
}
