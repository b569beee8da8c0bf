/*
 * Shows an invoice PDF. onCreate sets the layout, binds the views and then starts a download of
 * the address in the "pdf_url" extra. When the download finishes, the saved file opens in the
 * PDFView. The only control handled is the back button, which closes the screen.
 */
package com.valtavan.androidclient.activities.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.CCPUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

public class BillDetailActivity extends MyBaseActivity {

    private String billString = "我的发票详情";
    @BindView(R.id.pdfView)
    PDFView pdfView;
    String pdfUrl;

    @Override
    protected String getScreenName() {
        return billString;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        // Binding must follow setContentView so that pdfView exists before getPdfFile's callback
        // uses it.
        ButterKnife.bind(this);
        //获取pdf
        getPdfFile();
    }

    private void getPdfFile() {
        // Only an extra that is present but empty stops the request here. Without the extra,
        // pdfUrl keeps whatever value it already had.
        if (getIntent().hasExtra("pdf_url")) {
            pdfUrl = getIntent().getStringExtra("pdf_url");
            if (TextUtils.isEmpty(pdfUrl)) return;
        }
        // The file is saved under CCPUtil.TACK_PIC_PATH, named from CCPUtil.createCCPFileName()
        // with "bill.pdf" appended. Errors are ignored, so nothing is shown when the download
        // fails.
        FileCallBack callBack = new FileCallBack(CCPUtil.TACK_PIC_PATH, CCPUtil.createCCPFileName() + "bill.pdf") {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onResponse(File response, int id) {
                // response is the downloaded local file, which is loaded straight into the bound
                // viewer.
                pdfView.fromFile(response)
                        .defaultPage(1)
                        .load();
            }


        };
        OkHttpUtils.get().url(pdfUrl).build().execute(callBack);
    }

    @OnClick({
            R.id.tv_backBtn
        })
    void btnOnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_backBtn:
                finish();
                break;
        }
    }

    /**
     * Builds the bill-list address from the phone number of the inherited userInfo.
     */
    public String getUrl() {
        return IUrlRes.getBillList(userInfo.getPhone());
    }
}
