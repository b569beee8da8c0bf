package com.valtavan.androidclient.utils.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.eldetec.framework.network.utils.NLog;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helpers that read image bounds without allocating pixels, pick a BitmapFactory inSampleSize from
 * a Minimize target, and rescale decoded bitmaps.
 */
public class ImageProcessing {

    /**
     * Decodes the file twice: first bounds only, then pixels at a power-of-two sample size.
     * Returns null instead of throwing when either decode reports failure.
     */
    public static Bitmap getBitmap(String filePath, Minimize min){
        Bitmap bm = null;
        try{
            int sampleSize = getSampleSize(getDimensions(filePath), min , true);
            NLog.e("ImageProcessing","SampleSize:"+sampleSize);
            bm = getBitmap(filePath, sampleSize, Bitmap.Config.ARGB_8888);
        }catch (IOException e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * 按采样率从输入流解码图片
     *
     * @param is            图片输入流
     * @param sampleSize    采样率
     * @param bitmapConfig  图片配置
     * @return 解码后的图片
     * @throws java.io.IOException
     */
    public static Bitmap getBitmap(InputStream is, int sampleSize, Bitmap.Config bitmapConfig) throws IOException {
        BitmapFactory.Options options = getOptionsForSampling(sampleSize , bitmapConfig);
        // reset() only rewinds to a mark the caller already set; without a mark the stream is
        // decoded from its current position, and this method never calls mark itself.
        boolean supported = is.markSupported();
        if(supported){
            try {
                is.reset();
            } catch (IOException e) {
                // No mark was set; decode from the current position.
            }
        }
        Bitmap bm = BitmapFactory.decodeStream(is, null, options);
        // BitmapFactory leaves outWidth/outHeight at -1 when it cannot decode, so a negative size
        // is the failure signal even if bm is null.
        if(!checkDecode(options)){
            throw new IOException("Image decoding failed, using stream.");
        }
        return bm;
    }

    /**
     * 按采样率从文件解码图片
     *
     * @param imgPath       图片路径
     * @param sampleSize    采样率
     * @param bitmapConfig  图片配置
     * @return 解码后的图片
     * @throws java.io.IOException
     */
    public static Bitmap getBitmap(String imgPath, int sampleSize, Bitmap.Config bitmapConfig) throws IOException {
        BitmapFactory.Options options = getOptionsForSampling(sampleSize , bitmapConfig);
        Bitmap bm = BitmapFactory.decodeFile(imgPath, options);
        if(!checkDecode(options)){
            throw new IOException("Image decoding failed, using file path.");
        }
        return bm;
    }

    /**
     * 获取原始图片的宽与高
     *
     * @param is 图片流
     * @return 图片的宽，高
     * @throws java.io.IOException
     */
    public static Dimensions getDimensions(InputStream is) throws IOException {
        BitmapFactory.Options options = getOptionsForDimensions();
        // With inJustDecodeBounds this consumes stream bytes and returns no bitmap, so the caller
        // must reset or reopen the stream before decoding pixels.
        BitmapFactory.decodeStream(is, null, options);
        if(!checkDecode(options)){
            throw new IOException("Image decoding failed, using stream.");
        }
        return new Dimensions(options.outWidth, options.outHeight);
    }

    /**
     * 获取原始图片的宽与高
     *
     * @param imgPath 图片路径
     * @return 图片的宽，高
     * @throws java.io.IOException
     */
    public static Dimensions getDimensions(String imgPath) throws IOException {
        BitmapFactory.Options options = getOptionsForDimensions();
        BitmapFactory.decodeFile(imgPath, options);
        if(!checkDecode(options)){
            throw new IOException("Image decoding failed, using file path.");
        }
        return new Dimensions(options.outWidth, options.outHeight);
    }

    /**
     * Check if the decoding was successful
     *
     * @param options {@link BitmapFactory.Options}
     * @return true if successful decoding
     */
    private static boolean checkDecode(BitmapFactory.Options options){

        // Zero passes, so a decoder that reports a 0x0 size counts as success and later ratio math
        // may divide by zero.
        return options.outWidth >= 0 && options.outHeight >= 0;
    }

    /**
     * Resizes the {@link Bitmap} based on {@link Minimize}. It is recommended
     * to use {@link #getSampleSize(Dimensions, Minimize, boolean)} to get the
     * scaling factor and use {@link #getBitmap(String, int, Bitmap.Config)} to
     * get the resized small bitmap so it can be used directly to show in the
     * {@link android.widget.ImageView}
	 */
	public static Bitmap createMinimalBitmap(Bitmap bm, Minimize min){
        // Each branch keeps the aspect ratio by fixing one side to the limit and deriving the
        // other; images already within the limit keep their size.
        int scaledWidth, scaledHeight;
        switch(min.type){
            case WIDTH:
                if(bm.getWidth() > min.minWidth){
                    scaledWidth = min.minWidth;
                    scaledHeight = getScaledHeight(scaledWidth, bm);
                }else{
                    scaledWidth = bm.getWidth();
                    scaledHeight = bm.getHeight();
                }
                break;
            case HEIGHT:
                if(bm.getHeight() > min.minHeight){
                    scaledHeight = min.minHeight;
                    scaledWidth = getScaledWidth(scaledHeight, bm);
                }else{
                    scaledWidth = bm.getWidth();
                    scaledHeight = bm.getHeight();
                }
                break;
            case MAX:
            case BOTH:
                if(bm.getHeight() > bm.getWidth()){
                    // Uses minDim when set, otherwise the limit of the longer side. With MAX and
                    // a landscape image, minWidth is null and unboxing throws if minDim was never set.
                    int minDim = min.minDim != null ? min.minDim : min.minHeight;
                    if(bm.getHeight() > minDim ){
                        scaledHeight = minDim;
                        scaledWidth = getScaledWidth(scaledHeight, bm);
                    }else{
                        scaledWidth = bm.getWidth();
                        scaledHeight = bm.getHeight();
                    }
                }else{
                    int minDim = min.minDim != null ? min.minDim : min.minWidth;
                    if(bm.getWidth() > minDim){
                        scaledWidth = minDim;
                        scaledHeight = getScaledHeight(scaledWidth, bm);
                    }else{
                        scaledWidth = bm.getWidth();
                        scaledHeight = bm.getHeight();
                    }
                }
                break;
            default:
                scaledWidth = bm.getWidth();
                scaledHeight = bm.getHeight();
                break;
        }
        // Returns a new scaled bitmap; the input bitmap is not recycled here.
        return Bitmap.createScaledBitmap(bm, scaledWidth, scaledHeight, true);
    }

    /**
     * Scales the width based on the height ratio.
     */
    public static int getScaledWidth(int scaledHeight, Bitmap bm){
        // Truncates toward zero, e.g. a 1000x600 bitmap scaled to height 100 gives width
        // (1000/600)*100 = 166.
        return (int) ((((double)bm.getWidth())/((double)bm.getHeight())) * scaledHeight);
    }

    /**
     * Scales the height based on the width ratio.
     */
    public static int getScaledHeight(int scaledWidth, Bitmap bm){
        // Truncates, e.g. a 600x1000 bitmap scaled to width 100 gives height 166; a zero-width
        // bitmap gives Infinity, cast to Integer.MAX_VALUE.
        return (int) ((((double)bm.getHeight())/((double)bm.getWidth())) * scaledWidth);
    }

    /**
     * Stores the dimensions of the original image
     */
    public static class Dimensions {
        int width;
        int height;

        public Dimensions(int width, int height){
            this.width = width;
            this.height = height;
        }

        public String toString(){
            return width+" x " + height;
        }
    }

    /**
     * Stores the minimize type along with the values. If type == WIDTH, then
     * minWidth value is used and if type == HEIGHT, then {@link #minHeight} is
     * used and if type == BOTH, then both minWidth and minHeight are used and
     * if type == MAX, then {@link #minDim} is used to get the maximum of
     * selected length.
     */
    public static class Minimize {
        /**
         * Minimize fields are Integer; any field not set for the chosen type stays null and
         * unboxes with an exception where it is read as int.
         */
        public enum Type {WIDTH, HEIGHT, BOTH, MAX}

        Type type;
        Integer minWidth;
        Integer minHeight;
        Integer minDim;

        public Minimize(int minWidth, int minHeight){
            this.type = Type.BOTH;
            this.minWidth = minWidth;
            this.minHeight = minHeight;
        }

        public Minimize(int length, Type type){
            this.type = type;
            switch(type){
                case BOTH:
                    minWidth = length;
                    minHeight = length;
                    break;
                case HEIGHT:
                    minHeight = length;
                    break;
                case MAX:
                    minDim = length;
                    break;
                case WIDTH:
                    minWidth = length;
                    break;
            }
        }
    }


    /**
     * Calculate the proper scaling factor for the image based on the
     * {@link Minimize} and the {@link Dimensions} of the original bitmap
     * image.
     * 
     * <p/>
     * This method is used when sampling the image by loading really
     * small bitmap image instead of full resolution original image.
     * 
     * @param dim {@link Dimensions} of the original image
     * @param min {@link Minimize} size of the image
     * @param powerOf2Scale a boolean indicating if only multiples of two
     *          must be considered as scaling factors
     * @return a scaling factor or a sample size for
     *          {@link BitmapFactory.Options#inSampleSize}
     */
    public static int getSampleSize(Dimensions dim, Minimize min,boolean powerOf2Scale){
        int sampleSize;
        switch(min.type){
            case WIDTH:
                sampleSize = getMaxSampleSize(dim.width, min.minWidth, powerOf2Scale);
                break;
            case HEIGHT:
                sampleSize = getMaxSampleSize(dim.height, min.minHeight, powerOf2Scale);
                break;
            case BOTH:
                int ss1 = getMaxSampleSize(dim.width, min.minWidth, powerOf2Scale);
                int ss2 = getMaxSampleSize(dim.height, min.minHeight, powerOf2Scale);
                // Takes the smaller sample size so neither side drops below its minimum.
                sampleSize = ss1 >= ss2 ? ss2 : ss1;
                break;
            case MAX:
                // MAX samples by the longer side; a square image uses height.
                if(dim.width > dim.height){
                    sampleSize = getMaxSampleSize(dim.width, min.minDim, powerOf2Scale);
                }else{
                    sampleSize = getMaxSampleSize(dim.height, min.minDim, powerOf2Scale);
                }
                break;
            default:
                sampleSize = 1;
        }
        return sampleSize;
    }

    /**
     * Calculates the maximum sample size for the given image length size and
     * the minimized length size. It also makes sure that the scaling factor is
     * either one or a multiple of two when requested.
     * @param length length of the image to be scaled
     * @param minLength length of the image to be scaled to
     * @param powerOf2Scale a boolean indicating if only multiples of two
     *            must be considered as scaling factors
     * @return sample size for scaling
     */
    public static int getMaxSampleSize(int length, int minLength, boolean powerOf2Scale){
        // Steps by 2 when powerOf2Scale is set, which yields even numbers (2, 4, 6, ...), not only
        // powers of two.
        int sampleSize = 0, round = powerOf2Scale ? 2 : 1;
        // Stops at the largest step whose sampled length stays at or above minLength, e.g. length
        // 1000, minLength 300, step 2: 1000/4=250 is too small, so 2 is returned. Integer division
        // truncates.
        while(minLength < (length / (sampleSize + round))){
            sampleSize += round;
        }
        // Falls back to 1 when even the first step would undershoot, since inSampleSize below 1
        // means no subsampling.
        if(sampleSize == 0){
            sampleSize = 1;
        }
        return sampleSize;
    }

    /**
     * Estimates the memory occupied by a bitmap of the given size based on
     * its color density. ARGB_8888 uses 4 bytes per pixel, ARGB_4444 and
     * RGB_565 use 2; for any other {@link Bitmap.Config} the pixel count
     * itself is returned.
     * 
     * Use {@link Bitmap#getByteCount()} or {@link Bitmap#getRowBytes()} for
     * checking the memory consumed.
     * @param width width of the image
     * @param height height of the image
     * @param config Bitmap configuration
     * @return estimated byte count of the {@link Bitmap}
     */
    public static long estimateBitmapBytes(int width, int height, Bitmap.Config config){
        // width*height is computed in int before widening, so very large sizes overflow before the
        // multiply by 4.
        long bytes = (width * height);
        switch(config){
            case ARGB_4444:
                bytes *= 2;
                break;
            case ARGB_8888:
                bytes *= 4;
                break;
            case RGB_565:
                bytes *= 2;
                break;
            default:
                break;
        }
        return bytes;
    }

    /**
     * Options used to load bitmap in memory for getting only dimensions.
     * <p/>
     * {@link BitmapFactory.Options#inJustDecodeBounds} is set to avoid allocating memory
     * for pixels.
     * @return options for dimensions
     */
    private static BitmapFactory.Options getOptionsForDimensions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        return options;
    }

    /**
     * Options used to load bitmap in memory for sampling the bitmap image. Dither
     * is disabled and {@link BitmapFactory.Options#inJustDecodeBounds} is set to false.
     * <p/>
     * Also the scaling is disabled so that bitmap is not auto scaled when sampling
     * based on a screen density and screen with.
     * @param scale sample size to scale
     * @param refBitmapConfig Bitmap configuration
     * @return options for loading a sampled bitmap image
     */
    private static BitmapFactory.Options getOptionsForSampling(int scale, Bitmap.Config refBitmapConfig) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inSampleSize = scale;
        // Without inScaled=false, resources could also be density-scaled, which would compound
        // with inSampleSize.
        options.inScaled = false;
        options.inPreferredConfig = refBitmapConfig;
        return options;
    }

    public static Bitmap getBitmap1(InputStream is, Bitmap.Config bitmapConfig) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;  //set true to get w & h only
        options.inDither = false;
        // Bounds pass consumes the stream, so the stream is buffered and marked here and rewound
        // before the second decodeStream.
        is = new BufferedInputStream(is);
        is.mark(Integer.MAX_VALUE);
        BitmapFactory.decodeStream(is, null, options);
        is.reset();
        // Fixed target of 96x80.
        int sampleSize = calculateInSampleSize(options, 96, 80);
        options.inSampleSize = sampleSize;
        options.inScaled = false;
        options.inPreferredConfig = bitmapConfig;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeStream(is, null, options);
    }

    /**
     * 根据图片的 宽、高和指定的宽、高计算需要压缩的比例
     *
     * @param options
     *            图片选项
     * @param reqWidth
     *            指定宽
     * @param reqHeight
     *            指定高
     * @return 压缩比例
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Ratios are rounded, e.g. 250/96 = 2.6 gives 3, so the result may undershoot the
        // requested size.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值
            inSampleSize = (heightRatio < widthRatio) ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

}
