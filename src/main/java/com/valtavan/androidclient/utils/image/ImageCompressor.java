/*
 * Shrinks a photo. compressImage resolves a content Uri or plain path to a file path and decodes
 * it subsampled to fit the requested width and height while keeping its aspect ratio. It then
 * rotates the image by its EXIF orientation and re-encodes it as JPEG at falling quality until it
 * fits maxSize kilobytes. The result goes under the app's external Pictures directory in
 * Feedback/Compressor with the source's file name, and that path is returned, or null on failure.
 * compressAsync checks the source, runs compressImage on a new thread and posts the path through a
 * Handler; the static methods read appContext, so getInstance must run first.
 */
package com.valtavan.androidclient.utils.image;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.utils.ExceptionReportUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 用于图片压缩的工具类
 */
public class ImageCompressor {

  private static ImageCompressor instance;
  /**
   * Set only by the constructor; the static helpers dereference it, so calling them before
   * getInstance throws NullPointerException.
   */
  private static Context appContext;

  private static final int maxWidth = 720;
  private static final int maxHeight = 1080;
  /**
   * 千
   */
  private static final int kilobyte = 1024;

  private ImageCompressor(Context context) {
    appContext = context;
  }

  /**
   * The first caller's application context is kept; later context arguments are ignored.
   */
  public static ImageCompressor getInstance(Context context) {
    if (instance == null) {
      synchronized (ImageCompressor.class) {
        if (instance == null) {
          instance = new ImageCompressor(context.getApplicationContext());
        }
      }
    }
    return instance;
  }

  /** 压缩后的图片的路径规则 */
  private static String buildCompressedPath(String sourcePath) {
    String compressedPath = null;

    File sourceFile = new File(sourcePath);
    File pictureDir =
        new File(
            appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(),
            "Feedback/Compressor");
    if (!pictureDir.exists()) {
      pictureDir.mkdirs();
    }

    try {
      // .nomedia tells the media scanner to leave this folder out of the gallery.
      File noMedia = new File(pictureDir, ".nomedia");
      noMedia.createNewFile();
    } catch (IOException e) {
      e.printStackTrace();
    }
    // The output reuses the source file name, so compressing another file with the same name
    // overwrites the earlier output.
    String newFileName = sourceFile.getName();
    compressedPath = pictureDir.getAbsolutePath() + File.separator + newFileName;
    return compressedPath;
  }

  /**
   * 解析Uri中的图片完整路径
   */
  @Nullable
  private static String resolveFilePath(String fileUrl) {
    Uri mUri = Uri.parse(fileUrl);
    // A plain file path has no content scheme, so query returns null and the path itself is used;
    // a content Uri instead yields the first row's DATA column.
    Cursor cursor = appContext.getContentResolver().query(mUri, null, null, null, null);

    if (cursor == null) {
      return mUri.getPath();
    } else {
      // 若是content开头
      cursor.moveToFirst();
      int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
      String realPath = cursor.getString(index);
      cursor.close();
      return realPath;
    }
  }

