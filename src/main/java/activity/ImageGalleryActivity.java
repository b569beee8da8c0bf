/*
 * Shows one chat image full screen. onCreate reads an ImageMsgInfoEntry from the "pictures" extra;
 * with one present, initPhotoView loads the full-size URL into an ImageView through Glide and uses
 * the thumbnail URL as a preview request. The progress bar's visibility is the state that ties
 * loading to saving: a long press offers to save only once the bar is gone. Saving writes the
 * bitmap into MediaStore, looks up the file path behind the returned content URI and asks the
 * media scanner to index that file. A tap on the image closes the activity, and onResume and
 * onDestroy attach and detach a callback on the shared chat image loader.
 */
package activity;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.qchat.entity.ImageMsgInfoEntry;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.androidclient.qchat.util.ChattingAysnImageLoader;
import com.valtavan.user_qchat.R;

/**
 * Clicks reach onClick only from photoView, the one view that registers this activity as its
 * listener.
 */
public class ImageGalleryActivity extends BaseActivity implements View.OnClickListener {
    private ImageView photoView;
    private ChattingAysnImageLoader imageLoader;
    private ImageMsgInfoEntry imageInfo;
    private ProgressBar loadingBar;

    /**
     * Wires up the photo view and starts loading. It relies on
     * imageInfo being non-null, which onCreate checks before calling it.
     */
    private void initPhotoView() {
        photoView = findViewById(R.id.image_photo);
        photoView.setOnClickListener(this);
        photoView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                // Saving is offered only after an image request has finished, because until
                // then the bar is still showing and the drawable may be a placeholder.
                if (loadingBar.getVisibility() != View.GONE) {
                    return false;
                }
                if (photoView.getDrawable() == null) {
                    return false;
                }
                // Both Glide requests use asBitmap, and a loaded bitmap is set with
                // setImageBitmap, which wraps it in a BitmapDrawable; the null checks before this
                // cover the case where nothing has been set yet.
                final Bitmap bitmap = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
                if (null == bitmap) {
                    return false;
                }
                // The bitmap is captured here, so the save button stores the image that was
                // long-pressed even if the view's drawable changes while the dialog is open.
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.save_img_to_sys)
                        .setPositiveButton(R.string.qliao_save_picture, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                saveImage(bitmap);
                            }
                        }).show();

                // Returning true consumes the long press, so the click handler does not close
                // the activity while the dialog is shown.
                return true;
            }

            // insertImage returns the new content URI as a string, and an empty result skips both
            // the toast and the scan. The path is resolved before the toast, so when
            // resolveImagePath throws, the catch reports the exception and the user sees no
            // success message.
            private void saveImage(Bitmap bitmap) {
                try {
                    String localPath = null;
                    String uriPath = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "", "");
                    if (!TextUtils.isEmpty(uriPath)) {
                        localPath = resolveImagePath(activity, Uri.parse(uriPath));
                        Toast.makeText(activity, activity.getString(R.string.qliao_save_picture_success), Toast.LENGTH_SHORT).show();
                        // The path comes from the DATA column and can be null, in which case no
                        // scan is made.
                        if (localPath != null) {
                            MediaScannerConnection.scanFile(activity, new String[]{localPath}, null, null);
                        }
                    }
                } catch (Exception e) {
                    ExceptionReportUtil.report(getClass(), e);
                }
            }

            // Returns the DATA column of the single row the URI names. It returns null for a null
            // URI, for a row count other than one or when moveToFirst fails. It throws when the
            // provider returns no cursor, and getColumnIndexOrThrow throws if the column is
            // absent. Once a cursor exists, the finally block closes it on every path, including
            // the early return.
            private String resolveImagePath(Context context, Uri imageUri) {
                if (imageUri == null) {
                    return null;
                }
                String localImagePath = null;

                Cursor cursor = context.getContentResolver().query(imageUri, null, null,
                        null, null);
                if (cursor == null) {
                    throw new IllegalArgumentException("Query on " + imageUri + " returns null result.");
                }
                try {
                    // A URI for one image should match exactly one row, so zero rows or several
                    // rows yield null instead of picking one.
                    if ((cursor.getCount() != 1) || !cursor.moveToFirst()) {
                        return null;
                    }
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                    localImagePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }

                return localImagePath;
            }
        });
        // loadingBar must be found before the requests below, because both the listener and the
        // no-thumbnail branch change its visibility. The long-press listener registered above
        // reads it only when invoked, by which time it is set.
        loadingBar = findViewById(R.id.footLoading);
        photoView.setAdjustViewBounds(true);
        String smallImg = imageInfo.getThumbnailUrl();
        String bigImg = imageInfo.getUrl();
        RequestOptions options = new RequestOptions();
        // When the full-size load fails, Glide shows this drawable, and onLoadFailed has already
        // hidden the bar.
        options.error(R.drawable.img_default_error);
        // The thumbnail, when there is one, is shown only until the full-size image arrives;
        // both reach photoView through the single request below.
        RequestBuilder<Bitmap> thumbRequest = null;
        // Both requests hide the bar when they finish. Returning false in both callbacks lets
        // Glide continue its own handling, showing the error drawable or setting the bitmap on the
        // target.
        RequestListener<Bitmap> hideLoadingBar = new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                loadingBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                loadingBar.setVisibility(View.GONE);
                return false;
            }
        };

        // With a thumbnail URL, the bar stays visible until the first of the two requests
        // finishes. Without one, the bar is hidden at once and thumbRequest stays null, which
        // thumbnail accepts as no preview. A long press during that load then finds a null
        // drawable and returns false.
        if (!TextUtils.isEmpty(smallImg)) {
            thumbRequest = Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(smallImg)
                    .listener(hideLoadingBar);
        } else {
            loadingBar.setVisibility(View.GONE);
        }
        // Using the application context ties these requests to the application's lifecycle rather
        // than to this activity's.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(bigImg)
                .thumbnail(thumbRequest)
                .apply(options)
                .listener(hideLoadingBar)
                .into(photoView);

    }

    @Override
    protected void setupWindow() {
        // Alpha 255 makes the black status bar fully opaque.
        StatusBarUtil.setColor(activity, getResources().getColor(R.color.black), 255);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.image_photo) {
            finish();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry and lets the window resize if one is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.slide_image);
        imageLoader = ChattingAysnImageLoader.getInstance(getApplicationContext());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Any other value under the "pictures" key, or a missing key, leaves imageInfo null,
            // and the check below then closes the activity.
            Parcelable pictures = bundle.getParcelable("pictures");
            if ((pictures != null)
                    && ((pictures instanceof ImageMsgInfoEntry))) {
                imageInfo = ((ImageMsgInfoEntry) pictures);
            }
        }
        // Without a valid ImageMsgInfoEntry the activity closes before any views are wired, since
        // initPhotoView would dereference imageInfo.
        if (null == imageInfo) {
            finish();
        } else {
            initPhotoView();
            setStatusBarShown(true);
        }

    }

    /**
     * Clearing the callback stops the shared loader from holding this activity's listener after it
     * is destroyed; nulling the field makes a later onResume skip registration.
     */
    protected void onDestroy() {
        if (null != imageLoader) {
            imageLoader.setCallBack(null);
            imageLoader = null;
        }

        super.onDestroy();
    }

    /**
     * The callback is set again on every resume and removed only in onDestroy, so it stays
     * attached while the activity is paused.
     */
    protected void onResume() {
        if (null != imageLoader) {
            imageLoader.setCallBack(imageCallBack);
        }

        super.onResume();
    }

    /**
     * FLAG_FULLSCREEN hides the status bar while it is set and shows it again once cleared.
     */
    private void setFullScreen(boolean enabled) {
        if (enabled) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return;
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return;
        }
    }

    /**
     * The flag is inverted before it is passed on: shown true clears full screen so the status bar
     * appears, and shown false sets it.
     */
    void setStatusBarShown(boolean shown) {
        if (shown) {
            setFullScreen(false);
            return;
        }
        setFullScreen(true);
    }

    private final ChattingAysnImageLoader.ChattingImageCallBack imageCallBack = new ChattingAysnImageLoader.ChattingImageCallBack() {
        @Override
        public void onImageLoaded() {
        }

    };

    @Override
    protected String getAnalyticsPageName() {
        return "图片预览大图";
    }
}
