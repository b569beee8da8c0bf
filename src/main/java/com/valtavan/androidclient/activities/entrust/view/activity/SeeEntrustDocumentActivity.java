/*
 * Reads a list of pictures from the "documents" extra and shows them as full-width image rows in a
 * plain ListView. Each row's image is loaded through GlideImageManager from that picture's URL. A
 * missing extra becomes an empty list, so the page just shows no rows.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看委托书: 把 "documents" 里的图片按顺序逐张显示。
 */
public class SeeEntrustDocumentActivity extends MyBaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is unchecked: if the extra holds anything but PicturesBean items, the error
        // shows up later, when getItem's result is used as a PicturesBean.
        List<PicturesBean> documents = (List<PicturesBean>) getIntent().getSerializableExtra("documents");
        final List<PicturesBean> pictures = documents != null ? documents : new ArrayList<PicturesBean>();
        ListView listView = new ListView(this);
        setContentView(listView);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public PicturesBean getItem(int position) {
                return pictures.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused only when it is an ImageView, which every row here is;
                // otherwise a new one is made.
                ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                // A ListView child needs AbsListView.LayoutParams; the width fills the list and
                // the height follows the image.
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // adjustViewBounds lets the wrap_content height follow the image's aspect ratio at
                // full width.
                imageView.setAdjustViewBounds(true);
                // Every bind loads the URL of the row's current picture, so a recycled view is
                // pointed at the new image.
                GlideImageManager.loadImage(parent.getContext(), getItem(position).getUrl(), imageView);
                return imageView;
            }
        });
    }

    @Override
    protected String getPageTitle() {
        return "委托书";
    }
}
