/*
 * Full-screen picture gallery for one news item. onCreate reads the News passed in the intent and
 * binds the views, and onSetContentView starts a task that reloads the item by its id. On success
 * the result replaces data, and onDataSuccess fills the gallery, the position label and the
 * captions, then wires the share button. The gallery's item count is the number of URLs queued in
 * ImgDelayLoad, so pictures appear only after the URLs are added and the adapter is notified.
 */
package com.valtavan.androidclient.activities.news.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.home.module.model.News;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.androidclient.widgets.imageview.GalleryEx;
import com.valtavan.androidclient.widgets.imageview.ScaleImageView;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.androidclient.utils.base.UmengShareHelper;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.qfangmobile.util.GalleryAdapter;
import com.valtavan.qfangmobile.util.HttpHelper;
import com.valtavan.qfangmobile.util.ImgDelayLoad;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.viewex.ImageViewBase;
import com.valtavan.qfangmobilecore.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.Log;

/**
 * 资讯图片轮播
 */
public class QFNewsGalleryActivity extends MyBaseActivity {
    private View backBtn;

    TextView descTxt;

    private GalleryEx gallery1;

    TextView picIndex;

    private GalleryAdapter galleryAdapter;

    /**
     * Queues picture URLs and loads them into gallery items with the default drawable as
     * placeholder; its size() is the adapter's count.
     */
    private ImgDelayLoad imgDelayLoad = new ImgDelayLoad(R.drawable.qf_detail_default_pic, "600x450");

    TextView newTitle;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts as the News from the intent and is replaced by the server copy on success; the
     * gallery captions and the share button read it.
     */
    News data;


    /**
     * Configures a single request task through provider callbacks for the result handler, the URL
     * and the Gson type, builds it, then runs it with this activity.
     */
    public void loadNewsInfo() {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadNewsInfo");
        singleTaskBuilder.init();
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {

                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // The success hook runs on another thread, so the result is read and the
                        // views are updated inside a Runnable given to myPost.
                        myPost(new Runnable() {

                            @Override
                            public void run() {
                                // Unwraps the QFJSONResult envelope; the cast matches the type
                                // token supplied through setTypeP.
                                data = (News) ((QFJSONResult) (getSingleTask().getHandleResult())).getResult();
                                onDataSuccess();


                            }
                        });
                    }
                };
            }
        });

        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                // The URL is built from the id of the current data, so data must be non-null when
                // the task runs.
                return getXPTAPP().urlRes.getNewsInfo(dataSource, data.getId());
            }
        });

        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                // The anonymous subclass keeps the generic type QFJSONResult<News> at runtime, so
                // Gson can parse the nested News.
                return new TypeToken<QFJSONResult<News>>() {
                };
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, true);
    }

    @Override
    public void onSetContentView() {
        super.onSetContentView();
        loadNewsInfo();

    }

    View shareBtn;

    /**
     * Shows the labels hidden in onCreate, attaches the listener and adapter, queues the picture
     * URLs, and finally moves to the picture the caller asked for.
     */
    public void onDataSuccess() {
        descTxt.setVisibility(View.VISIBLE);
        descTxt.setText(data.getTitle());
        picIndex.setVisibility(View.VISIBLE);
        gallery1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // Shows a 1-based position, so the third of eight pictures reads "3/8"; the
                // caption comes from the picture at the same index.
                picIndex.setText((gallery1.getSelectedItemPosition() + 1) + "/" + gallery1.getCount());
                newTitle.setText(data.infoPictures.get(gallery1.getSelectedItemPosition()).description);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        galleryAdapter = new GalleryAdapter() {

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {

                if (convertView == null) {
                    // A new item is created only when no recycled view is passed in; in both cases
                    // the image is bound below for the current position.
                    ImageView item = new ScaleImageView(self, gallery1);
                    item.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,
                            Gallery.LayoutParams.MATCH_PARENT));
                    convertView = item;
                }

                // The cast relies on every item view being the ScaleImageView created above.
                imgDelayLoad.setImageView(gallery1, this, position, (ImageViewBase) convertView);


                return convertView;
            }

            @Override
            public long getItemId(int position) {

                return position;
            }

            @Override
            public Object getItem(int position) {

                // The position itself serves as both item and id; no model object is exposed.
                return position;
            }

            @Override
            public int getCount() {

                // The count follows the queued URLs, so the gallery is empty until addImgUrl runs
                // further down.
                return imgDelayLoad.size();
            }
        };

        gallery1.setAdapter(galleryAdapter);


        umengShareHelper = new UmengShareHelper(self);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fixRepeatSubmit(view);
                if (data != null) {
                    // The thumbnail URL's "{size}" placeholder becomes 600x450; if no bitmap is
                    // returned, the launcher icon is shared instead.
                    Bitmap bitmap = HttpHelper.getImg(self, data.getThumbnails().replace("{size}", "600x450"));
                    if (bitmap == null) {
                        bitmap = BitmapFactory.decodeResource(self.getResources(), R.drawable.ic_launcher);
                    }
                    // The shared link is built from dataSource and the news id.
                    umengShareHelper.share(
                            bitmap, data.getTitle(),
                            data.getInfoLead(), "http://m.housing.example/" +
                                    dataSource + "/info/detail/" + data.getId());
                } else {
                    Toast.makeText(self, "暂无资讯可分享", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // With no pictures, the adapter stays empty and no selection is made below.
        if (data.infoPictures != null)
            for (int i = 0; i < data.infoPictures.size(); i++) {
                imgDelayLoad.addImgUrl(data.infoPictures.get(i).url);

            }

        // Called after the URLs are queued so the gallery reads the new count.
        galleryAdapter.notifyDataSetChanged();


        if (data.infoPictures != null && data.infoPictures.size() > 0) {
            // The caller may pass "selectedIndex" to open on a given picture; otherwise the first
            // one is shown.
            gallery1.setSelection(getIntent().getIntExtra("selectedIndex", 0));

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The News has to be in place before the request is built, since the request URL uses
        // data.getId().
        data = (News) getIntent().getSerializableExtra("news");
        setContentView(R.layout.activity_news_gallery);
        shareBtn = findViewById(R.id.shareBtn);

        descTxt = (TextView) findViewById(R.id.name);
        // Kept hidden until the news data has loaded; onDataSuccess shows these labels.
        descTxt.setVisibility(View.GONE);

        picIndex = (TextView) findViewById(R.id.picIndex);
        picIndex.setVisibility(View.GONE);
        newTitle = (TextView) findViewById(R.id.newsTitle);
        gallery1 = (GalleryEx) findViewById(R.id.gallery1);
        backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    @Override
    protected String getScreenName() {
        return "图集";
    }

    UmengShareHelper umengShareHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the share SDK so that share flows started from this screen receive
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Log.d("result", "onActivityResult");
    }
}