  /**
   * 图片压缩方法
   *
   * @param fileSource 文件路径
   * @param newWidth 新的宽度
   * @param newHeight 新的高度
   * @param maxSize 最大大小
   */
  @Nullable
  public static String compressImage(
      String fileSource, //文件路径
      int newWidth, // 新的宽度
      int newHeight, // 新的高度
      int maxSize // 最大大小
  ) {
    // 先解析图片在存储器中的路径（针对外部来源的Uri，如相册）
    fileSource = resolveFilePath(fileSource);

    // step1:
    // 获取图片尺寸并计算缩放比例
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true; // 只获取尺寸信息
    BitmapFactory.decodeFile(fileSource, options);

    float originalWidth = options.outWidth; // 原始宽度
    float originalHeight = options.outHeight; // 原始高度

    float targetWidth = newWidth;
    float targetHeight = newHeight;

    // Example with a 720×1080 target: a 4000×3000 photo has ratio 1.33, above 0.67, so the height
    // becomes 720 / 1.33 = 540, giving 720×540; a 1000×3000 photo has ratio 0.33, so the width
    // becomes 1080 × 0.33 = 360, giving 360×1080.
    float originalRatio = originalWidth / originalHeight; // 原始长宽比
    float targetRatio = targetWidth / targetHeight; // 目标长宽比

    // 如果原始尺寸超过目标尺寸，则按比例缩放
    if (originalWidth > targetWidth || originalHeight > targetHeight) {
      if (originalRatio < targetRatio) {
        targetWidth = targetHeight * originalRatio;
      } else if (originalRatio > targetRatio) {
        targetHeight = targetWidth / originalRatio;
      }
    } else {
      // 不需要压缩
      targetWidth = originalWidth;
      // An image within both limits keeps its own size, so only quality compression can shrink it.
      targetHeight = originalHeight;
    }

    // 计算 inSampleSize
    options.inSampleSize = calculateSampleSize(options, targetWidth, targetHeight);

    // step2:根据目标宽高压缩图片
    options.inJustDecodeBounds = false; // 创建Bitmap对象
    Bitmap bitmap = null;
    try {
      // Running out of memory during decode is caught and ends in a null result.
      bitmap = BitmapFactory.decodeFile(fileSource, options); // 创建Bitmap对象
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
    }

    if (bitmap == null) {
      return null;
    }

    // 进一步缩放到精确目标尺寸
    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) targetWidth, (int) targetHeight, true);
    // createScaledBitmap can return the same object when the size already matches, so the source
    // is recycled only when a new bitmap was made.
    if (scaledBitmap != bitmap) {
      bitmap.recycle(); // 释放原始Bitmap内存
    }

    // step3:处理图片旋转（EXIF信息）
    try {
      ExifInterface exif = new ExifInterface(fileSource);
      int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
          ExifInterface.ORIENTATION_UNDEFINED);

      Matrix matrix = new Matrix();
      // Other orientations, mirrored ones included, leave the matrix as identity.
      if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
        matrix.postRotate(90);
      } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
        matrix.postRotate(180);
      } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
        matrix.postRotate(270);
      }

      // For 90 and 270 degrees the new bitmap's width and height swap, e.g. 720×540 becomes
      // 540×720.
      scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
          scaledBitmap.getWidth(), scaledBitmap.getHeight(),
          matrix, true);
    } catch (IOException e) {
      e.printStackTrace();
      // An unreadable EXIF header ends the whole compression with null, before any file is
      // written.
      return null;
    }

    // step4:质量压缩 - 初始质量100%
    int quality = 100;
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);

    // 循环降低质量直到满足大小要求
    int currentSize = byteArrayOutputStream.toByteArray().length;
    // Integer division truncates: with maxSize 200, 205,000 bytes gives 200, which is not above
    // 200, so the loop stops; output can exceed maxSize × 1024 by up to 1023 bytes.
    while (currentSize / kilobyte > maxSize) {

      // 降低质量
      byteArrayOutputStream.reset();
      // 每次降低10%
      quality -= 10;
      // Quality steps 90, 80, … 10, 0; after the encode at 0 the loop ends even if still too
      // large, so there are at most ten re-encodes.
      quality = Math.max(0, quality);
      scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
      currentSize = byteArrayOutputStream.toByteArray().length;
      if (quality == 0) {
        break; // 已降至最低质量
      }
    }

    // step5:保存压缩后的图片
    scaledBitmap.recycle(); // 释放Bitmap资源
    // The bitmap is no longer needed here because the encoded bytes already sit in
    // byteArrayOutputStream.
    String compressedPath = buildCompressedPath(fileSource);

    FileOutputStream fileOutputStream = null;
    try {
      // 写入文件流
      fileOutputStream = new FileOutputStream(compressedPath);
      BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
      bufferedOutputStream.write(byteArrayOutputStream.toByteArray());
      bufferedOutputStream.flush();
    } catch (FileNotFoundException e) {
      // 写入失败，返回null
      return null;
    } catch (IOException e) {
      // 写入失败，返回null
      return null;
    } finally {
      // 关闭流
      try {
        // Closing a ByteArrayOutputStream has no effect; its bytes were already written.
        byteArrayOutputStream.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
      if (fileOutputStream != null) {
        try {
          fileOutputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return compressedPath;
  }

  /**
   * 计算采样大小
   */
  private static int calculateSampleSize(
      BitmapFactory.Options originalOptions,
      float targetWidth,
      float targetHeight) {
    int sampleSize = 1;

    float originalWidth = originalOptions.outWidth;
    float originalHeight = originalOptions.outHeight;

    if (originalWidth > targetWidth || originalHeight > targetHeight) {
      // Example: 4000×3000 to 720×540 gives round(5.56) = 6 for both, so 6 is returned;
      // BitmapFactory rounds that down to the power of two 4 and decodes 1000×750, which
      // createScaledBitmap then brings to 720×540.
      float widthRatio = Math.round(originalWidth / targetWidth);
      float heightRatio = Math.round(originalHeight / targetHeight);

      // 取较小的比例作为采样率
      sampleSize = (int) Math.min(widthRatio, heightRatio);
    }

    return sampleSize;
  }

  /**
   * 异步压缩图片的方法
   *
   * @param fileSource - 图片的源路径，有可能是Uri，也可能是file路径
   * @param newWidth - 新的宽度
   * @param newHeight - 新的高度
   * @param maxSize - 新的大小（质量，kb）
   * @param handler - 用于发送消息到主线程的handler
   * @param what - 消息标识，用于区分不同的消息类型
   */
  public void compressAsync(
      final String fileSource,
      final int newWidth,
      final int newHeight,
      final int maxSize,
      final Handler handler,
      final int what) {

    String resolvedPath = resolveFilePath(fileSource);
    // The source is resolved here only to check it exists; compressImage resolves the original
    // fileSource again on the worker thread.
    if (resolvedPath == null || !new File(resolvedPath).exists()) {
      NToast.showToast(appContext, "图片文件不存在，请重试");
      return;
    }

    NToast.showToast(appContext, "图片压缩处理中...");
    // 创建新线程执行图片压缩操作，避免阻塞主线程
    new Thread(
            new Runnable() {
              @Override
              public void run() {
                try {
                  // 执行图片压缩
                  String compressedFilePath =
                      compressImage(fileSource, newWidth, newHeight, maxSize);

                  // 创建消息对象并发送到主线程
                  Message message = new Message();
                  message.what = what;
                  // obj is null when compressImage fails, so the receiver of this what value must
                  // handle a null path.
                  message.obj = compressedFilePath;
                  handler.sendMessage(message);
                } catch (Exception e) {
                  // 异常报告
                  ExceptionReportUtil.report(getClass(), e);
                }
              }
            })
        .start();
  }
}
