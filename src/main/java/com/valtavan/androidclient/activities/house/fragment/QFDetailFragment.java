/*
 * Base fragment for an item detail page showing price, layout, area and address. It wires a photo
 * gallery with counters, a share button, a collect ("attention") button, a static or interactive
 * map, and a nearby-facilities search. It also runs drag gestures that either slide the page as a
 * sheet over a map or move to the previous or next item of a list. initControl must run after the
 * layout exists, because it finds the views that the listeners, relayoutRoot and the touch
 * handlers use. galleryHeight is measured 200 ms later and is shared by the scroll fades, the
 * float title and the sheet snap points. Collect state comes from GetCollectDataTask, whose result
 * sets the button and installs a click handler that adds or deletes through asyncConnect.
 */
package com.valtavan.androidclient.activities.house.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.android.qfangpalm.R;
import com.android.qfangpalm.umengshare.UmengShareHelper;
import com.valtavan.baselibrary.utils.NToast;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.base.QFMyBaseFragment;
import com.valtavan.androidclient.activities.collection.CollectTypeEnum;
import com.valtavan.androidclient.activities.map.activity.QFMapRoutePlanActivity;
import com.valtavan.androidclient.activities.mine.integral.IntegralAsyncTask;
import com.valtavan.androidclient.activities.mine.integral.IntegralPresenter;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.androidclient.widgets.imageview.ImageViewEx;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.qfangmobile.im.util.ToastUtil;
import com.valtavan.qfangmobile.util.GalleryAdapter;
import com.valtavan.qfangmobile.util.HttpHelper;
import com.valtavan.qfangmobile.util.ImgDelayLoad;
import com.valtavan.qfangmobile.viewex.FloatTitle;
import com.valtavan.qfangmobile.viewex.MyScrollView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import com.eldetec.framework.network.http.HttpException;

@Deprecated
public abstract class QFDetailFragment extends QFMyBaseFragment implements IntegralPresenter {
    private static final int TIMELINE_SUPPORTED_VERSION = 553779201;
    /**
     * Keyword of the nearby search now in flight. onGetPoiResult uses it to find which list to
     * fill and which keyword comes next, so only one search may be outstanding at a time.
     */
    String currentSearchTypeStr;
    public View downPull;
    public View upPull;
    /**
     * Created anew by every initZbByBaidu call; searchMap uses it directly, so it must be set
     * before any searchMap call.
     */
    protected PoiSearch mSearch;
    protected GeoCoder mSearch2;
    /**
     * Data source city from the "roomCity" intent extra, or the cached data source when the extra
     * is absent; set in onCreate.
     */
    protected String roomCity;
    /**
     * Result lists of the nearby search, one per keyword. initZbByBaidu pairs each list with a
     * keyword by its position in two parallel lists, so that pairing, not the field order here,
     * decides which results land where.
     */
    ArrayList<PoiInfo> gj = new ArrayList<>();
    ArrayList<PoiInfo> dt = new ArrayList<>();
    ArrayList<PoiInfo> xx = new ArrayList<>();
    ArrayList<PoiInfo> yy = new ArrayList<>();
    ArrayList<PoiInfo> cy = new ArrayList<>();
    ArrayList<PoiInfo> atm = new ArrayList<>();
    ArrayList<PoiInfo> lr = new ArrayList<>();
    ArrayList<PoiInfo> ktv = new ArrayList<>();
    ArrayList<PoiInfo> jb = new ArrayList<>();
    ArrayList<PoiInfo> kft = new ArrayList<>();
    ArrayList<PoiInfo> jd = new ArrayList<>();
    ArrayList<PoiInfo> dyy = new ArrayList<>();
    ArrayList<PoiInfo> gw = new ArrayList<>();
    ArrayList<PoiInfo> yh = new ArrayList<>();
    /**
     * Holds the gallery image URLs; its size is the gallery count. It is built during field
     * initialisation through the overridable newImgDelayLoad, so an override runs before a
     * subclass's own fields are assigned.
     */
    protected ImgDelayLoad imgDelayLoad = newImgDelayLoad();
    /**
     * Becomes true as soon as any nearby category returns at least one hit; each initZbByBaidu
     * call resets it to false first.
     */
    protected boolean hasZbpt = false;//周边配套

    /**
     * Hook, true by default. When true, initControl and the touch handlers toggle
     * contactMenuInHeader and the tip panel with the sheet position, so a subclass returning true
     * must assign contactMenuInHeader before initControl runs.
     */
    public boolean isHasContactMenu() {
        return true;
    }

    /**
     * Hook, true by default. When true, initControl looks up attentionBtn and the scroll listener
     * fades it together with the back and share buttons.
     */
    public boolean hasAttention() {
        return true;
    }

    /**
     * Shows the collect state on the header button, through its selected flag plus icon, and on
     * the floating title. The selected flag is what the click handler in GetCollectDataTask reads
     * to choose between delete and add.
     */
    public void collectEvent(boolean isCollect) {
        if (isCollect) {
            attentionBtn.setSelected(true);
            attentionBtn.setImageResource(R.drawable.qf_collect_pressed);
        } else {
            attentionBtn.setSelected(false);
            attentionBtn.setImageResource(R.drawable.qf_collect_normal);
        }
        n().c("floatTitle").as(FloatTitle.class).collect(isCollect);
    }

    // 关注楼盘
    public void attentionLoupan(String loupanId, final QFLouPan qfLouPan) {
        // Drops the cached entry for the page url through HttpHelper; the collect click handler
        // does the same before changing the collection.
        HttpHelper.clearCacheByUrl(self, url);
    }

    /**
     * Factory for imgDelayLoad, called from the field initialiser; the default uses the detail
     * placeholder picture and the "600x450" size string.
     */
    public ImgDelayLoad newImgDelayLoad() {
        return new ImgDelayLoad(R.drawable.qf_detail_default_pic, "600x450");
    }

    public boolean isAttention(String loupanId) {
        return false;
    }

    /**
     * Assigned in initControl only when hasAttention() is true. collectEvent and
     * GetCollectDataTask use it without a null check, so those calls require that assignment to
     * have happened.
     */
    public ImageView attentionBtn;
    public ImageView backBtn;
    public ImageView shareBtn;
    protected View mapBtn;
    /**
     * Found in initControl. initFloatTitle, posted from onCreate, adds a listener to it, so
     * initControl must have run before that posted task executes.
     */
    public MyScrollView myScrollView;
    /**
     * onPause and onResume call it without a null check, while onDestroy checks for null;
     * initControl must therefore run before the fragment pauses or resumes.
     */
    protected MapView mMapView;
    protected Gallery gallery1;
    protected GalleryAdapter galleryAdapter;
    protected View contactMenuInFooter;
    public View contactMenuInHeader;

