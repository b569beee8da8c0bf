package com.valtavan.androidclient.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.utils.ExceptionReportUtil;

/**
 * Glide图片加载
 */
public class GlideImageManager {

  /**
   * Throwing here also blocks reflective construction; the class is used only through its static
   * members.
   */
  private GlideImageManager() {
    throw new UnsupportedOperationException("u can't instantiate me...");
  }

  // ==================== 常量定义 ====================
  public static final String RESOURCE_PREFIX = "android.resource://";
  public static final String PATH_SEPARATOR = "/";

  // ==================== 公共API ====================

  /**
   * 获取本地资源图片的Uri
   *
   * @param context 上下文
   * @param resourceId 本地资源图片ID
   * @return Uri对象
   */
  public static Uri getResourceUri(Context context, int resourceId) {
    return Uri.parse(RESOURCE_PREFIX + context.getPackageName() + PATH_SEPARATOR + resourceId);
  }

  // ==================== 带尺寸的加载方法（Sized Load） ====================

  /**
   * 根据指定尺寸加载图片
   *
   * <p>自动处理以下情况 1. 七牛云图片URL（saas） - 使用其CDN的图片处理参数 2. 自定义{size}占位符 - 替换为实际尺寸
   *
   * @param context 上下文
   * @param imageUrl 图片URL
   * @param target 目标ImageView
   * @param imageSize 图片尺寸（格式：宽x高，如"100x100"）
   */
  public static void loadImageWithSize(
      Context context, String imageUrl, ImageView target, String imageSize) {
    // loadResizedImage takes the error drawable before the placeholder; swapping these two
    // arguments would show the error image while loading.
    loadResizedImage(
        context,
        imageUrl,
        target,
        imageSize,
        R.drawable.img_default_error,
        R.drawable.img_default_placeholder);
  }

  /**
   * 根据指定尺寸加载图片（同 loadImageWithSize）
   *
   * @param context 上下文
   * @param imageUrl 图片URL
   * @param target 目标ImageView
   * @param imageSize 图片尺寸（格式：宽x高）
   */
  public static void loadThumbnail(
      Context context, String imageUrl, ImageView target, String imageSize) {
    // Body is the same call as loadImageWithSize; the two are independent, so a change to one must
    // be repeated in the other if they should stay alike.
    loadResizedImage(
        context,
        imageUrl,
        target,
        imageSize,
        R.drawable.img_default_error,
        R.drawable.img_default_placeholder);
  }

  /**
   * 不带尺寸的图片加载（使用原图）
   *
   * @param context 上下文
   * @param imageUrl 图片URL（可以是http、https或本地路径）
   * @param target 目标ImageView
   */
  /** 按指定尺寸加载图片，使用默认的占位图和错误图 */
  public static void loadImage(Context context, String imageUrl, ImageView target, String imageSize) {
    loadResizedImage(
        context,
        imageUrl,
        target,
        imageSize,
        R.drawable.img_default_error,
        R.drawable.img_default_placeholder);
  }

  /** 加载原图，使用默认的占位图和错误图 */
  public static void loadImage(Context context, String imageUrl, ImageView target) {
    loadImageNoSize(context, imageUrl, target);
  }

  /**
   * An empty size fails the !TextUtils.isEmpty(imageSize) checks in buildSizedUrl, so the URL is
   * loaded unchanged, even a saas URL or one containing {size}.
   */
  public static void loadImageNoSize(Context context, String imageUrl, ImageView target) {
    loadResizedImage(
        context,
        imageUrl,
        target,
        "",
        R.drawable.img_default_error,
        R.drawable.img_default_placeholder);
  }

  /**
   * 加载图片（指定磁盘缓存策略）
   *
   * @param context 上下文
   * @param imageUrl 图片URL
   * @param target 目标ImageView
   */
  public static void loadImageUncached(Context context, String imageUrl, ImageView target) {
    // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk; no
    // placeholder or error drawable is set, and Glide.with(context) ties the request to that
    // context's lifecycle.
    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    Glide.with(context).asBitmap().load(imageUrl).apply(options).into(target);
  }

