/*
 * Shows a full-screen picture gallery for a listing, with a row of category buttons beneath it.
 * Pictures come either from the launching Intent (school-district, community and
 * second-hand/rental details) or, for a new-house listing, from a network request. Either way they
 * land in picDatas, keyed by category title. addBottomView turns each key into a button, and
 * clicking a button calls getLouPanPicsByType. That method swaps imgDelayLoad for a loader of that
 * category's URLs and refreshes the adapter, whose count and views are read from imgDelayLoad; the
 * save button writes the selected picture to the media store.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.androidclient.pojo.SecondHandFangDetailGarden;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.garden.activity.QFXiaoQuDetailActivity;
import com.valtavan.androidclient.activities.garden.fragment.QFXiaoQuDetailFragment;
import com.valtavan.androidclient.activities.house.activity.QFFangBaseActivity;
import com.valtavan.androidclient.activities.schoolDistrictHousing.activity.QFXueQuDetailActivity;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.androidclient.widgets.imageview.GalleryEx;
import com.valtavan.androidclient.widgets.imageview.ScaleImageView;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.qfangmobile.entity.QFGardenDetailResult;
import com.valtavan.qfangmobile.entity.QFNewHouseGalleryResult;
import com.valtavan.qfangmobile.entity.QFNewHouseLouPanDetailResult;
import com.valtavan.qfangmobile.entity.QFNewHouseLouPanListResult;
import com.valtavan.qfangmobile.entity.QFSecondHandFangDetailResult;
import com.valtavan.qfangmobile.entity.QFXueQuLouPanDetailResult;
import com.valtavan.qfangmobile.util.DialogHelper;
import com.valtavan.qfangmobile.util.GalleryAdapter;
import com.valtavan.qfangmobile.util.ImgDelayLoad;
import com.valtavan.qfangmobile.util.MediaScanner;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.viewex.CircleCornerTextView;
import com.valtavan.qfangmobilecore.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 新房相册
 */
public class QFNewHouseGalleryNewActivity extends QFFangBaseActivity {
    /**
     * Replaced by a fresh loader each time a category with a picture list is chosen, and the
     * adapter and saveImage read whichever instance is current. It starts empty, so the gallery
     * shows nothing until a category is loaded.
     */
    private ImgDelayLoad imgDelayLoad = new ImgDelayLoad(R.drawable.qf_detail_default_pic, "800x600");
    /**
     * Maps each category title to its picture list. A HashMap keeps no insertion order, so the
     * button order in addBottomView follows its iteration order. Putting a title that is already
     * present replaces its list.
     */
    HashMap<String, List<QFNewHouseGalleryResult.Pic>> picDatas = new HashMap();
    HorizontalScrollView horizontalScrollView1;
    View saveImg;
    ViewGroup photoTypesPanel;
    TextView descTxt;
    QFNewHouseLouPanDetailResult.NewHouseDetail newHouseLouPan;
    private GalleryEx gallery1;
    private View backBtn;
    /**
     * Read from the Intent only in the new-house path. Elsewhere it stays 0, which makes every
     * floor-plan price come out as 0.
     */
    private int currentPrice;
    private String houseStyelStr;
    private GalleryAdapter galleryAdapter;
    /**
     * Title of the category now on screen. It is used in the position label and to decide whether
     * floor-plan details are shown.
     */
    private String curPhotoTypes;
    TextView houseStyle;