    /**
     * Overridable label put before the price in the share text.
     */
    public String getPriceTitle() {
        return " 均价:";
    }


    /**
     * Gate for initShowOnList: the pull labels are filled and the paging touch listener is
     * installed only when this is true.
     */
    boolean isEnablePage;
    public boolean isShowOnList;
    /**
     * When true, the page is a sheet over a map. initControl hides the back button and right menu,
     * shows the header contact menu and installs the drag-to-snap handler, and relayoutRoot pushes
     * the root down so only the picture strip stays visible.
     */
    public boolean isShowOnMap;

    /**
     * Hook run after relayoutRoot has set the margins and before the parent is asked to lay out
     * again.
     */
    public void onRelayoutRoot() {
    }

    /**
     * Waits 200 ms so the views have been measured, then records galleryHeight. In map mode
     * galleryHeight becomes the tp_container height, and the root is pushed down by rootHeight -
     * galleryHeight. For example, a root of 1600 px and a container of 400 px give topMargin 1200
     * and bottomMargin -1200, so only the 400 px strip is visible.
     */
    public void relayoutRoot() {
        myPostDelayed(new Runnable() {
            @Override
            public void run() {
                galleryHeight = gallery1.getMeasuredHeight();
                if (isShowOnMap) {
                    galleryHeight = findViewById(R.id.tp_container).getMeasuredHeight();
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getRootView().getLayoutParams();

                    params.topMargin = getRootView().getMeasuredHeight() - galleryHeight;
                    // A negative bottom margin equal to the top one keeps the root's laid-out
                    // height unchanged instead of shrinking it by the top margin.
                    params.bottomMargin = -params.topMargin;
                    getRootView().setLayoutParams(params);


                }
                onRelayoutRoot();
                // The parent may be absent; when it exists it is asked to lay out again so the new
                // margins take effect.
                if (getMyParentView() != null) {
                    getMyParentView().requestLayout();
                }
            }
        }, 200);
    }

    protected List<String> promotesStr;
    protected int galleryHeight;

    @Override
    public View setContentView(int layoutResID) {
        return super.setContentView(layoutResID);
    }

    @Override
    public void oBDN(YAON node) {
        super.oBDN(node);
        n().c("floatTitle").sO(new FloatTitle());
    }

    public FloatTitle getFloatTitle() {
        return n().c("floatTitle").as(FloatTitle.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("roomCity")) {
            roomCity = getIntent().getStringExtra("roomCity");
        } else {
            roomCity = CacheManager.getDataSource();
        }
        if (getMyParentView() != null) {
            getMyParentView().setAnimation(null);
        }
        myPost(new Runnable() {
            @Override
            public void run() {
                initFloatTitle();
            }
        });
    }

