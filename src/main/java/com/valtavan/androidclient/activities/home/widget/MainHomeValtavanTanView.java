/*
 * Shows a row of report pictures under a server-given title and adds it as a home-list header. A
 * tapped picture opens its redirect URL in QFWebViewActivity, and the button opens the index URL
 * taken from the first report. open ignores blank URLs. A null or empty report list leaves nothing
 * inflated or added.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.android.qfangpalm.databinding.LayoutSechomeValtavanTanBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.model.home.ValtavanTan;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.util.List;

/**
 * 房探: the module (named by the server) of reports, their pictures in a row; a picture opens its
 * report, the button the reports' index page.
 */
public class MainHomeValtavanTanView extends MainHomeModuleView {

    public MainHomeValtavanTanView(Context context) {
        super(context);
    }

    public void bindQfangtan(BaseQuickAdapter adapter, final List<ValtavanTan> reports, String title) {
        if (reports == null || reports.isEmpty()) {
            return;
        }
        LayoutSechomeValtavanTanBinding binding = LayoutSechomeValtavanTanBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The guide icon in the layout is hidden for this module.
        binding.getRoot().findViewById(R.id.iv_guide).setVisibility(View.GONE);
        // A blank title keeps whatever text the layout already sets.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        BaseQuickAdapter<ValtavanTan, BaseViewHolder> reportAdapter = new BaseQuickAdapter<ValtavanTan, BaseViewHolder>(R.layout.item_main_home_qfangtan_recycle, reports) {
            @Override
            protected void convert(BaseViewHolder helper, ValtavanTan item) {
                GlideImageManager.loadImageWithOptions(mContext, item.getPicture(), helper.getView(R.id.iv_imageview), GlideImageManager.defaultRoundedOptions());
            }
        };
        reportAdapter.setOnItemClickListener((a, view, position) -> open(((ValtavanTan) a.getItem(position)).getRedirectUrl()));
        // The index page comes from the first report only; the list is final and was checked
        // non-empty above, so get(0) has an element.
        binding.btnSecHomeTan.setOnClickListener(v -> open(reports.get(0).getIndexUrl()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(reportAdapter);
        addTo(adapter);
    }

    /**
     * Starts the web page with the url extra; a null or empty url does nothing.
     */
    private void open(String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(getContext(), QFWebViewActivity.class);
            intent.putExtra("url", url);
            getContext().startActivity(intent);
        }
    }
}
