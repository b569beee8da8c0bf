/*
 * Shrinks an image file to fit a given width and height, rotates it by its EXIF orientation, and
 * re-encodes it as JPEG at falling quality until it fits a size limit. The result is written to
 * the app's external pictures folder. compressImage is static but reads appContext, which is set
 * only when getInstance first builds the singleton, so getInstance must run before it.
 * compressImageAsync runs compressImage on a new thread and reports the saved path, or null,
 * through a Handler message.
 */
package com.valtavan.baselibrary.utils.image;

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

import com.valtavan.baselibrary.utils.NToast;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩类
 */
public class ImageCompressor {

    private static ImageCompressor instance;

    /**
     * Set once from the first getInstance call's application context; contexts passed in later
     * calls are ignored.
     */
    private static Context appContext;

    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 1080;

    private static final int BYTES_PER_KB = 1024;   // 1kb=1024字节

    private ImageCompressor(Context context) {
        appContext = context;
    }

    /**
     * 获取单例实例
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

    /**
     * 获取压缩后保存图片的路径
     */
    private static String getCompressedFilePath(String sourcePath) {
        File file = new File(sourcePath);
        // Keeps the source's file name in a Feedback/Compressor folder under the app's external
        // pictures directory, so two sources with the same name write the same output file.
        File imageDir = new File(appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), "Feedback/Compressor");
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }

        File noMediaFile = new File(imageDir, ".nomedia");
        try {
            // createNewFile leaves an existing file untouched; the .nomedia file tells the media
            // scanner to skip this folder.
            noMediaFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return imageDir.getAbsolutePath() + File.separator + file.getName();
    }

    /**
     * 解析文件路径
     *
     * @param uriPath 传进的路径
     * @return 解析后的路径
     */
    private static String resolveFilePath(String uriPath) {
        Uri uri = Uri.parse(uriPath);
        // With a cursor, the _data column of the first row gives the path; with none, the URI's
        // path part is used.
        Cursor cursor = appContext.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            cursor.moveToFirst();
            String filePath = cursor.getString(cursor.getColumnIndex("_data"));
            cursor.close();
            return filePath;
        }
    }

    /**
     * 压缩图片
     */
    public static String compressImage(String filePath, int maxWidth, int maxHeight, int maxKb) {
        // 解析路径
        filePath = resolveFilePath(filePath);

        // 得到图片的宽、高
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only decode: no pixels are loaded, and only outWidth and outHeight are filled.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        float imgWidth = options.outWidth;
        float imgHeight = options.outHeight;

        float width = imgWidth;
        float height = imgHeight;

        // 开始压缩
        float imgRatio = imgWidth / imgHeight;
        float maxRatio = (float) maxWidth / (float) maxHeight;
        // Fits the image inside maxWidth by maxHeight while keeping its aspect ratio, e.g.
        // 4000x3000 into 720x1080: ratio 1.33 exceeds 0.67, so the target is 720x540; images
        // already inside the box keep their size.
        if (imgWidth > maxWidth || imgHeight > maxHeight) {

            if (imgRatio < maxRatio) {
                width = maxHeight * imgRatio;
                height = maxHeight;

            } else if (imgRatio > maxRatio) {
                height = maxWidth / imgRatio;
                width = maxWidth;

            } else {
                width = maxWidth;
                height = maxHeight;
            }
        }

        // BitmapFactory rounds the sample size down to a power of two, so 6 becomes 4 and a
        // 4000x3000 file decodes at about 1000x750 before exact scaling.
        options.inSampleSize = calculateInSampleSize(options, width, height);  // 设置缩放比例
        options.inJustDecodeBounds = false; /* Decode bitmap with inSampleSize set */

        try {
            bitmap = BitmapFactory.decodeFile(filePath, options);

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            bitmap = null;
        }
        // Returns null when decoding fails or runs out of memory.
        if (bitmap == null) return null;

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, true);

        // createScaledBitmap returns the same object when the size is unchanged, so the source is
        // recycled only if a copy was made.
        if (scaledBitmap != bitmap) {
            bitmap.recycle();
        }

        try {
            ExifInterface exif = new ExifInterface(filePath);

            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

            Matrix matrix = new Matrix();
            // EXIF values 6, 3 and 8 map to turns of 90, 180 and 270 degrees; any other value
            // leaves the identity matrix.
            if (orientation == 6) {
                matrix.postRotate(90);

            } else if (orientation == 3) {
                matrix.postRotate(180);

            } else if (orientation == 8) {
                matrix.postRotate(270);
            }
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true); // rotating bitmap
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] compressData = out.toByteArray();
        long length = compressData.length;
        // The check uses whole kilobytes: maxKb 200 accepts up to 205,823 bytes, since
        // 205,823/1024 is 200. Quality drops by 10 from 100, at most ten times, and the loop stops
        // at 0 even if the data is still too large.
        while (length / BYTES_PER_KB > maxKb) {
            out.reset();
            quality -= 10;
            if (quality < 0) {
                quality = 0;
            }
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            compressData = out.toByteArray();
            length = compressData.length;

            if (quality == 0) break;
        }
        scaledBitmap.recycle();

        String outFilePath = getCompressedFilePath(filePath);

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(outFilePath);
            BufferedOutputStream bos = new BufferedOutputStream(outputStream);
            // flush pushes the buffered bytes into the file stream before the finally block closes
            // it.
            bos.write(out.toByteArray());
            bos.flush();
            return outFilePath;
        } catch (FileNotFoundException e) {

        } catch (IOException e) {

        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when opening or writing the output file fails.
        return null;
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, float reqWidth, float reqHeight) {
        int inSampleSize = 1;
        final float height = options.outHeight;
        final float width = options.outWidth;

        if (width > reqWidth || height > reqHeight) {
            // Each ratio is rounded to the nearest integer and the smaller one is taken, e.g.
            // 4000/720 and 3000/540 both round to 6.
            final int widthRatio = Math.round(width / reqWidth);
            final int heightRatio = Math.round(height / reqHeight);
            inSampleSize = Math.min(widthRatio, heightRatio);
        }
        return inSampleSize;
    }

    /**
     * 异步压缩
     */
    public void compressImageAsync(final String sourcePath, final int compressWidth,
                                   final int compressHeight, final int compressKb,
                                   final Handler handler, final int what) {
        // The existence check uses the raw path, so this accepts only filesystem paths, not
        // content URIs; a null path (a picture with no file path) counts as missing.
        if (sourcePath == null || !new File(sourcePath).exists()) {
            NToast.showToast(appContext, "图片文件不存在，请重试");
            return;
        }

        // This toast is shown before the worker thread starts.
        NToast.showToast(appContext, "图片压缩处理中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String savePath = compressImage(sourcePath, compressWidth, compressHeight, compressKb);
                    Message msg = new Message();
                    msg.what = what;
                    // obj is the saved path, or null when compressImage failed; the Handler
                    // delivers the message on its own looper's thread.
                    msg.obj = savePath;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                }
            }
        }).start();

    }
}