    /**
     * 保存有楼盘图片各个分类的枚举数据
     */
    public static class PhotoTypes implements Serializable {
        /**
         * 分类描述
         */
        private String desc;
        /**
         * 分类码
         */
        private String code;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfnew_house_gallery);
        initView();
        // setDataType uses the views found in initView, so it must run after it.
        setDataType();
    }

    @Override
    protected String getScreenName() {
        return "楼盘相册";
    }

    private void setDataType() {
        // The start index is applied here, before any category is loaded. getLouPanPicsByType
        // later resets the selection to 0, and addBottomView reapplies the separate "index" extra
        // only when a "type" extra matches a button.
        int pos = getIntent().getIntExtra("selectedIndex", 0);
        gallery1.setSelection(pos);
        Logger.d("相册     pos  " + pos);
        String fromActivity = getIntent().getStringExtra("fromActivity");
        Logger.d(TAG, "fromactivity====" + fromActivity);
        // The source screen is identified by comparing the "fromActivity" extra with a class's
        // simple name. Only the new-house case loads categories over the network, and its buttons
        // are built later in the request callback instead of at the end of this method.
        if (!TextUtils.isEmpty(fromActivity) && fromActivity.equals(QFNewHouseDetailActivity.class.getSimpleName())) {
            newHouseLouPan = (QFNewHouseLouPanDetailResult.NewHouseDetail) getIntent().getSerializableExtra("newHouseLouPan");
            currentPrice = getIntent().getIntExtra("currentPrice", 0);
            getLouPanTypes();
        } else {
            if (!TextUtils.isEmpty(fromActivity) && fromActivity.equals(QFXueQuDetailActivity.class.getSimpleName())) {
                QFXueQuLouPanDetailResult.XueQuDetail loupan = (QFXueQuLouPanDetailResult.XueQuDetail) getIntent().getSerializableExtra("loupan");
                if (loupan.school.pictures != null) {
                    picDatas.put("学区图", loupan.school.pictures);
                }
                //小区详情fragment,点击进入相册
            }else if(!TextUtils.isEmpty(fromActivity) && fromActivity.equals(QFXiaoQuDetailActivity.class.getSimpleName())) {
                QFGardenDetailResult.XiaoQuDetailEntity xiaoqu = (QFGardenDetailResult.XiaoQuDetailEntity) getIntent().getSerializableExtra(QFXiaoQuDetailFragment.class.getSimpleName());
                if (xiaoqu.getPicList() != null) {
                    picDatas.put("房源图", xiaoqu.getPicList());
                }
                // A null list is logged with a size of 0.
                Logger.d(TAG, "QFXiaoQuDetailFragment===keys=" + picDatas.keySet() + "   lists=" + (xiaoqu.getPicList() == null ? 0 : xiaoqu.getPicList().size()));
            } else {
                // Any other or missing fromActivity falls through to this branch. It expects a
                // "loupan" extra of type SecondHandHouseDetailEntity whose garden is a
                // SecondHandFangDetailGarden; otherwise the casts throw ClassCastException.
                SecondHandHouseDetailEntity loupan = (SecondHandHouseDetailEntity) getIntent().getSerializableExtra("loupan");
                Logger.d(TAG,"二手房,租房loupan...."+loupan);
                if (loupan.roomPictures != null) {
                    picDatas.put("房源图", loupan.roomPictures);
                }

                if(((SecondHandFangDetailGarden) loupan.garden).gardenPictures != null){
                    picDatas.put("小区图", ((SecondHandFangDetailGarden)loupan.garden).gardenPictures);}
            }

            // In the three Intent-based paths the data is already in picDatas, so the buttons are
            // built right away.
            final Set<String> keys = picDatas.keySet();
            addBottomView(keys);
        }
    }

    private void initView() {
        horizontalScrollView1 = (HorizontalScrollView) this.findViewById(R.id.horizontalScrollView1);
        // Returning false lets the scroll view still handle the touch itself; the listener only
        // raises the flag.
        horizontalScrollView1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                stopScrollForThisTouch = true;
                return false;
            }
        });
        saveImg = this.findViewById(R.id.saveImg);
        saveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
        photoTypesPanel = (ViewGroup) this.findViewById(R.id.photoTypesPanel);
        descTxt = (TextView) this.findViewById(R.id.name);
        gallery1 = (GalleryEx) findViewById(R.id.gallery1);
        houseStyle = (TextView) findViewById(R.id.tv_gallery_housestyle);
        gallery1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label is the category title plus the 1-based position over the total. For
                // example, the third of eight pictures in "房源图" shows "房源图3/8".
                descTxt.setText(curPhotoTypes + (gallery1.getSelectedItemPosition() + 1) + "/" + gallery1.getCount());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // 初始化滚动面板
        galleryAdapter = new NewHouseGalleryAdapter();
        gallery1.setAdapter(galleryAdapter);

        backBtn = this.findViewById(R.id.backBtn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置Gallery选中color
        gallery1.setColor("#CC00FF", "#f9f933");
    }

    /**
     * 获取楼盘图片分类
     */
    private void getLouPanTypes() {
        // The request is assembled step by step: parent node, name, init, result handler, URL
        // provider and the Gson TypeToken for parsing. It is then built, and only after that is a
        // task created and executed.
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("LouPanTypes");
        singleTaskBuilder.init();
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON parent) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // 请求自动的回调
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                QFNewHouseGalleryResult data = (QFNewHouseGalleryResult) getSingleTask()
                                        .getHandleResult();
                                for (QFNewHouseGalleryResult.PicContainer picContainer : data.getResult()) {
                                    // A container whose title repeats an earlier one overwrites
                                    // that list.
                                    picDatas.put(picContainer.title, picContainer.list);
                                }
                                final Set<String> keys = picDatas.keySet();
                                // The label is made visible only in this network path.
                                descTxt.setVisibility(View.VISIBLE);
                                addBottomView(keys);
                            }
                        });

                    }
                };
            }
        });

        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON parent) {
                // Requests all categories ("ALL"), page "1", for the new house's garden id. The
                // garden must be a NewHouseDetailGarden or the cast throws.
                return getXPTAPP().urlRes.getNewHousePics(dataSource, "ALL", ((QFNewHouseLouPanListResult.NewHouseDetailGarden) newHouseLouPan.garden).id, String.valueOf(1));
            }
        });

        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON parent) {
                // The anonymous subclass keeps the generic type QFNewHouseGalleryResult so the
                // response can be parsed into it.
                return new TypeToken<QFNewHouseGalleryResult>() {
                };
            }
        });

        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, true);
    }

    /**
     * Each call appends one button per key to photoTypesPanel without clearing it first, then
     * picks the category to open.
     */
    private void addBottomView(Set<String> keys) {
        for (final String photoTypes : keys) {
            // Inflated with horizontalScrollView1 as the layout parent but not attached to it; the
            // view is added to photoTypesPanel below.
            View view = getLayoutInflater().inflate(R.layout.xpt_btn_item, horizontalScrollView1, false);
            CircleCornerTextView button = (CircleCornerTextView) view.findViewById(R.id.button1);
            button.setBorderColor(getResources().getColor(R.color.divide_line_e5e5e5));
            button.setTextSize(DisplayUtil.sp2px(self, 16));
            button.setText(photoTypes);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Walks every button so the clicked one gets the orange selected look and each
                    // other button gets the white unselected look.
                    for (int i = 0;i< photoTypesPanel.getChildCount(); i++) {
                        View childView = photoTypesPanel.getChildAt(i);
                        if (childView == v) {
                            childView.setSelected(true);
                            CircleCornerTextView button = (CircleCornerTextView) (childView.findViewById(R.id.button1));
                            button.setBgColor(getResources().getColor(R.color.orange_ff9933));
                            button.setTextColor(getResources().getColor(R.color.white));
                            // The floor-plan caption appears only when the clicked button's
                            // trimmed text is "户型图".
                            if (button.getText().trim().equals("户型图")) {
                                houseStyle.setVisibility(View.VISIBLE);
                                houseStyle.setText(houseStyelStr);
                            }
                        } else {
                            houseStyle.setVisibility(View.INVISIBLE);
                            childView.setSelected(false);
                            CircleCornerTextView button = (CircleCornerTextView) (childView.findViewById(R.id.button1));
                            button.setBgColor(getResources().getColor(R.color.white));
                            button.setBorderColor(getResources().getColor(R.color.divide_line_e5e5e5));
                            button.setTextColor(getResources().getColor(R.color.grey_888888));
                        }
                    }
                    // Loading runs after the highlight loop, replacing the gallery contents with
                    // the clicked category's pictures.
                    getLouPanPicsByType(photoTypes);
                }
            });
            photoTypesPanel.addView(view);

        }
        if (picDatas != null) {
            View firstSelectedbtn = null;
            // An optional "type" extra names the category to open first. It is matched against
            // each button's trimmed text.
            String type  = getIntent().getStringExtra("type");
            if(!TextUtils.isEmpty(type)) {
                for (int i = 0; i < photoTypesPanel.getChildCount(); i++) {
                    View childView = photoTypesPanel.getChildAt(i);
                    if(type.equals(((CircleCornerTextView)childView.findViewById(R.id.button1)).getText().trim())){
                        firstSelectedbtn = childView;
                        break;
                    }
                }
            }

            // With no match or no "type", the first button is clicked if one exists. With no
            // categories nothing is selected and the gallery stays empty.
            if (firstSelectedbtn == null) {
             if(photoTypesPanel.getChildCount()>0)
             {
                 photoTypesPanel.getChildAt(0).performClick();
             }
            } else {
                // performClick runs the same handler as a user tap, which loads that category.
                firstSelectedbtn.performClick();
                // The "index" extra is applied in a posted Runnable, after the click above has
                // already set the selection back to 0 in getLouPanPicsByType.
                myPost(new Runnable() {
                    @Override
                    public void run() {
                        gallery1.setSelection(getIntent().getIntExtra("index", 0), true);
                    }
                });
            }
        }
    }

    /**
     * 根据分类加载楼盘图片
     *
     * @param photoTypes 图片分类
     */
    private void getLouPanPicsByType(String photoTypes) {
        // curPhotoTypes is set even when the title is empty or has no list. In those cases the
        // gallery keeps the previous loader.
        curPhotoTypes = photoTypes;
        if (!TextUtils.isEmpty(photoTypes)) {
            List<QFNewHouseGalleryResult.Pic> urls = picDatas.get(photoTypes);
            // A new loader is filled first and swapped into imgDelayLoad only when the category
            // has a list, so the adapter does not see it half-filled.
            ImgDelayLoad imgDelayLoadTmp = new ImgDelayLoad(R.drawable.qf_detail_default_pic, "800x600");
            if (urls != null) {
                for (int i = 0; i < urls.size(); i++) {
                    imgDelayLoadTmp.addImgUrl(urls.get(i).getUrl());
                }
                imgDelayLoad = imgDelayLoadTmp ;
                // An empty list disables saving and shows "0/0" after the title.
                if (urls.size() > 0) {
                saveImg.setEnabled(true);
                // Uses the position selected at this moment, which is before setSelection(0) below
                // runs.
                descTxt.setText(photoTypes + (gallery1.getSelectedItemPosition() + 1) + "/" + urls.size());
               } else {
                saveImg.setEnabled(false);
                descTxt.setText(photoTypes + "0/0");
            }
                // The adapter's count comes from imgDelayLoad, so this refresh picks up the new
                // size. The selection then returns to the first picture.
                galleryAdapter.notifyDataSetChanged();
                gallery1.setSelection(0, true);
            }
        }
    }


    /**
     * 保存图片
     */
    private void saveImage() {
        // Saves only when the selected position lies within the current loader. This check also
        // rules out no selection (-1) and an empty category.
        if (gallery1.getSelectedItemPosition() > -1
                && gallery1.getSelectedItemPosition() < imgDelayLoad.size()) {
            Bitmap curImg = imgDelayLoad.getPic(self, gallery1.getSelectedItemPosition());
            try {
                ContentResolver cr = getContentResolver();
                // insertImage adds the bitmap to the device's image store with the title
                // "szGlobal_id". Any exception on the way, including one from parsing its returned
                // string, ends in the failure tip instead of the success tip.
                Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(cr,
                        curImg, "szGlobal_id", ""));
                final String IMAGE_MIME_TYPE = "image/*";
                //数据库刷新
                MediaScanner mediaScanner = new MediaScanner(self);
                mediaScanner.scanFile(Environment.getExternalStorageDirectory().getPath(), IMAGE_MIME_TYPE);
                DialogHelper.showTip(self, "保存成功！");
            } catch (Exception ex) {
                ex.printStackTrace();
                DialogHelper.showTip(self, "保存失败！");
            }
        }
    }

    /**
     * Count and views come from the activity's current imgDelayLoad. Replacing that field and
     * calling notifyDataSetChanged therefore changes what the gallery shows.
     */
    class NewHouseGalleryAdapter extends GalleryAdapter {

        @Override
        public Object getItem(int position) {
            // Items are identified by position alone; the picture itself is fetched from
            // imgDelayLoad.
            return position;
        }

        @Override
        public int getCount() {
            return imgDelayLoad.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // All setup, including picture binding and the floor-plan caption, happens only when a
            // new view is inflated. A recycled convertView is returned as it is.
            if (convertView == null) {
                convertView = LayoutInflater.from(QFNewHouseGalleryNewActivity.this).inflate(
                        R.layout.item_qfnewhousegallery_imageview, parent, false);
                final TextView houseStyle = (TextView) convertView.findViewById(R.id.tv_gallery_housestyle);
                ((TextView) convertView.findViewById(R.id.tv_gallery_housestyle)).setText(houseStyelStr);
                ScaleImageView scaleImageView = (ScaleImageView) convertView.findViewById(R.id.iv_scale_imageview);
                scaleImageView.setGallery(gallery1);
                scaleImageView.seBgColor(getResources().getColor(R.color.bg_newhouse_gallery));
                // imgDelayLoad binds the picture for this position to the scale image view.
                imgDelayLoad.setImageView(gallery1, this, position, scaleImageView);
                // Floor-plan details are taken by the same position as the displayed picture, and
                // only while the "户型图" category is shown.
                List<QFNewHouseGalleryResult.Pic> hxtLists = picDatas.get("户型图");
                if (hxtLists != null && "户型图".equals(curPhotoTypes) && position < hxtLists.size()) {
                    QFNewHouseGalleryResult.Pic pic = hxtLists.get(position);

                    // The caption is the description, the area and a price computed as area times
                    // 2.33 times currentPrice, rounded half up to a whole number. For example,
                    // area 100 with currentPrice 10 gives "2330".
                    String area = getArea(pic);
                    BigDecimal bigDecimal = new BigDecimal(pic.area * 2.33 * currentPrice);
                    String housePrice = bigDecimal
                            .setScale(0, BigDecimal.ROUND_HALF_UP)
                            .toString();
                    houseStyle.setVisibility(View.VISIBLE);
                    houseStyle.setText(TextHelper.nullToEmpty(pic.description) + "  " + area + "    " + housePrice );
                } else {
                    // Any other category, or a position past the end of the floor-plan list, hides
                    // the caption completely.
                    houseStyle.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

        private String getArea(QFNewHouseGalleryResult.Pic pic) {
            String area;
            // A zero area yields an empty string. Otherwise the area is cast to int, so 89.7
            // becomes 89, and is then passed to TextHelper.formatWithSuffixOrDefault with the
            // suffix "㎡".
            if (pic.area == 0) {
                area = "";
            } else {
                area = TextHelper.formatWithSuffixOrDefault(String.valueOf(((int) pic.area)), "", "㎡");
            }
            return area;
        }


        private View oldConvertView() {
            ScaleImageView imageView = new ScaleImageView(QFNewHouseGalleryNewActivity.this.self, gallery1);
            imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setBackgroundColor(getResources().getColor(R.color.bg_newhouse_gallery));
            imageView.seBgColor(getResources().getColor(R.color.bg_newhouse_gallery));
            imageView.setScaleType(ImageView.ScaleType.CENTER);

            return imageView;
        }
    }
}
