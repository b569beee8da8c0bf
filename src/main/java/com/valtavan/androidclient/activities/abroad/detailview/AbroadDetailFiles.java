/*
 * Builds the required-documents section of an overseas listing detail page. getView inflates the
 * section layout and stores it in rootView, which dealWithData then fills, so getView must run
 * first. dealWithData sets the bold heading, lists the document names with 1-based numbering, and
 * shows a tax-fee link only when the result carries a URL. Any exception during binding makes it
 * return false.
 */
package com.valtavan.androidclient.activities.abroad.detailview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.pojo.abroad.AbroadDetailResult;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailViewInterface;

import java.util.List;

public class AbroadDetailFiles extends DetailViewInterface<AbroadDetailResult> {


    private Activity activity;
    private View rootView;

    public AbroadDetailFiles(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected View getView(LinearLayout parent) {
        rootView = mInflate.inflate(R.layout.cell_detail_abroad_needfiles, parent, false);
        return rootView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected boolean dealWithData(final AbroadDetailResult resultData) {
        if (resultData == null) {
            return false;
        }
        // Any exception from the three binders, such as a missing room or country, is printed and
        // turned into false rather than propagated.
        try {
            bindSubTitle();
            bindFileList(resultData);
            bindTaxationLink(resultData);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void bindSubTitle() {
        ((TextView) rootView.findViewById(R.id.tv_subTitle)).getPaint().setFakeBoldText(true);
        ((TextView) rootView.findViewById(R.id.tv_subTitle)).setText("所需文件");
        // The shared section header includes an arrow that this section does not use.
        rootView.findViewById(R.id.iv_right_arrow).setVisibility(View.GONE);
    }

    private void bindFileList(AbroadDetailResult resultData) {
        List<String> fileList = resultData.getFlowFileList();
        ListView lv_files = (ListView) rootView.findViewById(R.id.lv_files);
        QuickAdapter<String> fileAdapter = new QuickAdapter<String>(activity, R.layout.item_simple_list, fileList) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                int position = helper.getPosition();
                // Numbering comes from the adapter position, so the first item "Passport" shows as
                // "1、Passport".
                helper.setText(R.id.tv_simpletext, (position + 1) + "、" + item);
            }
        };
        lv_files.setAdapter(fileAdapter);
    }

    private void bindTaxationLink(AbroadDetailResult resultData) {
        TextView tv_taxweb = (TextView) rootView.findViewById(R.id.tv_taxweb);
        final String taxationUrl = resultData.getTaxationUrl();
        // Without a URL, the link keeps the visibility set in its layout and gets no click
        // handler.
        if (!TextUtils.isEmpty(taxationUrl)) {
            tv_taxweb.setVisibility(View.VISIBLE);
            // The country name is read once and reused for both the link text and the web page
            // title.
            final String countryName = TextHelper.nullToEmpty(resultData.getRoom().getCountry().getName());
            tv_taxweb.setText("查看" + countryName + "购房税费");
            tv_taxweb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Calls DoubleClickUtils on the tapped view, then opens the web page with the
                    // captured title and URL.
                    DoubleClickUtils.disableViewBriefly(activity, view);

                    QFWebViewActivity.launchUrl(activity, countryName + "购房税费", taxationUrl);
                }
            });
        }
    }

}