  /**
   * 使用自定义选项加载图片
   *
   * <p>这是最灵活的加载方法，允许完全控制加载行为
   *
   * @param context 上下文
   * @param imageUrl 图片URL
   * @param target 目标ImageView
   * @param options 自定义RequestOptions
   */
  public static void loadImageWithOptions(
      Context context, String imageUrl, ImageView target, RequestOptions options) {
    // Options are applied as given with nothing added, so callers supply any placeholder, error
    // image or transform they need.
    Glide.with(context.getApplicationContext()).asBitmap().load(imageUrl).apply(options).into(target);
  }

  /**
   * 加载用户头像
   *
   * @param context 上下文
   * @param avatarUrl 头像URL
   * @param target 目标ImageView
   */
  public static void loadAvatar(Context context, String avatarUrl, ImageView target) {
    RequestOptions options =
        new RequestOptions()
            .placeholder(R.mipmap.qf_icon_personal_center_default_header)
            .error(R.mipmap.qf_icon_personal_center_default_header);

    loadImageWithOptions(context, avatarUrl, target, options);
  }

  /**
   * 加载本地文件图片
   *
   * @param context 上下文
   * @param filePath 本地文件路径（不需要file://前缀）
   * @param target 目标ImageView
   */
  public static void loadLocalFile(Context context, String filePath, ImageView target) {
    RequestOptions options =
        new RequestOptions()
            .placeholder(R.drawable.img_default_placeholder)
            .error(R.drawable.img_default_error);

    Glide.with(context).load("file://" + filePath).apply(options).into(target);
  }

  // ==================== 默认配置相关 ====================

  /**
   * 获取默认的圆角半径（3dp）
   *
   * @return RequestOptions配置对象
   */
  public static RequestOptions defaultRoundOptions() {
    return roundOptions(3f);
  }

  /**
   * 根据指定尺寸和选项加载图片
   *
   * @param context 上下文
   * @param imageUrl 图片URL
   * @param target 目标ImageView
   * @param imageSize 图片尺寸
   * @param defaultImageResId 默认图片资源ID
   */
  public static void loadSizedImage(
      Context context, String imageUrl, ImageView target, String imageSize, int defaultImageResId) {

    // defaultImageResId becomes the error image only; the placeholder stays the default one.
    loadResizedImage(
        context, imageUrl, target, imageSize, defaultImageResId, R.drawable.img_default_placeholder);
  }

  public static void loadTransformedImage(
      Context context,
      String imageUrl,
      ImageView target,
      String imageSize,
      int defaultImageResId,
      MultiTransformation<Bitmap> transformation) {

    // Same URL rewriting as loadResizedImage, but here the caller's transformation is applied to
    // the decoded bitmap, with the default placeholder and defaultImageResId as the error image.
    String finalUrl = buildSizedUrl(imageUrl, imageSize);

    RequestOptions options =
        RequestOptions.bitmapTransform(transformation)
            .placeholder(R.drawable.img_default_placeholder)
            .error(defaultImageResId)
            .dontAnimate();

    Glide.with(context.getApplicationContext()).asBitmap().load(finalUrl).apply(options).into(target);
  }

