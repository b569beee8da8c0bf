/*
 * Static helpers that build Glide requests for ImageViews, with placeholder and error drawables,
 * rounded or caller-given transformations, and disk caching. Most loaders first pass the URL and a
 * size string through buildSizedUrl, which rewrites URLs with certain http/https prefixes or a
 * {size} template, and then hand the result to Glide. The option builders only return
 * RequestOptions, which callers such as GlideImageLoader apply themselves. Requests started with
 * the application context follow the application's lifecycle rather than a screen's.
 */
package com.valtavan.baselibrary.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.R;

/**
 * class desc:图片加载工具
 */
public class GlideImageManager {
    // 默认的图片路径分割符
    public static final String PATH_SEPARATOR = "/";

    public static final String RESOURCE_PREFIX = "android.resource://";

    private GlideImageManager() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 获取一个本地图片的uri
     *
     * @param resourceId 本地资源Id
     * @return 该本地资源的Uri
     */
    public static Uri buildResourceUri(Context context, int resourceId) {
        return Uri.parse(RESOURCE_PREFIX + context.getPackageName() + PATH_SEPARATOR + resourceId);
    }

    /**
     * 按指定尺寸加载图片
     */
    public static void loadSizedImage(Context context, String imageUrl, ImageView imageView, String imageSize) {
        // Loads the size-adjusted URL with the library's default error and placeholder drawables;
        // loadSizedImageDefault makes the identical call.
        loadImageWithPlaceholders(context, imageUrl, imageView, imageSize, com.valtavan.baselibrary.R.drawable.img_default_error, com.valtavan.baselibrary.R.drawable.img_default_placeholder);
    }

    /**
     * 加载图片默认
     */
    public static void loadSizedImageDefault(Context context, String imageUrl, ImageView imageView, String imageSize) {
        loadImageWithPlaceholders(context, imageUrl, imageView, imageSize, com.valtavan.baselibrary.R.drawable.img_default_error, com.valtavan.baselibrary.R.drawable.img_default_placeholder);
    }

    /**
     * 按指定尺寸加载图片
     */
    public static void loadImage(Context context, String imageUrl, ImageView imageView, String imageSize) {
        loadSizedImage(context, imageUrl, imageView, imageSize);
    }

