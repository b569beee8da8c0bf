/*
 * Shows a full-screen image gallery whose pictures are grouped by type, with one button per type
 * in a horizontal strip. onCreate wires the views and then reads the intent. Coming from the
 * new-house detail screen, it fetches the picture groups from the server and builds the buttons
 * when the reply arrives. From other screens, it takes the pictures from a serialized entity in
 * the intent and builds the buttons at once. All groups live in picDatas keyed by type, and
 * curPhotoTypes names the group the adapter shows, so a button click must set that field before
 * the adapter is refreshed; the save button writes the selected image's bitmap into the media
 * store.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.androidclient.activities.house.activity.QFFangBaseActivity;
import com.valtavan.user.school.activity.QFSchoolDetailActivity;
import com.valtavan.androidclient.pojo.SecondHandFangDetailGarden;
import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.androidclient.widgets.imageview.GalleryEx;
import com.valtavan.androidclient.widgets.imageview.ScaleImageView;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.qfangmobile.entity.OldFangListGarden;
import com.valtavan.qfangmobile.entity.QFNewHouseGalleryResult;
import com.valtavan.qfangmobile.entity.QFNewHouseLouPanDetailResult;
import com.valtavan.qfangmobile.entity.QFXueQuLouPanDetailResult;
import com.valtavan.qfangmobile.util.GalleryAdapter;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.viewex.CircleCornerTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class QFNewHouseGalleryActivity extends QFFangBaseActivity {

    private GalleryEx gallery1;
    private GalleryAdapter galleryAdapter;
    private View backBtn;
    TextView descTxt;
    TextView houseStyleTextView;
    HorizontalScrollView horizontalScrollView1;
    ViewGroup photoTypesPanel;
    QFNewHouseLouPanDetailResult.NewHouseDetail newHouseLouPan;
    /**
     * Maps a type label to its pictures; a later put with the same label replaces the earlier
     * list, and the key set alone decides which type buttons appear.
     */
    HashMap<String, List<PicturesBean>> picDatas = new HashMap<String, List<PicturesBean>>();
    private int currentPrice;
    View saveImg;
    /**
     * Type label currently shown; the adapter's getCount and getView both read it, and it stays
     * null until the first button is clicked, which makes the adapter report zero items.
     */
    private String curPhotoTypes;
    private String houseStyelStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qfnew_house_gallery);
        // initView must run first, because setDataType uses gallery1, descTxt and the panels that
        // initView looks up.
        initView();
        setDataType();
    }

    @Override
    protected String getScreenName() {
        return "楼盘相册";
    }

    private void setDataType() {
        int selectedIndex = getIntent().getIntExtra("selectedIndex", 0);
        // The start index is applied while the adapter still reports zero items, since no type has
        // been chosen yet.
        gallery1.setSelection(selectedIndex);
        Logger.d("相册     pos  " + selectedIndex);
        String fromActivity = getIntent().getStringExtra("fromActivity");
        // Only the new-house detail path loads asynchronously; on that path addBottomView runs
        // from the network callback instead of at the end of this method.
        if (!TextUtils.isEmpty(fromActivity) && fromActivity.equals(QFNewHouseDetailActivity.class.getSimpleName())) {

            newHouseLouPan = (QFNewHouseLouPanDetailResult.NewHouseDetail) getIntent().getSerializableExtra("newHouseLouPan");
            currentPrice = getIntent().getIntExtra("currentPrice", 0);
            // newHouseLouPan is set just above because the URL provider in getLouPanTypes reads
            // its garden id.
            getLouPanTypes();
        } else {
            if (!TextUtils.isEmpty(fromActivity) && fromActivity.equals(QFSchoolDetailActivity.class.getSimpleName())) {
                QFXueQuLouPanDetailResult.XueQuDetail loupan = (QFXueQuLouPanDetailResult.XueQuDetail) getIntent().getSerializableExtra("loupan");
                // Groups with a null list are left out, so no button is created for them.
                if (loupan.school.pictures!=null){
                    picDatas.put("学区图", loupan.school.pictures);
                }
            } else if (!TextUtils.isEmpty(fromActivity) && fromActivity.equals(QFGardenDetailActivity.class.getSimpleName())) {
                OldFangListGarden xiaoqu = (OldFangListGarden) getIntent().getSerializableExtra(QFGardenDetailActivity.class.getSimpleName());
                if (xiaoqu.getHouseDetailImageInfoList()!=null){
                    picDatas.put("房源图", xiaoqu.getHouseDetailImageInfoList());
                }

            } else {
                // Any caller not matched above, including a missing fromActivity, is read as a
                // second-hand house under the "loupan" extra; it may contribute up to two groups.
                SecondHandHouseDetailEntity loupan = (SecondHandHouseDetailEntity) getIntent().getSerializableExtra("loupan");
                if (loupan.roomPictures != null) {
                    picDatas.put("房源图", loupan.roomPictures);
                }
                if (loupan.getGarden().gardenPictures != null) {
                    picDatas.put("小区图", loupan.getGarden().gardenPictures);
                }
            }
            // HashMap key order is not insertion order, so the button order follows the map's
            // hashing.
            Set<String> keys = picDatas.keySet();
            addBottomView(keys);
        }
    }

    private void initView() {
        horizontalScrollView1 = (HorizontalScrollView) this.findViewById(R.id.horizontalScrollView1);
        horizontalScrollView1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the type strip raises stopScrollForThisTouch; returning false
                // leaves the event to the scroll view, so it still scrolls.
                stopScrollForThisTouch = true;
                return false;
            }
        });

        saveImg = this.findViewById(R.id.saveImg);
        saveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QFNewHouseGalleryActivity.this.saveImage();
            }
        });

        photoTypesPanel = (ViewGroup) this.findViewById(R.id.photoTypesPanel);
        descTxt = (TextView) this.findViewById(R.id.name);
        gallery1 = (GalleryEx) this.findViewById(R.id.gallery1);
        houseStyleTextView = (TextView)this.findViewById(R.id.tv_gallery_housestyle);

        gallery1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label is the type followed by the 1-based position over the total; for
                // example, the third of eight floor plans reads "户型图3/8".
                descTxt.setText(curPhotoTypes + (gallery1.getSelectedItemPosition() + 1) + "/" + gallery1.getCount());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The adapter is installed before any data exists and reads picDatas live, so later
        // changes only need notifyDataSetChanged.
        galleryAdapter = new NewHouseGalleryAdapter();
        gallery1.setAdapter(galleryAdapter);
        backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gallery1.setColor("#CC00FF", "#f9f933");
    }

    private void getLouPanTypes() {
        // The task is assembled in order: parent node and name, init, then the result handler, URL
        // and response-type providers, build, and finally a task instance that is executed.
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("LouPanTypes");
        singleTaskBuilder.init();

        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(final YAON yaon) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                QFNewHouseGalleryResult data = (QFNewHouseGalleryResult) getSingleTask().getHandleResult();
                                // Each container becomes one group keyed by its title; when two
                                // containers share a title, only the later list remains.
                                for (QFNewHouseGalleryResult.PicContainer picContainer : (List<QFNewHouseGalleryResult.PicContainer>) (List) data.getResult()) {
                                    picDatas.put(picContainer.title, picContainer.list);
                                }

                                // The position label is made visible only on this network path.
                                descTxt.setVisibility(View.VISIBLE);
                                Set<String> keys = picDatas.keySet();
                                addBottomView(keys);
                            }
                        });

                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON yaon) {
                // Uses the garden id of the building passed in the intent; the other two arguments
                // are sent as given.
                return getXPTAPP().urlRes.getNewHousePics("ALL", newHouseLouPan.garden.id, String.valueOf(1));
            }
        });
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON yaon) {
                // Tells the task to parse the reply as QFNewHouseGalleryResult, which the success
                // handler casts back.
                return new TypeToken<QFNewHouseGalleryResult>() {
                };
            }
        });
        singleTaskBuilder.build();
        SingleTask singleTaskreset = singleTaskBuilder
                .getNewSingleTask(SingleTask.class);
        singleTaskreset.execute(self, true);
    }


    private void addBottomView(Set<String> keys) {
        ArrayList<String> arrayList = new ArrayList<String>();
        for (String string : keys) {
            arrayList.add(string);
        }
        // With three or more types, the second and third swap places: [A, B, C, D] becomes [A, C,
        // B, D].
        if (arrayList.size() >= 3) {
            Collections.swap(arrayList, 1, 2);
        }
        for (final String photoTypes : arrayList) {
            // The button is inflated against the scroll view only for its layout parameters, then
            // added to photoTypesPanel below.
            View view = this.getLayoutInflater().inflate(R.layout.xpt_btn_item, horizontalScrollView1, false);
            CircleCornerTextView button = (CircleCornerTextView) view.findViewById(R.id.button1);
            button.setBorderColor(getResources().getColor(R.color.grey_e5e5e5));
            button.setTextSize(DisplayUtil.sp2px(self, 16));
            button.setText(photoTypes);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight is exclusive: the clicked child gets the orange background and
                    // white text, and every other child is reset to white with a grey border and
                    // grey text.
                    for (int i = 0; i < photoTypesPanel.getChildCount(); i++) {
                        View childView = photoTypesPanel.getChildAt(i);
                        if (childView == v) {
                            childView.setSelected(true);
                            CircleCornerTextView button = (CircleCornerTextView) childView.findViewById(R.id.button1);
                            button.setBgColor(getResources().getColor(R.color.orange_ff9933));
                            button.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            childView.setSelected(false);
                            CircleCornerTextView button = (CircleCornerTextView) childView.findViewById(R.id.button1);
                            button.setBgColor(getResources().getColor(R.color.white));
                            button.setBorderColor(getResources().getColor(R.color.grey_e5e5e5));
                            button.setTextColor(getResources().getColor(R.color.grey_888888));
                        }
                    }
                    // The type switch follows the highlight; this is also how the initial group is
                    // loaded, through performClick below.
                    getLouPanPicsByType(photoTypes);
                }
            });
            photoTypesPanel.addView(view);
        }
        if (picDatas != null) {
            View firstSelectedbtn = null;
            // An optional "type" extra picks the starting group by matching the trimmed button
            // text; without a match the first button is clicked, and with no buttons nothing is
            // selected.
            String type = this.getIntent().getStringExtra("type");
            if (!TextUtils.isEmpty(type)) {
                for (int i = 0; i < photoTypesPanel.getChildCount(); i++) {
                    View childView = photoTypesPanel.getChildAt(i);
                    if (type.equals(((CircleCornerTextView) childView.findViewById(R.id.button1)).getText().toString().trim())) {
                        firstSelectedbtn = childView;
                        break;
                    }
                }
            }
            if (firstSelectedbtn == null) {
                if (photoTypesPanel.getChildCount() > 0) {
                    photoTypesPanel.getChildAt(0).performClick();
                }
            } else {
                firstSelectedbtn.performClick();
                // Posted because performClick above resets the gallery to position 0; running
                // later lets the "index" extra win.
                myPost(new Runnable() {
                    @Override
                    public void run() {
                        gallery1.setSelection(getIntent().getIntExtra("index", 0), true);
                    }
                });
            }
        }
    }

    private void getLouPanPicsByType(String photoTypes) {
        // Set before anything else so the adapter reads the new group when notified; an empty type
        // still replaces it.
        curPhotoTypes = photoTypes;
        if (!TextUtils.isEmpty(photoTypes)) {
            List<PicturesBean> urls = picDatas.get(photoTypes);
            // A type missing from picDatas leaves the gallery, the label and the save button
            // unchanged.
            if (urls != null) {
                if (urls.size() > 0) {
                    saveImg.setEnabled(true);
                    descTxt.setText(photoTypes + (gallery1.getSelectedItemPosition() + 1) + "/" + urls.size());
                } else {
                    // An empty group disables saving and shows the type followed by 0/0.
                    saveImg.setEnabled(false);
                    descTxt.setText(photoTypes + "0/0");
                }
                galleryAdapter.notifyDataSetChanged();
                // Switching to a type that has a list always starts at its first picture.
                gallery1.setSelection(0, true);
            }
        }
    }

    private void saveImage() {
        // -1 is the adapter view's invalid position, meaning no picture is selected.
        if (gallery1.getSelectedItemPosition() > -1) {
            try {
                // Any failure here or in the save below, such as no selected view, a drawable that
                // is not a BitmapDrawable, or an insert that returns null, ends in the catch and a
                // short failure toast.
                ScaleImageView scaleImageView = (ScaleImageView) gallery1.getSelectedView().findViewById(R.id.iv_scale_imageview);
                Bitmap curImg = ((BitmapDrawable) scaleImageView.getDrawable()).getBitmap();
                saveImage(curImg);
            } catch (Exception ex) {
                ex.printStackTrace();
                NToast.shortToast(self, "保存失败");
            }
        }
    }

    private void saveImage(Bitmap bitmap) {
        // Inserts with an empty title and description; the returned content URI string is then
        // resolved to a file path for the scanner.
        String url = MediaStore.Images.Media.insertImage(self.getContentResolver(), bitmap, "", "");
        String picPath = getFilePathByContentResolver(self, Uri.parse(url));
        // The success toast appears right after the insert, before the media scan is requested.
        Toast.makeText(self, self.getString(R.string.qliao_save_picture_success), Toast.LENGTH_SHORT).show();
        // Asks the media scanner to index the saved file, with no MIME types and no completion
        // callback.
        MediaScannerConnection.scanFile(self,
                new String[]{picPath}, null,
                null);
    }

    private String getFilePathByContentResolver(Context context, Uri uri) {
        // A null URI yields a null path without querying.
        if (null == uri) {
            return null;
        }
        Cursor c = context.getContentResolver().query(uri, null, null, null, null);
        String filePath = null;
        // A null cursor becomes an IllegalArgumentException, which saveImage() catches.
        if (null == c) {
            throw new IllegalArgumentException(
                    "Query on " + uri + " returns null result.");
        }
        try {
            // Anything other than exactly one row yields a null path.
            if ((c.getCount() != 1) || !c.moveToFirst()) {
            } else {
                filePath = c.getString(
                        c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } finally {
            // The cursor is closed on every path, including when the DATA column is missing.
            c.close();
        }
        return filePath;
    }

    /**
     * Gallery adapter whose data is the picDatas group named by curPhotoTypes.
     */
    class NewHouseGalleryAdapter extends GalleryAdapter {
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Binding happens only when a new view is inflated; a recycled convertView is returned
            // as it is.
            if (convertView == null) {
                convertView = LayoutInflater.from(QFNewHouseGalleryActivity.this).inflate(R.layout.item_qfnewhousegallery_imageview, parent, false);
                TextView houseStyle = (TextView) convertView.findViewById(R.id.tv_gallery_housestyle);
                houseStyle.setText(QFNewHouseGalleryActivity.this.houseStyelStr);

                final ScaleImageView scaleImageView = (ScaleImageView) convertView.findViewById(R.id.iv_scale_imageview);
                scaleImageView.setGallery(gallery1);
                scaleImageView.seBgColor(getResources().getColor(R.color.bg_newhouse_gallery));

                // Images come from the list of the currently selected type.
                final List<PicturesBean> schoolHouseList = picDatas.get(curPhotoTypes);
                if (schoolHouseList != null && !schoolHouseList.isEmpty() ) {
                    // The {size} placeholder in each URL is filled with 1200x900 before the
                    // picture is loaded as a bitmap.
                    Glide.with(getApplicationContext()).asBitmap().load(schoolHouseList.get(position).getUrl().replace("{size}","1200x900")).into(new ImageViewTarget<Bitmap>(scaleImageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The loading state is raised when the request starts and cleared on
                            // either success or failure.
                            scaleImageView.setImageBitmap(resource);
                            scaleImageView.setLoadstate(false);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            scaleImageView.setLoadstate(false);
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            scaleImageView.setLoadstate(true);
                        }
                    });
                }

                // The layout caption appears only while the 户型图 group is shown and non-empty; it
                // shows the apartment layout of the picture at this position.
                final List<PicturesBean> hxtLists = picDatas.get("户型图");
                if (hxtLists != null && hxtLists.size() > 0 && "户型图".equals(curPhotoTypes)){
                    houseStyle.setVisibility(View.VISIBLE);
                    PicturesBean houseDetailImageInfo = hxtLists.get(position);
                    houseStyle.setText(houseDetailImageInfo.getApartmentLayout());
                }else {
                    houseStyle.setVisibility(View.GONE);
                }
            }

            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so the same id points to different pictures after a type switch.
            return position;
        }

        @Override
        public Object getItem(int position) {
            // Returns a newly inflated view built for the position, not a PicturesBean.
            return getView(position, null, null);
        }

        @Override
        public int getCount() {
            // The item count is the size of the selected type's list, or 0 when that key is absent.
            List<PicturesBean> schoolHouseList = picDatas.get(curPhotoTypes);
            return schoolHouseList == null ? 0 : schoolHouseList.size();
        }
    }
}
