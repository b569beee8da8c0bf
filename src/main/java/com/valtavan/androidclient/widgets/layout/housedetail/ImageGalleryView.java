/*
 * Shows a horizontal gallery of images from a list of URLs, with a "position/total" counter. The
 * two-argument constructor inflates the layout and finds the gallery. initData queues each URL in
 * an ImgDelayLoad and attaches an adapter whose item count is that loader's size and whose views
 * are image views the loader fills. It also updates the counter text each time an item is
 * selected.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavan.androidclient.widgets.imageview.ImageViewEx;
import com.valtavan.qfangmobile.util.GalleryAdapter;
import com.valtavan.qfangmobile.util.ImgDelayLoad;
import com.valtavan.qfangmobilecore.R;

import java.util.List;

public class ImageGalleryView extends LinearLayout {

    private Context mContext;

    /**
     * This constructor neither inflates the layout nor sets mContext, so gallery stays null and
     * initData would throw.
     */
    public ImageGalleryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ImageGalleryView(Context context) {
        this(context, null);
    }

    public ImageGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.layout_image_gallery,this,true);
        gallery = (Gallery) findViewById(R.id.gallery);

    }
    private Gallery gallery;
    private GalleryAdapter galleryAdapter;
    public ImgDelayLoad newImgDelayLoad(){
        return new ImgDelayLoad(R.drawable.qf_detail_default_pic,
                "600x450"); //使用默认图和图片尺寸初始化imgDelayLoad
    }
    /**
     * Field initializers run right after the superclass constructor returns, so this loader exists
     * before any constructor body touches the view and before initData can be called.
     */
    private ImgDelayLoad imgDelayLoad = newImgDelayLoad();
    public void initData(List<String> imageList){

        // A null list adds nothing; each call appends to the URLs already queued, so a second call
        // keeps the earlier images too.
        if(imageList !=null)
            for(String image : imageList)
                imgDelayLoad.addImgUrl(image);

        galleryAdapter = new GalleryAdapter() {

            @Override
            public long getItemId(int position) {
                // Both id and item are just the position; the actual image is taken from
                // imgDelayLoad by index.
                return position;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public int getCount() {
                return imgDelayLoad.size();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // A recycled view is reused as it is; only a newly created one gets fill-parent
                // layout params.
                if (convertView == null) {
                    ImageViewEx imageView = new ImageViewEx(mContext);
                    imageView.setLayoutParams(new Gallery.LayoutParams(
                            Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT));
                    convertView = imageView;
                }

                // The gallery, adapter, position and target view are handed to ImgDelayLoad, which
                // decides how the image is put into that view.
                imgDelayLoad.setImageView(gallery, this, position,
                        (ImageViewEx) convertView);


                return convertView;
            }
        };

        // The adapter is attached to gallery here, so selection events come from it.
        gallery.setAdapter(galleryAdapter);
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String putPicCount;
                if (galleryAdapter.getCount() > 0) {
                    // The selected position is zero-based, so selecting the third of five images
                    // shows "3/5".
                    putPicCount = String.valueOf((gallery.getSelectedItemPosition() + 1) + "/" + galleryAdapter.getCount());
                } else {
                    // Reached when the adapter count is zero.
                    putPicCount = "0/0";
                }
                ((TextView) findViewById(R.id.picCount)).setText(putPicCount);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }
}
