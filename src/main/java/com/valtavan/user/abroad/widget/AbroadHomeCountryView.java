/*
 * Builds a home-page section that shows regions as a two-column grid, each cell with a name, a
 * short display name and a picture. showCountries sets up spacing and the click handler, binds the
 * data and adds this view to the given parent layout. Tapping a cell routes to "/abroad/country"
 * with that CountryInfo attached as a serializable extra. When a picture loads, both text labels
 * turn white; when it fails, a default icon is shown instead.
 */
package com.valtavan.user.abroad.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.valtavan.baselibrary.model.abroad.CountryInfo;
import com.valtavan.androidclient.widgets.FixedGridView;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.abroad.R;

import java.util.List;

public class AbroadHomeCountryView extends BaseView {

    FixedGridView gridView;

    TextView titleView;
    LinearLayout contentLayout;
    View divider;


    public AbroadHomeCountryView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abroad_model_home_country;
    }

    @Override
    protected void initView() {
        gridView = (FixedGridView) findViewById(R.id.gv_sec_home_choice);
        titleView = (TextView) findViewById(R.id.tv_sec_home_choice_title);
        contentLayout = (LinearLayout) findViewById(R.id.ll_sec_home_choice);
        divider = findViewById(R.id.divide_line);
    }

    public void showCountries(final LinearLayout parentLayout, List<CountryInfo> datas) {
        // Null or empty data returns early, and the section is never attached.
        if (datas == null || datas.size() == 0)
            return;
        divider.setVisibility(VISIBLE);
        titleView.setText("按区域找房");
        // One spacing value feeds the vertical gap, the horizontal gap and the left and right
        // padding, so the gaps and edges match.
        int spaceSpace = ConvertUtils.a(15.0F);
        gridView.setNumColumns(2);
        gridView.setVerticalSpacing(spaceSpace);
        gridView.setHorizontalSpacing(spaceSpace);
        gridView.setPadding(spaceSpace, 0, spaceSpace, 0);
        // A transparent selector removes the pressed highlight from grid cells.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read back from the adapter by position; a null item skips
                // navigation.
                CountryInfo countryInfo = (CountryInfo) parent.getAdapter().getItem(position);
                if (countryInfo != null) {
                    ARouter.getInstance().build("/abroad/country").withSerializable("countryInfo", countryInfo).navigation();
                }
            }
        });
        gridView.setAdapter(new QuickAdapter<CountryInfo>(mContext, R.layout.abroad_gv_item_home_model_country, datas) {
            @Override
            protected void convert(BaseAdapterHelper helper, CountryInfo country) {
                helper.setText(R.id.tv_name, country.getName());
                final String englishName = country.getDisplayShortName();
                helper.setText(R.id.tv_english_name, englishName);
                final ImageView imageView = (ImageView) helper.getView(R.id.iv_abroad_imageview);
                // Applies the loaded drawable to the cell image and turns both labels white.
                SimpleTarget<Drawable> bitmapImageViewTarget = new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(resource.getCurrent());
                        helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
                        helper.setTextColor(R.id.tv_english_name, ContextCompat.getColor(mContext, R.color.white));
                    }
                };
                // The listener runs before the target. Its onResourceReady returns false, so Glide
                // still hands the image to the target, and the same drawable and colours are
                // applied twice.
                Glide.with(mContext.getApplicationContext()).load(country.getIndexPicture()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide continue its own failure handling; the
                        // default icon set here is what the cell shows.
                        imageView.setImageResource(R.mipmap.qf_icon_abroad_default);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.setImageDrawable(resource.getCurrent());
                        helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
                        helper.setTextColor(R.id.tv_english_name, ContextCompat.getColor(mContext, R.color.white));
                        return false;
                    }
                }).into(bitmapImageViewTarget);
            }
        });
        // Adds this instance to the parent, so showCountries is meant to run once per view.
        parentLayout.addView(this);
    }

}