    /**
     * Hides the floating title and shows it only while the scroll offset is at or past
     * galleryHeight. With galleryHeight 450, offset 449 keeps it hidden and 450 shows it. Until
     * relayoutRoot has measured, galleryHeight is 0, so any offset shows it.
     */
    public void initFloatTitle() {
        findViewById(R.id.floatTitle).setVisibility(View.GONE);
        myScrollView.onScrollListeners.add(new MyScrollView.MyScrollListener() {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (t >= galleryHeight) {
                    getFloatTitle().findViewById(R.id.floatTitle).setVisibility(View.VISIBLE);
                } else {
                    getFloatTitle().findViewById(R.id.floatTitle).setVisibility(View.GONE);
                }
            }
        });
        getFloatTitle().onCreate();
    }

    /**
     * Built in initUmeng; the share button's click handler uses it to open the share board.
     */
    public UmengShareHelper umengShareHelper;
    /**
     * Page address whose cached response is cleared before a collect change.
     */
    public String url;

    /**
     * Link attached to every share, supplied by each subclass.
     */
    public abstract String getShareUrl();

    /**
     * The share of a page without a picture of its own.
     */
    public void initUmeng(String title, String price, String huxin, String areaSpan, String address) {
        // Delegates with a null picture, so shares from this overload always carry the launcher
        // icon.
        initUmeng(null, title, price, huxin, areaSpan, address);
    }

    /**
     * Creates the share helper and sets the share button's click. The text is built at click time:
     * the title in corner brackets, then one labelled line each for price, layout, area and
     * address, and a null value drops its whole line. Without a picture the launcher icon is used.
     * Otherwise the picture is fetched with {size} set to 100x135, and a failed fetch falls back
     * to the icon, so the share board opens either way.
     */
    public void initUmeng(final String pic, final String title, final String price, final String huxin, final String areaSpan, final String address) {
        umengShareHelper = new UmengShareHelper(self);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder builder = new StringBuilder();

                builder.append("〖" + title + "〗\n");

                if (price != null) {
                    builder.append(getPriceTitle() + price + "\n");
                }

                if (huxin != null) {
                    builder.append(" 户型:" + TextHelper.valueOrDefault(huxin, "") + "\n");
                }
                if (areaSpan != null) {
                    builder.append(" 面积:" + TextHelper.valueOrDefault(areaSpan, "") + "\n");
                }

                if (address != null) {
                    builder.append(" 地址:" + TextHelper.valueOrDefault(address, "") + "\n");
                }

                if (TextUtils.isEmpty(pic)) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                    umengShareHelper.shareWithBoard(bitmap, TextHelper.formatPriceForInt(title, ""), builder.toString(), getShareUrl());
                } else {
                    OkHttpUtils.get().url(pic.replace("{size}", "100x135")).build().execute(new BitmapCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                            umengShareHelper.shareWithBoard(bitmap, TextHelper.formatPriceForInt(title, ""), builder.toString(), getShareUrl());
                        }

                        @Override
                        public void onResponse(Bitmap response, int id) {
                            umengShareHelper.shareWithBoard(response, TextHelper.formatPriceForInt(title, ""), builder.toString(), getShareUrl());
                        }
                    });
                }
            }
        });
    }

    /**
     * Opens the route-planning screen with a route holding the coordinates, name and price, plus
     * the screen title. An empty latitude or longitude shows a toast and starts nothing.
     */
    protected void startMapActivity(Context context, String title, String latitude, String longitude, String loupanName, String loupanPrice) {
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {// 经纬度数据正确才去跳转
            Intent intent = new Intent(context, QFMapRoutePlanActivity.class);
            QFMapRoutePlanActivity.QFLouPanRoute route = new QFMapRoutePlanActivity.QFLouPanRoute();
            route.setLatitude(latitude);
            route.setLongitude(longitude);
            route.setLoupanName(loupanName);
            route.setLoupanPrice(loupanPrice);
            intent.putExtra("route", route);
            intent.putExtra("title", title);
            startActivity(intent);
        } else {
            NToast.shortToast(self, "经纬度为空，不能打开地图！");
        }
    }

    /**
     * Appends the current time in milliseconds to type, or uses the time alone when type is null;
     * for example, "img" at 1000 ms gives "img1000".
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    protected void initControlListener() {

    }

    protected void initGalleryListener(Serializable data) {

    }

    /**
     * Hook run once the map-mode sheet has been released below three quarters of the root height
     * and has slid fully off screen.
     */
    protected void onHide() {

    }


    /**
     * When false, initControl hides the attention button and the scroll fade leaves it alone.
     */
    public boolean isShowAttentionBtn() {
        return true;
    }

    /**
     * Overridable lookup of the gallery; initControl calls it once and keeps the result in
     * gallery1.
     */
    public Gallery newGallery1() {
        return (Gallery) findViewById(R.id.gallery1);
    }

    /**
     * In map mode, false makes the scroll view consume every touch, so the sheet neither drags nor
     * scrolls.
     */
    public boolean isCanDrag() {
        return true;
    }

    /**
     * Looks up the header controls and sets them by mode. It then installs the gallery with its
     * arrows and counters, the back button, the map-mode drag handler and the header fade, and
     * finally calls relayoutRoot. When isHasContactMenu() is true, contactMenuInHeader must
     * already be assigned.
     */
    protected void initControl() {
        if (isShowOnMap) {
            findViewById(R.id.backBtnImg).setVisibility(View.GONE);
            findViewById(R.id.rightMenu).setVisibility(View.GONE);
        } else {
            findViewById(R.id.backBtnImg).setVisibility(View.VISIBLE);
            findViewById(R.id.rightMenu).setVisibility(View.VISIBLE);
        }
        if (isHasContactMenu()) {
            if (isShowOnMap) {
                contactMenuInHeader.setVisibility(View.VISIBLE);
                self.findViewById(R.id.newTipPanel).setVisibility(View.VISIBLE);
            } else {
                contactMenuInHeader.setVisibility(View.GONE);
                self.findViewById(R.id.newTipPanel).setVisibility(View.GONE);
            }
        }
        if (hasAttention()) {
            attentionBtn = (ImageView) findViewById(R.id.attention);
            if (!isShowAttentionBtn()) {
                attentionBtn.setVisibility(View.GONE);
            }
        }

        myScrollView = (MyScrollView) findViewById(R.id.scrollView1);

        mMapView = (MapView) findViewById(R.id.bmapView);
        gallery1 = newGallery1();
        gallery1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Shows the 1-based position over the count: selecting index 2 of 5 shows "3/5".
                // With no images, both labels read "0/0".
                if (galleryAdapter.getCount() > 0) {
                    ((TextView) self.findViewById(R.id.indextip)).setText((gallery1.getSelectedItemPosition() + 1) + "/" + galleryAdapter.getCount());
                    ((TextView) self.findViewById(R.id.picCount)).setText((gallery1.getSelectedItemPosition() + 1) + "/" + galleryAdapter.getCount());
                } else {
                    ((TextView) self.findViewById(R.id.indextip)).setText("0" + "/" + "0");
                    ((TextView) self.findViewById(R.id.picCount)).setText("0" + "/" + "0");
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        self.findViewById(R.id.qfleft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first image instead of wrapping around.
                if ((gallery1.getSelectedItemPosition() - 1) < 0) {
                    return;
                }
                gallery1.setSelection(gallery1.getSelectedItemPosition() - 1);
            }
        });

        self.findViewById(R.id.qfright).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the last image: with 5 images and index 4 selected, 4+1 >= 5, so it
                // returns.
                if ((gallery1.getSelectedItemPosition() + 1) >= galleryAdapter.getCount()) {
                    return;
                }
                gallery1.setSelection(gallery1.getSelectedItemPosition() + 1);
            }
        });
        // Builds galleryAdapter before it is attached below; the selection listener and the right
        // arrow also read it.
        initTopGalleryAdapter();

        gallery1.setAdapter(galleryAdapter);
        mapBtn = findViewById(R.id.mappanel);
        backBtn = (ImageView) findViewById(R.id.backBtn2);
        shareBtn = (ImageView) findViewById(R.id.shareBtn);
        findViewById(R.id.backBtnImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the map, only this fragment's own pause and destroy callbacks run; outside
                // map mode the whole activity is finished.
                if (isShowOnMap) {
                    onPause();
                    onDestroy();
                } else {
                    self.finish();
                }
            }
        });
        // Map mode without dragging: returning true consumes every event, so the scroll view
        // itself stays still.
        if (!isCanDrag() && isShowOnMap) {
            myScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;

                }
            });
        } else if (isShowOnMap) {
            // Map-mode sheet drag. MOVE shifts the root's top margin with the finger, and UP or
            // CANCEL snaps to open, peek or hidden depending on where the margin ended.
            myScrollView.setOnTouchListener(new View.OnTouchListener() {
                float lastY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            if (myScrollView.getScrollY() > 0) {
                            }
                            // A lastY of 0 means no reference point yet, so the first MOVE only
                            // records the finger position.
                            lastY = 0;
                            break;
                        case MotionEvent.ACTION_POINTER_DOWN:
                            break;

                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:

                            lastY = 0;
                            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getRootView().getLayoutParams();
                            // Snap rules with root height H: a margin under H/3 opens fully, under
                            // 3H/4 returns to the peek position H - galleryHeight, and otherwise
                            // slides off and calls onHide. With H 1600 and galleryHeight 400,
                            // margin 500 opens, 1000 peeks and 1300 hides.
                            if (layoutParams.topMargin < getRootView().getMeasuredHeight() / 3) {
                                // The margin is set to 0 at once while the animation starts from
                                // the old offset, so the view appears to glide up from where the
                                // finger left it.
                                TranslateAnimation ani = new TranslateAnimation(0, 0, layoutParams.topMargin, 0);
                                layoutParams.topMargin = 0;
                                layoutParams.bottomMargin = -layoutParams.topMargin;
                                getRootView().setLayoutParams(layoutParams);
                                ani.setDuration(200);
                                if (isHasContactMenu()) {
                                    contactMenuInHeader.setVisibility(View.GONE);
                                    self.findViewById(R.id.newTipPanel).setVisibility(View.GONE);
                                }
                                findViewById(R.id.backBtnImg).setVisibility(View.VISIBLE);
                                findViewById(R.id.rightMenu).setVisibility(View.VISIBLE);
                                getRootView().startAnimation(ani);
                            } else if (layoutParams.topMargin < 3 * getRootView().getMeasuredHeight() / 4) {
                                // Above the peek line: the margin jumps to the peek value and the
                                // animation covers the difference. With H 1600 and galleryHeight
                                // 600 the peek is 1000, so margin 1100 is set to 1000 and the view
                                // animates from 100 px lower back to 0.
                                if (layoutParams.topMargin > getRootView().getMeasuredHeight() - galleryHeight) {
                                    layoutParams.topMargin = getRootView().getMeasuredHeight() - galleryHeight;
                                    layoutParams.bottomMargin = -layoutParams.topMargin;
                                    getRootView().setLayoutParams(layoutParams);
                                    TranslateAnimation ani = new TranslateAnimation(0, 0, layoutParams.topMargin - (getRootView().getMeasuredHeight() - galleryHeight), 0);
                                    ani.setDuration(200);
                                    ani.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            // The header menu and tip panel appear only after the
                                            // slide ends at the peek position.
                                            if (isHasContactMenu()) {
                                                contactMenuInHeader.setVisibility(View.VISIBLE);
                                                self.findViewById(R.id.newTipPanel).setVisibility(View.VISIBLE);
                                            }
                                            findViewById(R.id.backBtnImg).setVisibility(View.GONE);
                                            findViewById(R.id.rightMenu).setVisibility(View.GONE);
                                        }
                                    });
                                    getRootView().startAnimation(ani);
                                } else {
                                    // Below the peek line: the view first animates down by the
                                    // remaining distance and keeps that offset through fill-after.
                                    // The margin moves only afterwards, in a posted task that also
                                    // clears the animation, so the offset is not applied twice.
                                    TranslateAnimation ani = new TranslateAnimation(0, 0, 0, getRootView().getMeasuredHeight() - galleryHeight - layoutParams.topMargin);
                                    ani.setDuration(200);
                                    ani.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            myPost(new Runnable() {
                                                @Override
                                                public void run() {

                                                    layoutParams.topMargin = getRootView().getMeasuredHeight() - galleryHeight;
                                                    layoutParams.bottomMargin = -layoutParams.topMargin;
                                                    getRootView().setLayoutParams(layoutParams);
                                                    getRootView().setAnimation(null);
                                                    getRootView().invalidate();
                                                    if (isHasContactMenu()) {
                                                        if (isShowOnMap) {
                                                            contactMenuInHeader.setVisibility(View.VISIBLE);
                                                        } else {
                                                            contactMenuInHeader.setVisibility(View.GONE);
                                                        }
                                                        self.findViewById(R.id.newTipPanel).setVisibility(View.VISIBLE);
                                                    }
                                                    findViewById(R.id.backBtnImg).setVisibility(View.GONE);
                                                    findViewById(R.id.rightMenu).setVisibility(View.GONE);
                                                }
                                            });
                                        }
                                    });
                                    ani.setFillAfter(true);
                                    getRootView().startAnimation(ani);
                                }
                            } else {
                                // Hide: slides the root down by the rest of its height. At the end
                                // the margin equals the full height so the view stays off screen,
                                // and then onHide runs.
                                TranslateAnimation ani = new TranslateAnimation(0, 0, 0, getRootView().getMeasuredHeight() - layoutParams.topMargin);
                                ani.setDuration(200);
                                ani.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {

                                        layoutParams.topMargin = getRootView().getMeasuredHeight();
                                        layoutParams.bottomMargin = -layoutParams.topMargin;
                                        getRootView().setLayoutParams(layoutParams);
                                        onHide();

                                    }
                                });
                                getRootView().startAnimation(ani);
                            }
                            break;
                        case MotionEvent.ACTION_POINTER_UP:
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // A new drag cancels any snap animation still attached to the root.
                            if (getRootView().getAnimation() != null) {
                                getRootView().setAnimation(null);
                            }
                            if (lastY == 0) {
                                lastY = event.getRawY();

                            } else {
                                final FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) getRootView().getLayoutParams();
                                // When the sheet is fully open and the content is scrolled, the
                                // move is left to the scroll view. Otherwise the finger moves the
                                // sheet and the content is held at the top.
                                if (layoutParams1.topMargin <= 0 && myScrollView.getScrollY() > 0) {

                                } else {
                                    // The margin follows the finger one to one and is clamped at
                                    // 0, the open position: margin 1000 and a 50 px upward move
                                    // give 950.
                                    layoutParams1.topMargin += event.getRawY() - lastY;
                                    if (layoutParams1.topMargin < 0) {
                                        layoutParams1.topMargin = 0;
                                    }
                                    layoutParams1.bottomMargin = -layoutParams1.topMargin;
                                    getRootView().setLayoutParams(layoutParams1);
                                    getMyParentView().requestLayout();
                                    myScrollView.scrollTo(0, 0);
                                }
                                lastY = event.getRawY();
                                // Returning false at the open position passes the event on, so the
                                // scroll view can take over scrolling.
                                if (layoutParams1.topMargin == 0) {
                                    return false;
                                }
                            }
                            break;
                        default:
                            return true;
                    }
                    return true;
                }
            });
        }
        // Fades the back, attention and share buttons as the gallery scrolls away, using alpha =
        // (galleryHeight - t) * 255 / galleryHeight. With galleryHeight 400 and t 100 this is 191.
        // At t >= galleryHeight the buttons are hidden.
        myScrollView.onScrollListeners.add(new MyScrollView.MyScrollListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (t >= galleryHeight) {
                    backBtn.setVisibility(View.GONE);
                    if (hasAttention() && isShowAttentionBtn()) {
                        attentionBtn.setVisibility(View.GONE);
                    }
                    shareBtn.setVisibility(View.GONE);
                } else {
                    backBtn.setVisibility(View.VISIBLE);
                    if (hasAttention() && isShowAttentionBtn()) {
                        attentionBtn.setVisibility(View.VISIBLE);
                    }
                    shareBtn.setVisibility(View.VISIBLE);

                    int alpha = (galleryHeight - t) * 255 / galleryHeight;
                    backBtn.setAlpha(alpha);
                    if (hasAttention() && isShowAttentionBtn()) {
                        attentionBtn.setAlpha(alpha);
                    }
                    shareBtn.setAlpha(alpha);
                }
                // The map and the root are both asked to lay out again on every scroll step.
                mMapView.requestLayout();
                getRootView().requestLayout();
            }
        });
        relayoutRoot();
    }

    /**
     * Adapter whose count is imgDelayLoad.size() and whose item and id are both the position. Each
     * view is a full-size ImageViewEx, reused through convertView, that loads the URL at its
     * position with {size} set to 1200x900. The same default picture serves as placeholder and
     * error image, and the load state is true while loading and false once the bitmap arrives or
     * fails.
     */
    public void initTopGalleryAdapter() {
        galleryAdapter = new GalleryAdapter() {

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                ImageViewEx iv = null;
                if (convertView == null) {

                    iv = new ImageViewEx(self);
                    iv.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    convertView = iv;
                } else {
                    iv = (ImageViewEx) convertView;
                }
                // An empty URL list or an empty URL at this position returns the view without
                // starting a load.
                if (imgDelayLoad.urls == null || imgDelayLoad.urls.isEmpty() || TextUtils.isEmpty(imgDelayLoad.urls.get(position))) {
                    return convertView;
                }
                // Final copy for use inside the target's callbacks.
                final ImageViewEx finalIv = iv;
                Glide.with(self)
                        .asBitmap()
                        .load(imgDelayLoad.urls.get(position).replace("{size}", "1200x900"))
                        .apply(new com.bumptech.glide.request.RequestOptions()
                                .placeholder(R.drawable.img_qf_default)
                                .error(R.drawable.img_qf_default))
                        .into(new ImageViewTarget<Bitmap>(
                                iv
                        ) {
                            @Override
                            protected void setResource(final Bitmap bitmap) {
                                finalIv.setImageBitmap(bitmap);
                                finalIv.setLoadstate(false);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                finalIv.setLoadstate(false);
                            }

                            @Override
                            public void onLoadStarted(Drawable placeholder) {
                                super.onLoadStarted(placeholder);
                                finalIv.setLoadstate(true);
                            }
                        });
                return convertView;
            }

            @Override
            public long getItemId(int position) {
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
        };
    }

    /**
     * In list paging mode, puts the previous and next titles on the top and bottom pull views. A
     * missing title shows the first-page or last-page text and hides the description. It then sets
     * the scroll view's touch listener to one that drags the whole page past its top or bottom to
     * switch items; this replaces any listener initControl set.
     */
    protected void initShowOnList(final String lastId, final String lastTitle, final String nextId, final String nextTitle) {
        if (isEnablePage) {
            if (upPull != null) {
                if (TextUtils.isEmpty(lastTitle)) {
                    ((TextView) upPull.findViewById(com.yongchun.library.R.id.title)).setText(getResources().getString(R.string.already_first_page));
                    upPull.findViewById(R.id.des).setVisibility(View.GONE);
                } else {
                    ((TextView) upPull.findViewById(com.yongchun.library.R.id.title)).setText(lastTitle);
                    upPull.findViewById(R.id.des).setVisibility(View.VISIBLE);
                }
            }
            if (downPull != null) {
                if (TextUtils.isEmpty(nextTitle)) {
                    ((TextView) downPull.findViewById(com.yongchun.library.R.id.title)).setText(getResources().getString(R.string.already_last_page));
                    downPull.findViewById(R.id.des).setVisibility(View.GONE);
                } else {
                    ((TextView) downPull.findViewById(com.yongchun.library.R.id.title)).setText(nextTitle);
                    downPull.findViewById(R.id.des).setVisibility(View.VISIBLE);
                }
            }
            myScrollView.setOnTouchListener(new View.OnTouchListener() {
                float lastY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Without an "index" extra the page is not part of a list, so touches go
                    // straight to the scroll view.
                    if (getIntent().getIntExtra("index", -1) == -1) {
                        return false;
                    }
                    // isTop and isBottom come from the scroll position at this event; isBottom
                    // compares it with the content height minus the viewport height.
                    boolean isTop = myScrollView.getScrollY() <= 0;
                    boolean isBottom = myScrollView.getScrollY() >= myScrollView.getChildAt(0).getMeasuredHeight() - myScrollView.getMeasuredHeight();
                    // Within 50 px of the bottom the scrollToBottom hook runs, on every touch
                    // event while there.
                    if (myScrollView.getScrollY() >= myScrollView.getChildAt(0).getMeasuredHeight() - myScrollView.getMeasuredHeight() - 50) {
                        scrollToBottom();
                    }
                    boolean isCanPull = isTop || isBottom;

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:

                            lastY = 0;
                            break;
                        case MotionEvent.ACTION_POINTER_DOWN:
                            break;

                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:

                            lastY = 0;
                            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getRootView().getLayoutParams();
                            // On release, a displacement under twice the up-pull height springs
                            // back to 0, and a larger one throws the parent off screen and pages.
                            // With a pull height of 80, margin 150 springs back and 170 pages.
                            if (Math.abs(layoutParams.topMargin) < upPull.getMeasuredHeight() * 2) {
                                TranslateAnimation ani = null;

                                ani = new TranslateAnimation(0, 0, layoutParams.topMargin, 0);

                                layoutParams.topMargin = 0;
                                layoutParams.bottomMargin = -layoutParams.topMargin;
                                getRootView().setLayoutParams(layoutParams);
                                getMyParentView().forceLayout();
                                ani.setDuration(200);
                                if (isHasContactMenu()) {
                                    contactMenuInHeader.setVisibility(View.GONE);
                                    self.findViewById(R.id.newTipPanel).setVisibility(View.GONE);
                                }
                                findViewById(R.id.backBtnImg).setVisibility(View.VISIBLE);
                                findViewById(R.id.rightMenu).setVisibility(View.VISIBLE);
                                getRootView().startAnimation(ani);
                            } else {
                                TranslateAnimation ani = null;
                                // A positive margin means the page was pulled down, so it leaves
                                // downward; a negative margin sends it upward. The 100000 px
                                // distance carries it far past the screen.
                                if (layoutParams.topMargin > 0) {
                                    ani = new TranslateAnimation(0, 0, 0, 100000);
                                } else {
                                    ani = new TranslateAnimation(0, 0, 0, -100000);
                                }
                                ani.setDuration(200);
                                ani.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        // The direction comes from the margin left by the drag:
                                        // above zero calls onLast with the previous id, otherwise
                                        // onNext with the next id.
                                        if (layoutParams.topMargin > 0) {
                                            onLast(lastId);
                                        } else {
                                            onNext(nextId);
                                        }
                                    }
                                });
                                // The parent keeps the off-screen offset after the animation, so
                                // it stays out of view once the slide ends.
                                ani.setFillAfter(true);
                                getMyParentView().startAnimation(ani);


                            }
                            break;
                        case MotionEvent.ACTION_POINTER_UP:
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (getRootView().getAnimation() != null) {
                                getRootView().setAnimation(null);
                            }
                            if (lastY == 0) {
                                lastY = event.getRawY();

                            } else {
                                // A step of 0 counts as both down and up, so a still finger at an
                                // edge still enters the drag branch.
                                float dis = event.getRawY() - lastY;
                                boolean isDownDrag = dis >= 0;
                                boolean isUpDrag = dis <= 0;

                                final FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) getRootView().getLayoutParams();

                                // The page moves only when dragged down at the top, dragged up at
                                // the bottom, or already displaced; ordinary scrolling in the
                                // middle is left alone.
                                if (isTop && isDownDrag || isBottom && isUpDrag || layoutParams1.topMargin != 0) {
                                    int oldMargin = layoutParams1.topMargin;
                                    // Resistance: the step is reduced by the share |margin + step|
                                    // / rootHeight and then halved. With root 1600, margin 400 and
                                    // a 40 px step: 40 - 440*40/1600 = 29, halved to 14.5, giving
                                    // a new margin of 414.
                                    int dis3 = (int) (layoutParams1.topMargin + dis);
                                    // 越拉越难拉，并减半跟随手指
                                    dis = dis - (Math.abs(dis3) * dis / getRootView().getMeasuredHeight());
                                    dis = 0.5f * dis;
                                    layoutParams1.topMargin = (int) (oldMargin + dis);
                                    // Offsets under 10 px snap to 0, so tiny drags leave no gap.
                                    if (Math.abs(layoutParams1.topMargin) < 10) {
                                        layoutParams1.topMargin = 0;
                                    }
                                    // With no previous item, the downward pull stops at the
                                    // up-pull height; with no next item, the upward pull stops at
                                    // minus the down-pull height. The first-page or last-page
                                    // label can show, but the page goes no further.
                                    if (TextUtils.isEmpty(lastTitle) && layoutParams1.topMargin > upPull.getMeasuredHeight()) {
                                        layoutParams1.topMargin = upPull.getMeasuredHeight();
                                    }
                                    if (TextUtils.isEmpty(nextTitle) && layoutParams1.topMargin < 0 && -layoutParams1.topMargin > downPull.getMeasuredHeight()) {
                                        layoutParams1.topMargin = -downPull.getMeasuredHeight();
                                    }
                                    layoutParams1.bottomMargin = -layoutParams1.topMargin;
                                    if (upPull != null && downPull != null) {
                                        FrameLayout.LayoutParams upPullParams = (FrameLayout.LayoutParams) upPull.getLayoutParams();
                                        FrameLayout.LayoutParams downPullParams = (FrameLayout.LayoutParams) downPull.getLayoutParams();
                                        // The pull views move with the page: the top one sits its
                                        // own height above the page's top edge, and the bottom one
                                        // sits likewise below it.
                                        upPullParams.topMargin = layoutParams1.topMargin - upPull.getMeasuredHeight();
                                        downPullParams.bottomMargin = layoutParams1.bottomMargin - downPull.getMeasuredHeight();
                                        upPull.setLayoutParams(upPullParams);
                                        downPull.setLayoutParams(downPullParams);
                                    }
                                    getRootView().setLayoutParams(layoutParams1);
                                    getMyParentView().requestLayout();
                                    lastY = event.getRawY();

                                    if (layoutParams1.topMargin == 0) {
                                    }
                                }
                            }
                            break;
                        default:
                            return false;
                    }
                    // Every path returns false, so the scroll view still receives and handles each
                    // event while the page is moved.
                    return false;
                }
            });
        }
    }

    /**
     * Hook called with the next item's id after the page has slid off upward.
     */
    protected void onNext(String nextId) {
    }

    /**
     * Hook called with the previous item's id after the page has slid off downward.
     */
    protected void onLast(String nextId) {
    }

    /**
     * With both coordinates present, centres the map on them and shows an info window inflated
     * from xpt_custom_text_view4 with the name. The price is formatted per square metre into a
     * view that stays hidden. Tapping the window opens route planning. The coordinates are parsed
     * as doubles, so non-numeric text throws, and initMap2 catches it.
     */
    protected void initOverLay(final String latitude, final String longitude, final String loupanName, final String loupanPrice) {
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            View itemCacheImg = self.getLayoutInflater().inflate(R.layout.xpt_custom_text_view4, null);
            ((TextView) itemCacheImg.findViewById(R.id.textcache)).setText(loupanName);
            itemCacheImg.findViewById(R.id.popright).setVisibility(View.GONE);
            ((TextView) itemCacheImg.findViewById(R.id.popright)).setText(TextHelper.formatPriceForInt(loupanPrice, "元/㎡"));
            LatLng p1 = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(p1);
            mMapView.getMap().animateMapStatus(u);
            itemCacheImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fixRepeatSubmit(v);
                    startMapActivity(self, getMapRouteTitle(), latitude, longitude, loupanName, loupanPrice);
                }
            });
            InfoWindow mInfoWindow = new InfoWindow(itemCacheImg, p1, 0);
            mMapView.getMap().showInfoWindow(mInfoWindow);
        }
    }

    /**
     * Title passed to the route screen; null unless overridden.
     */
    public String getMapRouteTitle() {
        return null;
    }

    /**
     * Joins the POI names, each followed by a space, and ends with a newline: names A and B give
     * "A B " plus a newline. An empty or null list gives the no-information text plus a newline.
     */
    public String getPoiListTOStr(List<PoiInfo> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            //数据处理
            for (PoiInfo mkPoiInfo : list) {
                sb.append(mkPoiInfo.name + " ");
            }
        } else {
            sb.append("暂无信息!");
        }
        sb.append("\n");
        return sb.toString();
    }

    /**
     * Static-map variant. It shows the name tip and fetches a static map image centred on
     * longitude,latitude at zoom 14 into bmapView2, ignoring failures. Without coordinates it
     * hides the tip and the whole map block. The map button's parent opens route planning in both
     * cases, and startMapActivity shows its toast when coordinates are missing.
     */
    protected void initMap(final String latitude, final String longitude, final String loupanName, final String loupanPrice) {
        final ImageView mapImageView = (ImageView) findViewById(R.id.bmapView2);
        final TextView pop_tip = (TextView) findViewById(R.id.pop_tip);
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            pop_tip.setVisibility(View.VISIBLE);
            pop_tip.setText(" " + loupanName + " ");
            // This local url hides the field of the same name inside this method.
            String url = "http://api.map.baidu.com/staticimage?width=800&height=600" +
                    "&center=" + longitude + "," + latitude + "&zoom=14" +
                    "&dpiType=ph&copyright=1";
            OkHttpUtils.get().url(url.replace("{size}", "386x289")).build().execute(new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(Bitmap response, int id) {
                    mapImageView.setImageBitmap(response);
                }
            });
        } else {//隐藏地图view
            pop_tip.setVisibility(View.GONE);
            findViewById(R.id.mapId).setVisibility(View.GONE);
        }
        ((View) mapBtn.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                startMapActivity(v.getContext(), getMapRouteTitle(), latitude, longitude, loupanName, loupanPrice);
            }
        });
    }

    /**
     * Interactive-map variant. It wires the route button, turns off the location layer and the
     * zoom and scroll gestures, hides the built-in zoom controls, zooms to level 13 and adds the
     * overlay. Any exception, including one from parsing the coordinates, is printed and
     * swallowed, so the page still opens.
     */
    protected void initMap2(final String latitude, final String longitude, final String loupanName, final String loupanPrice) {
        try {
            //初始化导航按钮
            ((View) mapBtn.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fixRepeatSubmit(v);
                    startMapActivity(v.getContext(), getMapRouteTitle(), latitude, longitude, loupanName, loupanPrice);
                }
            });

            mMapView.getMap().setMyLocationEnabled(false);
            mMapView.getMap().setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
            mMapView.getMap().getUiSettings().setZoomGesturesEnabled(false);
            mMapView.getMap().getUiSettings().setScrollGesturesEnabled(false);
            int count = mMapView.getChildCount();
            View zoom = null;
            // The zoom controls are found by type among the map's direct children, and only the
            // first match is hidden.
            for (int i = 0; i < count; i++) {
                View child = mMapView.getChildAt(i);
                if (child instanceof ZoomControls) {
                    zoom = child;
                    break;
                }
            }
            if (zoom != null) {
                zoom.setVisibility(View.GONE);
            }
            MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(13.0f);
            mMapView.getMap().animateMapStatus(msu);

            // Created here so that onDestroy can detach its listener.
            mSearch2 = GeoCoder.newInstance();
            try {
                this.initOverLay(latitude, longitude, loupanName, loupanPrice);


            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each tap toggles the container's selected state. Selected shows the text in full, with up to
     * 1000 lines and no ellipsis; unselected shows 3 lines ending in an ellipsis. The text is
     * reset after the change and the scroll view is marked for layout.
     */
    public void initTextExpand(final int ContainResId, final int textResId) {
        View findViewById = findViewById(ContainResId);
        if (findViewById != null) {

            findViewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setSelected(!v.isSelected());
                    final TextView features = (TextView) findViewById(ContainResId).findViewById(textResId);
                    if (v.isSelected()) {
                        features.setMaxLines(1000);
                        features.setEllipsize(null);
                        features.setText(features.getText().toString());
                    } else {
                        features.setMaxLines(3);
                        features.setEllipsize(TextUtils.TruncateAt.END);
                        features.setText(features.getText().toString());
                    }
                    myScrollView.forceLayout();
                }
            });
        }
    }

    /**
     * Searches the facilities around the point, one category after another (bus, metro, school,
     * food, bank, hospital, atm, beauty, ktv, bar, cafe, hotel, cinema, shopping) into their lists;
     * hasZbpt tells whether any was found. done runs once the last category has come back.
     */
    public void initZbByBaidu(final String lat, final String lng, final ASYNResultHandler done) {
        // Keywords in search order; each must sit at the same index as its list in lists, because
        // results are matched to lists by index.
        final List<String> keys = Arrays.asList("公交", "地铁", "学校", "餐饮", "银行", "医院", "atm", "丽人", "ktv", "酒吧", "咖啡厅", "酒店", "电影院", "购物");
        final List<ArrayList<PoiInfo>> lists = Arrays.asList(gj, dt, xx, cy, yh, yy, atm, lr, ktv, jb, kft, jd, dyy, gw);
        hasZbpt = false;
        mSearch = PoiSearch.newInstance();
        mSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult res) {
                // The result is matched to its keyword through currentSearchTypeStr, which
                // searchMap set for this request. Searches are chained one at a time, so that
                // field stays in step.
                int index = keys.indexOf(currentSearchTypeStr);
                ArrayList<PoiInfo> list = lists.get(index);
                list.clear();
                if (res != null && res.getAllPoi() != null) {
                    for (PoiInfo poi : res.getAllPoi()) {
                        // Of the metro hits only the subway stations count.
                        if (!"地铁".equals(currentSearchTypeStr) || poi.type == PoiInfo.POITYPE.SUBWAY_STATION) {
                            list.add(poi);
                        }
                    }
                }
                // Once any category has had a hit, hasZbpt stays true for the rest of the chain.
                hasZbpt = hasZbpt || !list.isEmpty();
                // Each callback starts the next keyword, so the 14 searches run strictly one after
                // another. The result at index 13, shopping, ends the chain and runs done when it
                // is given.
                if (index + 1 < keys.size()) {
                    searchMap(keys.get(index + 1), lat, lng);
                } else if (done != null) {
                    done.run();
                }
            }
        });
        searchMap(keys.get(0), lat, lng);
    }

    /**
     * Records the keyword, then searches within 1000 m of the point. lat and lon must parse as
     * doubles, or a NumberFormatException is thrown, and mSearch must already exist, which
     * initZbByBaidu ensures.
     */
    public void searchMap(String key, String lat, String lon) {
        this.currentSearchTypeStr = key;
        LatLng geoPoint = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        mSearch.searchNearby(new PoiNearbySearchOption().location(geoPoint).radius(1000).keyword(currentSearchTypeStr));
    }

    @Override
    public void onPause() {
        // Map view lifecycle is forwarded before the base callback.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Listeners are detached so that search callbacks arriving after destruction do not reach
        // this fragment; the map view is destroyed only if initControl found it.
        if (mSearch != null) {
            mSearch.setOnGetPoiSearchResultListener(null);
        }
        if (mSearch2 != null) {
            mSearch2.setOnGetGeoCodeResultListener(null);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    protected void scrollToBottom() {

    }

    /**
     * Reads the cached user, and a user with an id counts as logged in. Otherwise it opens the
     * login screen with from=collect and returns false, so callers simply stop.
     */
    protected boolean isLogin() {
        UserInfo userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
        if (userInfo != null && userInfo.getId() != null) { // 说明已经登录
            return true;
        } else {
            Intent intent = new Intent(gA(), LoginActivity.class);
            intent.putExtra("from", "collect");
            startActivity(intent);
            return false;
        }
    }

    /**
     * Same check as isLogin but without the redirect; returns null when not logged in.
     */
    protected String getUserId() {
        UserInfo userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
        if (userInfo != null && userInfo.getId() != null) { // 说明已经登录
            return userInfo.getId();
        } else {
            return null;
        }
    }

    /**
     * 请求添加关注
     */
    protected void requsetAddCollection(final String bizType, final String id, final String type, final boolean isGroup, final ASYNResultHandler asynResultHandler) {
        // Builds the add-collection address from the app's URL resources with the logged-in user
        // id and sends it; when logged out, only the login redirect happens.
        if (isLogin()) {
            String userId = getUserId();
            String httpUrl = getXPTAPP().urlRes.addCollection(bizType, userId, id, type, isGroup);
            asyncConnect(httpUrl, asynResultHandler, true);
        }
    }

    /**
     * 请求取消搜藏操作
     */
    protected void requsetDeleteCollection(final String collectId, final String type, final String roomCity
            , final String bizType, final ASYNResultHandler asynResultHandler) {
        // Builds the delete-collection address from the user id, city, business type, item id and
        // type, and sends it with isCollect false.
        if (isLogin()) {// 判断是否已经登录，没有则跳转登录页面
            String userId = getUserId();
            String httpUrl = getXPTAPP().urlRes.deleteCollectionUrl(userId, roomCity, bizType, collectId, type);
            asyncConnect(httpUrl, asynResultHandler, false);
        }
    }

    /**
     * Sends the GET, parses the body as QFJSONResult and reports the outcome. Status C0000 with a
     * message is success: the handler gets the result and runs, and an add also starts an integral
     * task. C0000 with an empty message shows a failure toast and runs the handler with no result
     * set. Any other status shows the server message, or a network error when there is none, and
     * does not run the handler.
     */
    private void asyncConnect(String httpUrl, final ASYNResultHandler asynResultHandler, final boolean isCollect) {
        // successTip is a field read later in onResponse, so overlapping requests share it.
        successTip = isCollect ? "关注成功" : "取消关注成功";
        OkHttpUtils.get().url(httpUrl).build().execute(new Callback<QFJSONResult>() {
            @Override
            public QFJSONResult parseNetworkResponse(Response response, int id) throws Exception {
                Gson gson = new Gson();
                String json = response.body().string();
                QFJSONResult result = gson.fromJson(json, new TypeToken<QFJSONResult>() {
                }.getType());
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                NToast.showCatchToast(self, e.getMessage(), "关注处理失败");
            }

            @Override
            public void onResponse(QFJSONResult response, int id) {
                if (response != null) {
                    if (response.getStatus().equals("C0000")) {
                        if (TextUtils.isEmpty(response.getMessage())) {
                            ToastUtil.showMessage("关注处理失败");
                            asynResultHandler.run();
                        } else {
                            ToastUtil.showMessage(successTip);

                            if (isCollect && response.getStatus().equals("C0000")) {
                                // This fragment is passed as the IntegralPresenter; its onSuccess
                                // below shows any earned points.
                                new IntegralAsyncTask(((MyBaseActivity) gA()).dataSource, SCORETYPE, QFDetailFragment.this).execute(new String[0]);
                            }

                            asynResultHandler.setResult(response);
                            asynResultHandler.run();
                        }
                    } else {
                        if (!TextUtils.isEmpty(response.getMessage())) {
                            ToastUtil.showMessage("关注处理失败,"
                                    + response.getMessage());
                        } else {
                            ToastUtil.showMessage(R.string.network_connect_error);
                        }
                    }
                }
            }
        });
    }


    /**
     * Score type sent with the integral task and checked in onSuccess.
     */
    private static final String SCORETYPE = "COLLECTION";
    String successTip;

    @Override
    public Object doInBackground(String scoreType) throws HttpException {
        return null;
    }

    @Override
    public void onSuccess(String scoreType, int score) {
        if (scoreType.equals(SCORETYPE) && score > 0) {
            NToast.shortToast(gA(), "关注成功获取积分+" + score);
        }
    }

    @Override
    public void onFailure(String scoreType, String status, String message) {

    }

    /**
     * Starts the task that asks whether the item is collected and then wires the attention button.
     * Until it finishes, this class gives the button no click handler.
     */
    public void initCollectedStatus(CollectTypeEnum key, String bizType, final boolean isGroup) {
        new GetCollectDataTask(key, bizType, isGroup).execute();
    }

    /**
     * Checks the collected state off the main thread, then sets the button and its click handler.
     * roomCity follows the same intent-or-cache rule as onCreate.
     */
    public class GetCollectDataTask extends AsyncTask<String, String, ReturnResult<Object>> {
        CollectTypeEnum typeEnum;
        String roomCity;
        String bizType;
        boolean isGroup;

        public GetCollectDataTask(CollectTypeEnum typeEnum, String bizType, boolean isGroup) {
            this.typeEnum = typeEnum;
            this.bizType = bizType;
            this.isGroup = isGroup;
            if (getIntent().hasExtra("roomCity")) {
                roomCity = getIntent().getStringExtra("roomCity");
            } else {
                roomCity = CacheManager.getDataSource();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ReturnResult<Object> doInBackground(String... params) {
            ReturnResult<Object> resultBean = new ReturnResult<>();
            try {
                String reqUrl = IUrlRes.hasCollection();
                GetBuilder builder = OkHttpUtils.get().url(reqUrl);
                Response connection = builder.params(buildParams()).build().execute();
                String jsonResult = connection.body().string();
                Gson gson = new Gson();
                resultBean = gson.fromJson(jsonResult, new TypeToken<ReturnResult<Boolean>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                if (resultBean != null) {
                    resultBean.setMessage(getResources().getString(R.string.groupbuy_network_error));
                }
            }
            return resultBean;
        }

        /**
         * Query parameters: data source, user id only when present, GROUPBUY or NEWHOUSE according
         * to isGroup, room city, the loupanId extra, and the collect type name.
         */
        private Map<String, String> buildParams() {
            Map<String, String> parameters = new HashMap<String, String>();
            parameters.put("dataSource", self.dataSource);
            if (self.userInfo != null && !TextUtils.isEmpty(self.userInfo.getId())) {
                parameters.put("userId", self.userInfo.getId());
            }
            if (isGroup) {
                parameters.put("newHouseType", "GROUPBUY");
            } else {
                parameters.put("newHouseType", "NEWHOUSE");
            }
            parameters.put("roomCity", roomCity);
            parameters.put("id", getIntent().getStringExtra("loupanId"));

            parameters.put("type", typeEnum.toString());
            return parameters;
        }

        @Override
        protected void onPostExecute(ReturnResult<Object> result) {
            super.onPostExecute(result);
            // A null result leaves the button untouched and without a handler.
            if (result != null) {
                // isSucceed alone decides the shown state.
                if (result.isSucceed()) {
                    collectEvent(true);
                } else {
                    collectEvent(false);
                }
                attentionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards against double taps before clearing the page cache.
                        QFDetailFragment.this.fixRepeatSubmit(v);
                        HttpHelper.clearCacheByUrl(self, url);
                        // The selected flag set by collectEvent chooses delete or add. Each
                        // handler flips the button only when asyncConnect has set a result, which
                        // happens only on a C0000 status with a message.
                        if (attentionBtn.isSelected()) {
                            requsetDeleteCollection(getIntent().getStringExtra("loupanId"), typeEnum.toString(), roomCity
                                    , bizType, new ASYNResultHandler() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            if (getResult() != null) {
                                                collectEvent(false);
                                            }
                                        }
                                    });
                        } else {
                            requsetAddCollection(bizType, getIntent()
                                            .getStringExtra("loupanId"), typeEnum.toString(), isGroup
                                    , new ASYNResultHandler() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            if (getResult() != null) {
                                                collectEvent(true);
                                            }
                                        }
                                    });
                        }
                    }
                });
            }
        }
    }
}
