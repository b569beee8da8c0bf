/*
 * Downloads an invoice PDF, whose URL arrives in the pdf_url intent extra, into the bill folder of
 * the app's external files directory. The downloaded file is then shown in a PDFView. The file
 * name is CCPUtil.getFilePrefix() followed by bill.pdf, so downloads with the same prefix use the
 * same path.
 */
package com.valtavan.androidclient.activities.mine.bill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.utils.CCPUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

@Route(path = "/personal/bill/detail")
public class BillDetailActivity extends MyBaseActivity {

    @BindView(R.id.pdfView)
    PDFView pdfView;
    String pdfUrl;

    private void downloadPdf() {
        if (getIntent().hasExtra("pdf_url")) {
            pdfUrl = getIntent().getStringExtra("pdf_url");
            // An empty URL ends the method here, and nothing is downloaded or shown.
            if (TextUtils.isEmpty(pdfUrl)) {
                return;
            }
        }


        OkHttpUtils
                .get()
                .url(pdfUrl)
                .build()
                .execute(new FileCallBack(getExternalFilesDir("bill").getAbsolutePath(), CCPUtil.getFilePrefix() + "bill.pdf") {


                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        // onResponse receives the saved file and hands it to pdfView for display.
                        pdfView.fromFile(file)
                                .defaultPage(1)
                                .load();
                    }
                });
    }


    public String getPhoneUrl() {
        return IUrlRes.getInvoiceListUrl(userInfo.getPhone());
    }

    @OnClick(R.id.tv_backBtn)
    void btnOnClick(View view) {
        // btnOnClick is bound only to tv_backBtn, and a click there closes the screen.
        if (view.getId() == R.id.tv_backBtn) {
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        // Binding must come after setContentView so the views exist, and before downloadPdf so
        // pdfView is set before a response can arrive.
        ButterKnife.bind(this);
        downloadPdf();


    }

    @Override
    protected String getTitleText() {
        return "我的发票详情";
    }
}
