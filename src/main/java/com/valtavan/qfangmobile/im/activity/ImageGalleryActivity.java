/*
 * Shows one chat image full screen, reached with an image entry in the "pictures" extra; without
 * that entry the activity finishes at once. Glide loads the thumbnail first and then the full
 * image into the same view. The progress bar's visibility is the shared signal between them: the
 * full-image target shows it while loading and hides it on success or failure. The thumbnail is
 * drawn only while the bar is not hidden, and a long press offers saving only once it is hidden. A
 * tap schedules a delayed fullscreen toggle through the handler and closes the screen.
 */
package com.valtavan.qfangmobile.im.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.qchat.entity.ImageMsgInfoEntry;
import com.valtavan.androidclient.qchat.util.ChattingAysnImageLoader;

public class ImageGalleryActivity extends MyBaseActivity implements View.OnClickListener {

    private ImageView mImageView;
    private ImageMsgInfoEntry mMsgEntry;
    private ChattingAysnImageLoader mAsynImageDownload;
    private String mImageUrl;
    private ProgressBar mpProgressBar;
    /**
     * Starts true; each handler message flips it before the flip is applied to the window flags.
     */
    private boolean mFullscreen = true;

    private final ChattingAysnImageLoader.ChattingImageCallBack mChattingImageCallBack = new ChattingAysnImageLoader.ChattingImageCallBack() {

        @Override
        public void onImageLoaded() {

        }
    };
    /**
     * dispatchMessage is overridden, so every message, whatever its what value, toggles fullscreen
     * once.
     */
    private final Handler mHandlerCallbck = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // From the initial true, the first message makes it false, and
            // setTitleFooterVisible(false) then sets FLAG_FULLSCREEN.
            mFullscreen = !mFullscreen;
            setTitleFooterVisible(mFullscreen);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.slide_image);
        mAsynImageDownload = ChattingAysnImageLoader.getInstance(ImageGalleryActivity.this);

        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            Parcelable pictures = mBundle.getParcelable("pictures");
            if (pictures != null && pictures instanceof ImageMsgInfoEntry) {
                mMsgEntry = (ImageMsgInfoEntry) pictures;
            }
        }
        // Covers both a missing extras bundle and a "pictures" value of another type.
        if (mMsgEntry == null) {
            finish();
            return;
        }
        initResourceRefs();
        setTitleFooterVisible(true);

    }

    private void requestStatusbars(boolean pRequest) {

        if (pRequest) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * The mapping is inverted: visible clears the fullscreen flag so the status bar shows, and
     * hidden sets it.
     */
    void setTitleFooterVisible(boolean pVisible) {
        if (pVisible) {

            requestStatusbars(false);

        } else {
            requestStatusbars(true);
        }
    }

    private void initResourceRefs() {

        mImageView = (ImageView) findViewById(R.id.image_photo);
        mImageView.setOnClickListener(this);
        mImageView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Saving is offered only after the full-image load has ended (bar GONE) and the
                // view holds a drawable. Otherwise false is returned, so the long press is not
                // consumed.
                if (mpProgressBar.getVisibility() == View.GONE && mImageView.getDrawable() != null) {
                    Bitmap bitmap = ((BitmapDrawable) mImageView.getDrawable()).getBitmap();
                    if (bitmap != null) {
                        new AlertDialog.Builder(self)
                            .setMessage(R.string.save_img_to_sys)
                            .setPositiveButton(R.string.qliao_save_picture, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    saveImage(bitmap);
                                }
                            })
                            .show();
                        return true;
                    }
                }

                return false;
            }

            /**
             * 保存图片
             * @param bitmap
             */
            private void saveImage(Bitmap bitmap) {
                // Empty title and description are passed. A null result means the media store did
                // not take the image, and the method stops with a failure toast.
                String url = MediaStore.Images.Media.insertImage(self.getContentResolver(), bitmap, "",
                    "");
                if (url == null) {
                    NToast.shortToast(self, "保存图片失败");
                    return;
                }

                // The returned content URI is resolved back to a file path so the media scanner
                // can be pointed at the real file.
                String picPath = getFilePathByContentResolver(self, Uri.parse(url));

                Toast.makeText(self,
                    self.getString(R.string.qliao_save_picture_success), Toast.LENGTH_SHORT).show();

                // let the media scanner pick up the saved file
                if (picPath != null) {
                    // The scan runs only when a path was found; the success toast has already been
                    // shown either way.
                    MediaScannerConnection.scanFile(self, new String[] { picPath }, null, null);
                }
            }

            /**
             * Reads the _data column of the given Uri.
             *
             * @param context The context.
             * @param uri The Uri to query.
             */
            private String getFilePathByContentResolver(Context context, Uri uri) {
                // Returns null for a null uri. It throws IllegalArgumentException when the query
                // yields no cursor, and returns null unless exactly one row exists.
                if (null == uri) {
                    return null;
                }
                Cursor c = context.getContentResolver().query(uri, null, null, null, null);
                String filePath = null;
                if (null == c) {
                    throw new IllegalArgumentException(
                        "Query on " + uri + " returns null result.");
                }
                try {
                    if ((c.getCount() != 1) || !c.moveToFirst()) {
                    } else {
                        filePath = c.getString(
                            c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    }
                } finally {
                    // The cursor is closed in finally, so a missing _data column, which throws
                    // from getColumnIndexOrThrow, still releases it.
                    c.close();
                }
                return filePath;
            }
        });

        mpProgressBar = (ProgressBar) findViewById(R.id.footLoading);
        mImageView.setAdjustViewBounds(true);
        mImageUrl = mMsgEntry.getUrl();
        String thumbnailUrl = mMsgEntry.getThumbnailUrl();

        //先使用glide加载略缩图
        Glide.with(getApplicationContext()).asBitmap().load(thumbnailUrl)
            .error(R.drawable.img_qf_default)
            .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // A thumbnail that arrives after the full image has finished, when the bar is
                    // already GONE, is dropped so it cannot replace the full-size bitmap.
                    if (mpProgressBar.getVisibility() != View.GONE) {
                        mImageView.setImageBitmap(resource);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // The error drawable is the default image set on this request, shown under the
                    // same rule as a thumbnail.
                    if (mpProgressBar.getVisibility() != View.GONE) {
                        mImageView.setImageDrawable(errorDrawable);
                    }
                }
            });
        //再使用glide加载大图
        Glide.with(getApplicationContext()).asBitmap().load(mImageUrl)
            .into(new ImageViewTarget<Bitmap>(mImageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    // Hiding the bar here both blocks later thumbnail draws and enables the
                    // long-press save.
                    mpProgressBar.setVisibility(View.GONE);
                    mImageView.setImageBitmap(resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // On failure the bar is still hidden, which ends the loading state and lets a
                    // long press act on whatever drawable remains.
                    NToast.shortToast(self,"下载原图失败");
                    mpProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    // Showing the bar while the full image loads is what lets the thumbnail
                    // callbacks draw.
                    mpProgressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);


                }
            });

    }

    @Override
    protected void onResume() {
        // Re-attaches this screen's callback to the shared loader each time the activity resumes.
        if (mAsynImageDownload != null) {
            mAsynImageDownload.setCallBack(mChattingImageCallBack);
        }
        super.onResume();
    }

    @Override
    protected String getScreenName() {
        return "图片预览大图";
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        // The toggle message is queued for 350 ms before the switch, so it is sent for any clicked
        // view, including the image that then finishes the activity.
        mHandlerCallbck.sendEmptyMessageDelayed(1, 350);
        switch (v.getId()) {
            case R.id.image_photo:
                finish();
                break;

            default:
                break;
        }
    }


}
