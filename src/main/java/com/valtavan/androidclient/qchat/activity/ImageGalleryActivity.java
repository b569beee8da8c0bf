/*
 * Shows one chat image full screen. onCreate reads an ImageMsgInfoEntry from the "pictures" extra
 * and finishes at once if it is absent. Otherwise loadImage wires the view and starts a Glide
 * request for the full-size URL, with the thumbnail URL as a preview. The progress bar doubles as
 * the "loaded" flag: a long press offers to save the shown bitmap to the system gallery only once
 * the bar is GONE. A tap on the image closes the screen.
 */
package com.valtavan.androidclient.qchat.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.qchat.entity.ImageMsgInfoEntry;
import com.valtavan.androidclient.qchat.util.ChattingAysnImageLoader;
import com.valtavan.baselibrary.utils.StatusBarUtil;

public class ImageGalleryActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * Shared loader instance fetched in onCreate; here it is only used to register imageCallBack
     * in onResume.
     */
    private ChattingAysnImageLoader imageLoader;
    private ImageView photoView;
    private ProgressBar loadingBar;
    /**
     * Set in onCreate only when the extra is an ImageMsgInfoEntry; loadImage dereferences it, so
     * it must be non-null before loadImage runs.
     */
    private ImageMsgInfoEntry imageEntry;

    /**
     * Must run after setContentView and after imageEntry is set: it looks up the views, attaches
     * the tap and long-press handlers, then starts the image request.
     */
    private void loadImage() {
        photoView = ((ImageView) findViewById(R.id.image_photo));
        photoView.setOnClickListener(this);
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //判断是否加载完成
                if (loadingBar.getVisibility() == View.GONE &&
                        photoView.getDrawable() != null) {
                    // The cast relies on the view holding a BitmapDrawable, which is what a Glide
                    // asBitmap request into an ImageView puts there.
                    BitmapDrawable bd = (BitmapDrawable) photoView.getDrawable();
                    Bitmap bitmap = bd.getBitmap();
                    if (bitmap != null) {
                        new AlertDialog.Builder(activity).setMessage(R.string.save_img_to_sys)
                                .setPositiveButton(R.string.qliao_save_picture, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        saveBitmapToGallery(bitmap);
                                    }
                                }).show();
                        // Returning true consumes the long press, so releasing the finger does not
                        // also fire onClick and finish the activity; returning false lets a normal
                        // tap follow.
                        return true;
                    }
                }
                return false;
            }

            // insertImage writes the bitmap into MediaStore with empty title and description and
            // returns a content URI string; an empty result means the write failed, and nothing is
            // shown. The success toast appears even when the file path lookup below yields null,
            // in which case the media scanner is simply not called.
            private void saveBitmapToGallery(Bitmap bitmap) {
                String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "", "");
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                // 返回图片在SD卡的完全路径
                final String fileName = getPathFromUri(activity, Uri.parse(path));
                Toast.makeText(activity, activity.getString(R.string.qliao_save_picture_success), Toast.LENGTH_SHORT).
                        show();
                // 通知系统扫描新保存的图片
                if (fileName != null) {
                    MediaScannerConnection.scanFile(activity,
                            new String[]{fileName},
                            null, null);
                }
            }

            // Resolves a content URI to a file path by querying it and reading the DATA column of
            // the single row. It returns null for a null URI or when the query does not give
            // exactly one row, and throws IllegalArgumentException when the resolver returns no
            // cursor at all. The cursor is closed in finally, including on the early return.
            private String getPathFromUri(Context ctx, Uri uri) {
                String path = null;
                if (uri == null) {
                    return null;
                }
                Cursor c = ctx.getContentResolver().query(uri, null, null, null, null);
                if (c == null) {
                    throw new IllegalArgumentException("Query on " + uri + " returns null result.");
                }
                try {
                    if ((c.getCount() != 1) || !c.moveToFirst()) {
                        return path;
                    }
                    path = c.getString(c
                            .getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                } finally {
                    c.close();
                }
                return path;
            }
        });
        // Assigned after the listeners are created, which works because they read loadingBar only
        // when an event fires.
        loadingBar = (ProgressBar) findViewById(R.id.footLoading);
        photoView.setAdjustViewBounds(true);
        String thumbUri = imageEntry.getThumbnailUrl();
        String detailUri = imageEntry.getUrl();
        //使用glide加载大图
        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.img_default_error);
        // The full-size image goes into photoView, with img_default_error shown if it fails.
        RequestBuilder<Bitmap> detailRequest = Glide.with(getApplicationContext()).asBitmap().load(detailUri).apply(requestOptions);

        // The thumbnail is loaded as part of the full-size request, and the shared listener is the
        // only place that hides the progress bar; the long-press save only works once the bar is GONE.
        if (!TextUtils.isEmpty(thumbUri)) {
            //地址不为空,则加载并在结束时隐藏进度条
            RequestListener<Bitmap> hideLoading = new RequestListener<Bitmap>() {
                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    loadingBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    loadingBar.setVisibility(View.GONE);
                    return false;
                }
            };
            // The thumbnail request runs alongside the full-size one; its bitmap is shown until
            // the full-size image replaces it.
            detailRequest.listener(hideLoading).thumbnail(Glide.with(getApplicationContext()).asBitmap().load(thumbUri)
                    .listener(hideLoading)).into(photoView);
        } else {
            detailRequest.into(photoView);
            // Without a thumbnail URL the bar is hidden immediately, so a long-press save becomes
            // possible as soon as any bitmap is in the view, before the full-size load has
            // finished.
            loadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setStatusBarStyle() {
        // The alpha of 255 makes the black status bar fully opaque, matching the dark viewer.
        StatusBarUtil.setColor(activity, getResources().getColor(com.yongchun.library.R.color.black), 255);
    }

    /**
     * A tap anywhere on the image closes the viewer.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_photo) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.slide_image);
        imageLoader = ChattingAysnImageLoader.getInstance(getApplicationContext());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Any Parcelable under "pictures" that is not an ImageMsgInfoEntry is ignored, which
            // leaves imageEntry null and ends the activity below.
            Parcelable parcelable = bundle.getParcelable("pictures");
            if (parcelable != null) {
                if (parcelable instanceof ImageMsgInfoEntry) {
                    imageEntry = (ImageMsgInfoEntry) parcelable;
                }
            }
        }
        // Finishing and returning here keeps loadImage from dereferencing a null imageEntry.
        if (imageEntry == null) {
            finish();
            return;
        }

        loadImage();
        setFullScreen(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handed to the shared loader in onResume; onImageLoaded has an empty body, so load events
     * from the loader cause no change on this screen.
     */
    private final ChattingAysnImageLoader.ChattingImageCallBack imageCallBack = new ChattingAysnImageLoader.ChattingImageCallBack() {

        @Override
        public void onImageLoaded() {
        }
    };

    @Override
    protected void onResume() {
        // Registering on every resume makes this activity's callback the one set on the loader
        // each time the screen comes back.
        if (imageLoader != null)
            imageLoader.setCallBack(imageCallBack);
        super.onResume();
    }

    /**
     * true sets FLAG_FULLSCREEN on the window, which hides the status bar; false clears it.
     */
    private void applyFullScreen(boolean on) {
        if (on) {
            //set the current activity to full screen
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            //quit full screen
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    void setFullScreen(boolean on) {
        if (on) {
            //set the current activity to non-full screen
            applyFullScreen(false);
        } else {
            applyFullScreen(true);
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "图片预览大图";
    }
}