  /** 构建带尺寸的URL 处理七牛云图片服务的URL格式 */
  public static String buildSizedUrl(String imageUrl, String imageSize) {
    // Exceptions inside, such as a size part that is not an integer, are caught below, so the
    // loaders get a URL back instead of an exception.
    try {
      // 检查是否为七牛云saas的URL
      if (!TextUtils.isEmpty(imageUrl)
          && (imageUrl.toLowerCase().startsWith("http://saas")
              || imageUrl.toLowerCase().startsWith("https://saas"))
          && !TextUtils.isEmpty(imageSize)) {

        // 提取基础URL
        int startIndex = imageUrl.lastIndexOf('.');
        // Finds the first '-' after the last '.', where an existing size suffix on the file name
        // would start; if the URL has no '.', lastIndexOf gives -1 and indexOf then searches from
        // the start.
        startIndex = imageUrl.indexOf('-', startIndex);
        if (startIndex > -1) {
          // Cutting at that '-' makes a new suffix replace an old one instead of stacking onto it.
          imageUrl = imageUrl.substring(0, startIndex);
        }

        // 根据尺寸确定是否添加宽度限制
        boolean isLargeImage = false;
        // A size without 'x' leaves isLargeImage false and is appended after a plain '-'.
        if (imageSize.contains("x")) {
          // Each part must parse as an int; a non-numeric part throws NumberFormatException, which
          // lands in the catch below.
          String[] sizeArray = imageSize.split("x");
          for (String sizeStr : sizeArray) {
            // 宽或高 >= 400 视为大图
            if (Integer.parseInt(sizeStr) >= 400) {
              isLargeImage = true;
              break;
            }
          }
        }

        // 拼接最终URL
        String finalUrl = imageUrl + (isLargeImage ? "-w" : "-") + imageSize;
        // Example: size 500x300 gives base + -w500x300 because 500 is at least 400, while 200x200
        // gives base + -200x200.
        Logger.i("七牛图片：" + finalUrl);
        return finalUrl;
      } else if (!TextUtils.isEmpty(imageUrl)
          && imageUrl.contains("{size}")
          && !TextUtils.isEmpty(imageSize)) {
        // 处理自定义占位符
        return imageUrl.replace("{size}", imageSize);
      }

      // Reached for an empty or null URL, an empty size, or a URL that is neither a saas URL nor
      // contains {size}; the URL is returned untouched.
      return imageUrl;
    } catch (Exception e) {
      // imageUrl may already have been cut at its '-' when the failure happens, so both the report
      // and the returned value use the shortened URL.
      ExceptionReportUtil.report(
          GlideImageManager.class,
          e,
          "imageUrl:" + imageUrl + "\n" + "imageSize" + imageSize);
      return imageUrl;
    }
  }

  public static void loadResizedImage(
      Context context,
      String imageUrl,
      ImageView target,
      String imageSize,
      int errorResId,
      int placeholderResId) {

    // Every loader that delegates here gets this rewriting, so changing buildSizedUrl changes all
    // of them.
    String finalUrl = buildSizedUrl(imageUrl, imageSize);

    RequestOptions options =
        new RequestOptions()
            .placeholder(placeholderResId) // 占位图
            .error(errorResId) // 错误图
            .dontAnimate();

    // dontAnimate skips Glide's fade; the application context means the load is not cancelled when
    // the calling screen stops.
    Glide.with(context.getApplicationContext()).asBitmap().load(finalUrl).apply(options).into(target);
  }

  /**
   * 同步取回按宽高解码的位图；会阻塞当前线程，只在工作线程调用
   *
   * @param width 目标宽（像素）
   * @param height 目标高（像素）
   */
  public static Bitmap loadBitmap(Context context, String imageUrl, int width, int height)
      throws Exception {
    // submit(width, height) asks Glide for a bitmap decoded for that size and get() waits for it;
    // load failures and interruptions surface as the declared exception.
    return Glide.with(context).asBitmap().load(imageUrl).submit(width, height).get();
  }

  /**
   * 加载裁剪后的图片（特殊处理）
   *
   * <p>将图片裁剪为上70%部分
   *
   * @param context 上下文
   * @param imageUrl 图片URL
   * @param target 目标ImageView
   */
  public static void loadCroppedImage(
      Context context, String imageUrl, final ImageView target) {
    // 创建一个自定义的ImageViewTarget来处理裁剪逻辑
    ImageViewTarget<Bitmap> customTarget =
        new ImageViewTarget<Bitmap>(target) {
          // Called with the loaded bitmap; the rectangle passed to ImageUtils.a starts at y 0 and
          // spans 70% of the height, so a 1000×800 bitmap gives (0, 0, 1000, 560).
          @Override
          protected void setResource(Bitmap resource) {
            // Null arrives when Glide clears or restarts the target; placeholder and error
            // drawables reach the view through ImageViewTarget's drawable callbacks, not through
            // this method.
            if (resource != null) {
              int imageWidth = resource.getWidth();
              int imageHeight = resource.getHeight();

              // 裁剪上70%的区域
              double cropTop = 0;
              double cropBottom = 0.7;

              Bitmap croppedBitmap =
                  ImageUtils.a(
                      resource,
                      0,
                      (int) (imageHeight * cropTop),
                      imageWidth,
                      (int) (imageHeight * cropBottom));

              // The view receives the new bitmap rather than the loaded resource, which stays with
              // Glide.
              target.setImageBitmap(croppedBitmap);
            }
          }
        };

    RequestOptions options =
        new RequestOptions()
            .placeholder(R.drawable.qf_my_person_default_icon)
            .error(R.drawable.qf_my_person_default_icon)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    // Disk caching is ALL here and the request follows the given context's lifecycle, unlike the
    // application-context loaders.
    Glide.with(context).asBitmap().load(imageUrl).apply(options).into(customTarget);
  }

