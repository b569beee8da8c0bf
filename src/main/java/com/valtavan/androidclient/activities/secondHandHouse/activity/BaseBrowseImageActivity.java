/*
 * Base screen for swiping through listing photos grouped by category, with one tab per group and a
 * download button that saves the shown photo to the gallery. Subclasses pass a LinkedHashMap of
 * groups to setPictureGroups, which flattens them into parallel per-photo lists plus per-group
 * sizes; onCreate must have bound views and attached listeners first. Page changes map the flat
 * index back to a tab through groupSizes, and tab taps map a tab to a flat index. Page changes
 * also update the title counter, caption and tags. Saving loads a bitmap with Glide and routes it
 * through the permissions dispatcher before writing to MediaStore.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.DetailGalleryPagerAdapter;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 房源SecondHouse浏览图片界面
 */
@RuntimePermissions
public abstract class BaseBrowseImageActivity extends MyBaseActivity {
    private static final String TAG = "BaseBrowseImageActivity";
    @BindView(R.id.iv_download)
    protected ImageView ivDownload;
    @BindView(com.valtavan.user.map.R.id.iv_back)
    ImageView ivBack;
    @BindView(com.valtavan.user.map.R.id.tv_title)
    protected TextView tv_title;
    @BindView(R.id.viewpager_image)
    protected ViewPager viewPager;
    @BindView(R.id.tab_browse)
    protected TabLayout tabLayout;
    @BindView(R.id.layout_title)
    protected RelativeLayout layoutTitle;
    @BindView(R.id.tv_layout)
    protected TextView tvLayout;
    @BindView(R.id.labels)
    protected LinearLayout tagLabel;
    protected DetailGalleryPagerAdapter galleryAdapter;
    /**
     * Held as given; its insertion order fixes both the tab order and the flat page order.
     */
    protected LinkedHashMap<String, List<PicturesBean>> groupedPictures;

    protected String defaultText = "";
    /**
     * Flat index of the shown photo across all groups, set from the opened URL in setPictureGroups
     * and from each page selection.
     */
    protected int currentPosition = 0;
    /**
     * Photo count over all groups; a value of exactly 1 drops the n/total counter from the title.
     */
    protected int totalCount = 0;
    /**
     * Title text shown before the counter; subclasses can replace it since the field is protected.
     */
    protected String titlePrefix = "房源图";
    /**
     * pictures, layoutDescriptions and tagLists are parallel lists indexed by the same flat
     * position, one entry per photo.
     */
    protected List<PicturesBean> pictures = new ArrayList<>();
    protected List<String> layoutDescriptions = new ArrayList<>();
    protected List<ArrayList<String>> tagLists = new ArrayList<>();
    /**
     * One photo count per group, in tab order; both page-to-tab and tab-to-page mapping rely on
     * these sums.
     */
    protected List<Integer> groupSizes = new ArrayList<>();