    /**
     * 加载原图
     */
    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        loadImageDefault(context, imageUrl, imageView);
    }

    /**
     * 加载图片默认
     */
    public static void loadImageDefault(Context context, String imageUrl, ImageView imageView) {
        // An empty size makes buildSizedUrl return the URL unchanged, so the image is requested as
        // given.
        loadImageWithPlaceholders(context, imageUrl, imageView, "", com.valtavan.baselibrary.R.drawable.img_default_error, com.valtavan.baselibrary.R.drawable.img_default_placeholder);
    }

    public static void loadImageDiskCached(Context context, String imageUrl, ImageView imageView) {
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk; unlike
        // most loaders here, the request is bound to the given context, not the application
        // context.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }


    public static void loadImageWithOptions(Context context,
                                            String imageUrl, ImageView imageView,
                                            RequestOptions options) {
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }


    public static void loadAvatar(Context mContext, String url, ImageView iv) {
        // The same default header image serves as placeholder and as error image, and loading goes
        // through loadImageWithOptions.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.qf_icon_personal_center_default_header)
                .error(R.mipmap.qf_icon_personal_center_default_header);

        GlideImageManager.loadImageWithOptions(mContext,url,iv,options);
    }


    public static void loadLocalFile(Context context,
                                     String imageUrl, ImageView imageView) {

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_default_placeholder)
                .error(R.drawable.img_default_error);
        Glide.with(context)
                .load("file://" + imageUrl)
                .apply(options)
                .into(imageView);

    }

    public static RequestOptions defaultRoundedOptions() {
        return roundedOptions(3);
    }


    public static RequestOptions defaultRequestOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.img_default_placeholder)
                .error(R.drawable.img_default_error)
                .centerCrop();
    }


    public static RequestOptions roundedOptions(float radius) {
        // Passing 0 as the placeholder id selects the library defaults in
        // roundedOptionsWithPlaceholder.
        return roundedOptionsWithPlaceholder(radius, 0);
    }

    public static RequestOptions roundedOptionsWithPlaceholder(float radius, int placeholderId) {
        int placeId = R.drawable.img_default_placeholder;
        int errorId = R.drawable.img_default_error;
        // A non-zero id replaces both the placeholder and the error image, so the same drawable
        // shows while loading and on failure.
        if (placeholderId != 0) {
            placeId = placeholderId;
            errorId = placeholderId;
        }
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped bitmap;
        // the radius goes through ConvertUtils.a first, and dontAnimate turns off Glide's
        // transition.
        RequestOptions options = new RequestOptions()
                .placeholder(placeId)
                .error(errorId)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(ConvertUtils.a(radius))))
                .dontAnimate();

        return options;
    }

    public static RequestOptions buildRoundedOptions(int placeHolder, int error, float radius) {
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        // Only positive ids are applied; passing 0 leaves the request without a placeholder, and
        // the same holds for the error id below.
        if (placeHolder > 0) {
            options.placeholder(placeHolder);
        }
        if (error > 0) {
            options.error(error);
        }
        return options
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(ConvertUtils.a(radius))))
                .dontAnimate();
    }

    public static void loadSizedImageWithError(Context context, String imageUrl, ImageView imageView, String imageSize, int imageError) {
        loadImageWithPlaceholders(context, imageUrl, imageView, imageSize, imageError, R.drawable.img_default_placeholder);
    }


    public static void loadTransformedImage(Context context, String imageUrl, ImageView imageView, String imageSize, int imageError, MultiTransformation multiTransformation) {
        String sizedImageUrl = buildSizedUrl(imageUrl, imageSize);

        RequestOptions requestOptions = new RequestOptions();
        // bitmapTransform starts the options with the caller's transformations; the error drawable
        // is imageError while the placeholder stays the default.
        RequestOptions options = RequestOptions.bitmapTransform(multiTransformation)
                .placeholder(R.drawable.img_default_placeholder)
                .error(imageError)
                .dontAnimate();
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(sizedImageUrl)
                .apply(options)
                .into(imageView);
    }

    public static String buildSizedUrl(String imageUrl, String imageSize) {
        try {
            //如果是新框架的路径则直接拼接尺寸
            if (!TextUtils.isEmpty(imageUrl)
                    && (imageUrl.toLowerCase().startsWith("http://saas") || imageUrl.toLowerCase().startsWith("https://saas")||imageUrl.toLowerCase().startsWith("http://fjb-oss") || imageUrl.toLowerCase().startsWith("https://fjb-oss"))
                    && !TextUtils.isEmpty(imageSize)) {

                // Strips any existing size suffix, cutting at the first dash after the last dot,
                // e.g. a URL ending p.jpg-100x100 becomes one ending p.jpg.
                int lastDot = imageUrl.lastIndexOf(".");

                int lastDash = imageUrl.indexOf('-', lastDot);

                if (lastDash > -1) {

                    imageUrl = imageUrl.substring(0, lastDash);
                }

                boolean isW;
                // A size containing x is split into numbers; if any is at least 400 the suffix is
                // -w plus the size, so 600x300 gives -w600x300 while 200x200 gives -200x200.
                if (imageSize.contains("x")) {
                    String arr[] = imageSize.split("x");
                    isW = false;
                    for (String w : arr) {
                        if (Integer.parseInt(w) >= 400) {
                            isW = true;
                            break;
                        }
                    }
                } else {
                    // A size with no x, such as 300, always takes the plain dash, giving -300.
                    isW = false;
                }
                return imageUrl + (isW ? "-w" : "-") + imageSize;
            }
            // Reached only when the prefix rule does not apply; every {size} is replaced, so a
            // template ending /{size}.jpg with 300x300 becomes /300x300.jpg.
            if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains("{size}") && !TextUtils.isEmpty(imageSize)) {
                return imageUrl.replace("{size}", imageSize);
            }
        }catch (Exception e){
            // imageUrl is reassigned before parsing, so if a part such as abc in abcx100 fails
            // parseInt, the URL is reported and returned without its old dash suffix.
            ExceptionReportUtil.report(GlideImageManager.class,e,"imageUrl:"+imageUrl+"\nimageSize"+imageSize);

        }

        // An empty URL, an empty size or no matching rule returns the input as is, null included.
        return imageUrl;
    }

    public static void loadImageWithPlaceholders(Context context, String imageUrl, ImageView imageView, String imageSize, int imageError, int imagePlaceholder) {

        // loadSizedImage, loadSizedImageDefault, loadImageDefault and loadSizedImageWithError all
        // end here; context must be non-null because getApplicationContext is called on it.
        String sizedImageUrl = buildSizedUrl(imageUrl, imageSize);

        RequestOptions options = new RequestOptions()
                .placeholder(imagePlaceholder)
                .error(imageError)
                .dontAnimate();


        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(sizedImageUrl)
                .apply(options)
                .into(imageView);

    }



    public static void loadCroppedBitmap(Context context, String sizedImageUrl, final ImageView imageView) {

        // A custom target replaces Glide's default view handling: setResource passes the bitmap
        // with origin 0,0, full width and 70% of the height, truncated, to ImageUtils.a and shows
        // the result, e.g. height 1000 gives 700.
        ImageViewTarget viewTarget = new ImageViewTarget<Bitmap>(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                if (resource != null) {
                    Bitmap newbit = ImageUtils.a(resource, 0, 0, resource.getWidth(),
                            (int) (resource.getHeight() * 0.70));
                    imageView.setImageBitmap(newbit);
                }

            }
        };

        // Placeholder and error are the same default person icon, and ALL disk caching stores both
        // the source and the decoded bitmap.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.qf_my_person_default_icon)
                .error(R.drawable.qf_my_person_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .asBitmap()
                .load(sizedImageUrl)
                .apply(options)
                .into(viewTarget);
    }


    public static void loadSizedImageUrl(Context context,String imgUrl,ImageView imageView, String sizeImageSize){
        String sizedImageUrl = buildSizedUrl(imgUrl, sizeImageSize);
        loadCroppedBitmap(context,sizedImageUrl,imageView);
    }

}