  public static void loadImageForSize(
      Context context, String imageUrl, ImageView target, String imageSize) {
    String finalUrl = buildSizedUrl(imageUrl, imageSize);
    // The size rewriting happens before cropping, so the 70% crop applies to whatever image the
    // rewritten URL returns.
    loadCroppedImage(context, finalUrl, target);
  }

  /**
   * 获取默认的RequestOptions配置
   *
   * <p>提供了基础的加载配置 - 占位图使用默认占位图 - 错误图使用默认错误图
   *
   * @return RequestOptions配置对象
   */
  public static RequestOptions defaultOptions() {
    return new RequestOptions()
        .placeholder(R.drawable.img_default_placeholder) // 占位图
        .error(R.drawable.img_default_error) // 错误图
        .centerCrop();
  }

  /**
   * 获取圆角图片的RequestOptions配置
   *
   * @param radius 圆角半径（dp）
   * @return RequestOptions配置对象
   */
  public static RequestOptions roundOptions(float radius) {
    // Zero makes roundOptionsWithPlaceholder fall back to the default placeholder and error
    // images.
    return roundOptionsWithPlaceholder(radius, 0);
  }

  /**
   * 获取自定义占位图的圆角图片RequestOptions
   *
   * @param radius 圆角半径
   * @param placeholderResId 占位图资源ID，同时用作错误图（0表示使用默认）
   * @return RequestOptions配置对象
   */
  public static RequestOptions roundOptionsWithPlaceholder(float radius, int placeholderResId) {

    int errorResId;
    // Any nonzero id, a negative one included, is used for both states.
    if (placeholderResId != 0) {
      // 指定的图片同时作为占位图和错误图
      errorResId = placeholderResId;
    } else {
      // 如果未指定占位图，使用默认占位图和默认错误图
      placeholderResId = R.drawable.img_default_placeholder;
      errorResId = R.drawable.img_default_error;
    }

    // CenterCrop runs first and RoundedCorners second, so the corners are cut from the already
    // cropped bitmap; the radius goes through ConvertUtils.a before reaching RoundedCorners.
    return new RequestOptions()
        .placeholder(placeholderResId)
        .error(errorResId)
        .transform(new MultiTransformation<>(
            new CenterCrop(),
            new RoundedCorners(ConvertUtils.a(radius))
        ))
        .dontAnimate();
  }

  /**
   * 获取自定义配置的圆角图片RequestOptions
   *
   * @param placeholderResId 占位图资源ID（0表示不设置）
   * @param errorResId 错误图资源ID（0表示不设置）
   * @param radiusDp 圆角半径（dp）
   * @return RequestOptions配置对象
   */
  public static RequestOptions roundOptionsFull(int placeholderResId,
      int errorResId,
      float radiusDp) {
    RequestOptions options = new RequestOptions();

    // Ids of 0 or below leave that state unset, so Glide shows nothing for it instead of a default
    // image.
    if (placeholderResId > 0) {
      options.placeholder(placeholderResId);
    }

    if (errorResId > 0) {
      options.error(errorResId);
    }

    // Same CenterCrop-then-RoundedCorners pair and no crossfade as roundOptionsWithPlaceholder.
    return options.transform(
        new MultiTransformation<>(
            new CenterCrop(),
            new RoundedCorners(ConvertUtils.a(radiusDp))))
        .dontAnimate();
  }
}