    /**
     * 设置状态栏颜色
     */
    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setColor(context, getResources().getColor(com.valtavan.user.map.R.color.black), 255);
    }

    /**
     * 初始化ViewPager与Tab的联动
     */
    protected void initViewPager() {
        // On each page selection: update the title, find the group owning the page, select its
        // tab, then refresh the caption and tags.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                currentPosition = position;
                updateTitle(currentPosition);
                // Until setPictureGroups has filled groupSizes there is no group to map, so only
                // the title changes.
                if (groupSizes.size() == 0) {
                    return;
                }
                Integer integer = 0;
                // Subtracts group sizes until the offset falls inside a group; with sizes [3, 2,
                // 4] and position 6, offset goes 6 to 3 to 1 and stops in the third group, so num
                // ends as 2.
                int offset = position;
                int num = 0;
                for (int i = 0; i < groupSizes.size(); i++) {
                    integer = groupSizes.get(i);
                    if (offset <= integer - 1) {
                        break;
                    } else {
                        offset = offset - integer;
                        num += 1;
                    }
                }
                final int finalTabIndex = num;

                // 延时选中当前图片所在分组的Tab，选中期间移除监听避免再次切换页面
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tabLayout.setOnTabSelectedListener(null);
                        tabLayout.getTabAt(finalTabIndex).select();
                        tabLayout.setOnTabSelectedListener(tabSelectedListener);
                    }
                }, 100);

                // The caption shows only when the lists were filled and this photo's text is
                // non-empty; otherwise it is removed from the layout with GONE.
                if (layoutDescriptions.size() > 0 && !TextUtils.isEmpty(layoutDescriptions.get(currentPosition))) {
                    tvLayout.setText(layoutDescriptions.get(currentPosition));
                    tvLayout.setVisibility(View.VISIBLE);
                } else {
                    tvLayout.setVisibility(View.GONE);
                }
                // Tags use INVISIBLE rather than GONE, so the row keeps its space for a photo with
                // no tag list.
                if (tagLists.size() > 0 && tagLists.get(currentPosition) != null) {
                    FeaturesUtils.setTagLabels(BaseBrowseImageActivity.this, tagLabel, tagLists.get(currentPosition));
                    tagLabel.setVisibility(View.VISIBLE);
                } else {
                    tagLabel.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        // Tab taps move the pager to the first photo of the tapped group.
        tabLayout.setOnTabSelectedListener(tabSelectedListener);

    }


    /**
     * Maps a tab to the flat index of its group's first photo by summing the sizes of all earlier
     * groups; with sizes [3, 2, 4], tab 2 lands on 3 + 2 = 5 and tab 0 on 0.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            final int tabPosition = tab.getPosition();
            int lastPosition = tabPosition - 1;
            if (lastPosition < 0) {
                viewPager.setCurrentItem(0);
            } else {
                int position = 0;
                for (int i = 0; i <= lastPosition; i++) {
                    position += groupSizes.get(i);
                    viewPager.setCurrentItem(position);

                }
            }

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };


    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStoragePermissionDenied() {
        NToast.showToast(this, "拒绝后无法保存到相册");
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStoragePermissionNeverAskAgain() {
        new AlertDialog.Builder(this).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                PermissionUtils.openAppSettings(getApplicationContext());//跳转设置界面
            }
        }).setCancelable(true).setMessage("未取得存储权限,无法保存到相册,请去应用权限设置中打开权限。").show();
    }

    /**
     * Back closes the screen; download saves the photo at currentPosition, the page last selected
     * or first opened.
     */
    @OnClick({com.valtavan.user.map.R.id.iv_back, R.id.iv_download})
    void onClickSubmit(View view) {
        switch (view.getId()) {
            case com.valtavan.user.map.R.id.iv_back://退出按钮
                finish();
                break;
            case R.id.iv_download: //下载保存照片
                downloadImage(currentPosition);
                Logger.t(TAG).e(" 下载图片角标是" + currentPosition);
                break;


        }
    }


    /**
     * 设置图片的数据，分组，
     *
     * @param groupedPictures 图片分组的结果
     * @param picMtkey        当前点开的照片的url
     */
    protected void setPictureGroups(LinkedHashMap<String, List<PicturesBean>> groupedPictures, String picMtkey) {
        this.groupedPictures = groupedPictures;
        totalCount = 0;
        int index = 0;
        for (Map.Entry<String, List<PicturesBean>> element : groupedPictures.entrySet()) {
            List<PicturesBean> yazhiImgs = element.getValue();
            String type = element.getKey();
            int length = yazhiImgs.size();
            groupSizes.add(length);
            totalCount += length;
            for (int i = 0; i < length; i++) {
                PicturesBean picture = yazhiImgs.get(i);
                String picMtkey_ = picture.getUrl();
                // When the opened URL matches, its flat index becomes the starting page; if it
                // appears twice the later match wins, and no match leaves currentPosition
                // unchanged.
                if (!TextUtils.isEmpty(picMtkey) && picMtkey.equals(picMtkey_)) {
                    currentPosition = index;
                }
                pictures.add(picture);
                // Caption is the layout text plus, when the area parses to a non-zero number, "
                // 建筑面积", the area truncated to an int and "㎡"; area "89.6" gives " 建筑面积89㎡". A
                // non-numeric area throws NumberFormatException out of this method.
                layoutDescriptions.add((TextUtils.isEmpty(picture.getApartmentLayout()) ? "" : picture.getApartmentLayout()) + (TextUtils.isEmpty(picture.getArea()) || Double.parseDouble(picture.getArea()) == 0 ? "" : (" 建筑面积" + (int) Double.parseDouble(picture.getArea()) + "㎡")));
                // A null tag list is stored as is; the display code treats null as no tags.
                tagLists.add(picture.getTagList());
                index++;

            }
            String countStr = " (" + length + ")";
            // Tab text is the group key, or 其他 when the key is empty, followed by the count; key
            // 卧室 with 3 photos gives "卧室 (3)".
            tabLayout.addTab(tabLayout.newTab().setText((!TextUtils.isEmpty(type) ? type : "其他") + countStr));

        }
        galleryAdapter = new DetailGalleryPagerAdapter(this, pictures);
        viewPager.setAdapter(galleryAdapter);
        galleryAdapter.notifyDataSetChanged();
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(currentPosition);
        // A fresh adapter already sits at page 0, so setCurrentItem(0) does not fire
        // onPageSelected; the first photo's caption and tags are therefore set here directly.
        if (currentPosition == 0 && !pictures.isEmpty()) {
            tvLayout.setText(layoutDescriptions.get(0));
            tvLayout.setVisibility(TextUtils.isEmpty(layoutDescriptions.get(0)) ? View.GONE : View.VISIBLE);
            if (tagLists.get(0) != null) {
                FeaturesUtils.setTagLabels(this, tagLabel, tagLists.get(0));
                tagLabel.setVisibility(View.VISIBLE);
            } else {
                tagLabel.setVisibility(View.INVISIBLE);
            }
        }
        updateTitle(currentPosition);

    }

    /**
     * Reached through the dispatcher once storage permission is held; inserts the bitmap into
     * MediaStore with an empty title and description and reports success whenever a content URI
     * comes back.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void saveBitmapToAlbum(Bitmap bimap) {
        if (bimap == null) {
            Logger.d("saveImage:   bimap 图片为null");
        } else {

            try {
                final String url = MediaStore.Images.Media
                        .insertImage(context.getContentResolver(), bimap, "",
                                "");

                if (!TextUtils.isEmpty(url)) {
                    // Resolves the returned content URI to a file path so the media scanner can
                    // index the new file; an empty path is only logged.
                    String path = getRealPathFromUri(context, Uri.parse(url));
                    NToast.showToast(context, "成功保存到相册");

                    if (!TextUtils.isEmpty(path)) {
                        // 路径非空时通知媒体库扫描该图片
                        MediaScannerConnection.scanFile(
                                context,
                                new String[]{path},
                                null,
                                null
                        );

                    } else {
                        Logger.d("saveImage:  MediaScannerConnection  刷新媒体库失败");
                    }
                } else {
                    Logger.d("saveImage:  失败.....");

                }

            } catch (Exception e) {
                // Any failure here, including the IllegalArgumentException raised when the path
                // query returns no cursor, is only logged, with no message to the user.
                e.printStackTrace();
                Logger.d("saveImage:  失败.....");

            }


        }
    }

    /**
     * Loads the photo at a flat index as a 1200x900 sized bitmap and hands it to the permission
     * check before saving. An empty list or empty URL returns silently, while an index out of
     * range throws inside the try and shows the failure toast.
     */
    protected void downloadImage(int adapterPosition) {
        try {
            if (pictures == null || pictures.isEmpty()) {
                return;
            }
            final String url = pictures.get(adapterPosition).getUrl();

            if (TextUtils.isEmpty(url)) {
                return;
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(com.valtavan.user.map.R.drawable.img_default_placeholder)
                    .error(com.valtavan.user.map.R.drawable.img_default_error)
                    .fitCenter();
            // Glide delivers the bitmap later on a callback, so errors raised there are outside
            // this try block.
            Glide.with(context).asBitmap()
                    .load(GlideImageManager.buildSizedUrl(url, "1200x900"))
                    .apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    Logger.t(TAG).e("下载图片onResourceReady....");
                    if (resource != null) {

                        BaseBrowseImageActivityPermissionsDispatcher.saveImageWithPermissionCheck(BaseBrowseImageActivity.this, resource);

                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.a("图片保存失败");

        }
    }


    /**
     * Title is the prefix plus a 1-based index over the total; offset 2 of 7 photos gives
     * "房源图3/7", and a single photo shows the prefix alone.
     */
    protected void updateTitle(int offset) {
        if (totalCount == 1) {
            tv_title.setText(titlePrefix);
        } else {
            tv_title.setText(titlePrefix + (offset + 1) + "/" + totalCount);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_image);
        ButterKnife.bind(this);
        // Runs after binding because it attaches listeners to the bound viewPager and tabLayout.
        initViewPager();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] grantResults, @NonNull int[] grantResults1) {
        super.onRequestPermissionsResult(requestCode, grantResults, grantResults1);

        // Hands the grant array to the dispatcher, which matches the request code and either
        // completes or rejects the parked save.
        BaseBrowseImageActivityPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults1);
    }

    /**
     * Reads the file-path column of a single MediaStore row; a null URI or any row count other
     * than one yields null, a null cursor throws IllegalArgumentException, and the cursor is
     * closed on every path after it opens.
     */
    private String getRealPathFromUri(Context context, Uri contentUri) {
        if (contentUri == null) {
            return null;
        }

        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            throw new IllegalArgumentException("Query on " + contentUri + " returns null result.");
        }
        try {
            if ((cursor.getCount() != 1) || !cursor.moveToFirst()) {
                return null;
            }
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.getString(columnIndex);
        } finally {
            cursor.close();
        }
    }

}
