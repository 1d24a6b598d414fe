/*
 * Static helpers that turn image sources into Android Bitmaps or put them into ImageViews. The
 * Bitmap helpers decode Base64 text, raw resources or files. They fit an image into a target box
 * by uniform scaling, mask it to a round shape and write it to disk; each save method chains
 * decode, scale and compress in that order. The loader methods share one dispatch on the source
 * string. An empty or null string shows a per-method default image, a "res:" prefix carries a
 * numeric resource id, an http or https prefix goes to Glide as a URL, and anything else is read
 * as a local file. A ".gif" suffix chooses animated loading.
 */
package com.quavovik.electronic.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Base64;
import android.util.LruCache;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jieli.component.utils.FileUtil;
import com.jieli.component.utils.ValueUtil;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.GlideCircleTransform;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片加载帮助类
 */
public class ImageUtils {
    private LruCache<String, Bitmap> mMemoryCache;
    private int cacheSize;

   // 对象转回
    public static Bitmap base64ToBitmap(String base64Data){
        // Base64.decode throws IllegalArgumentException on malformed text, while
        // BitmapFactory.decodeByteArray returns null when the decoded bytes are not a decodable
        // image, so callers must handle both outcomes.
        byte[] bytes = Base64.decode(base64Data,Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes,0,bytes.length);
    }

    /**
     * Decodes a resource at the pixel size stored in its file rather than scaled to the screen
     * density, so a 48x48 file in any density folder decodes to 48x48 pixels.
     */
    public static Bitmap getBitmap(Context mContext, int imageId) {
        Resources mResources;
        Bitmap bitmap;
        mResources = mContext.getResources();
            /** 可以是自己计算的大小，也可以是从资源文件中直接拿到的Density */
        BitmapFactory.Options opt = new BitmapFactory.Options();
        TypedValue value = new TypedValue();
        try {
            // Opening the raw resource with a TypedValue fills in the density of the folder the
            // file came from. The stream is closed at once because only that metadata is needed,
            // and if this fails the TypedValue keeps its default density.
            mResources.openRawResource(imageId, value).close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        opt.inTargetDensity = value.density;
        // With inScaled false BitmapFactory skips density scaling entirely, which is what keeps
        // the decoded size equal to the stored size.
        opt.inScaled = false;
        bitmap = BitmapFactory.decodeResource(mResources, imageId, opt);
        return bitmap;

    }

    /**
     * 创建指定大小比例的Bitmap
     *
     * @param path       图片地址
     * @param desWidth  指定的宽度
     * @param desHeight 指定的高度
     * @return 指定大小比例的Bitmap
     */
    public static Bitmap createScaleBitmap(String path, int desWidth, int desHeight) {
        // The whole file is decoded at full resolution before scaling; a missing or undecodable
        // file gives null and ends the method.
        Bitmap srcBitmap = BitmapFactory.decodeFile(path);
        if (srcBitmap == null) return null;
        int bitmapWidth = srcBitmap.getWidth();
        int bitmapHeight = srcBitmap.getHeight();
        // When the decoded size already matches the target, the decoded bitmap itself is returned
        // and no new canvas is drawn.
        if (bitmapWidth == desWidth && bitmapHeight == desHeight) return srcBitmap;

        float sx = (desWidth * 1.0f) / bitmapWidth;
        float sy = (desHeight * 1.0f) / bitmapHeight;
        // Taking the smaller factor keeps the aspect ratio and fits the whole picture inside the
        // box: a 200x100 source into 100x100 gives sx 0.5 and sy 1.0, so scale is 0.5 and the
        // picture becomes 100x50.
        float scale = Math.min(sx, sy);

        Matrix matrix = new Matrix();
        // Scaling about the origin pins the picture to the top-left corner, and the rest of the
        // new ARGB_8888 bitmap stays transparent, such as the bottom 50 rows in the 200x100
        // example.
        matrix.postScale(scale, scale, 0, 0);
        Bitmap bitmap = Bitmap.createBitmap(desWidth, desHeight, Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The draw filter turns on anti-aliasing and bitmap filtering for every draw on this
        // canvas, so the scaled picture is smoothed rather than sampled pixel by pixel.
        PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(drawFilter);
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(srcBitmap, matrix, paint);
        return bitmap;
    }

    /**
     * 圆形图片
     *
     * @param srcBitmap
     * @param desWidth
     * @param desHeight
     * @return
     */
    public static Bitmap createScaleBitmap(Bitmap srcBitmap, int desWidth, int desHeight) {
        // Does the same fit-inside scaling as the path overload, then strokes a black ring over
        // the result. The early return on a matching size hands back the source unchanged, so no
        // ring is drawn in that case.
        if (srcBitmap == null) return null;


        int bitmapWidth = srcBitmap.getWidth();
        int bitmapHeight = srcBitmap.getHeight();
        if (bitmapWidth == desWidth && bitmapHeight == desHeight) return srcBitmap;

        float sx = (desWidth * 1.0f) / bitmapWidth;
        float sy = (desHeight * 1.0f) / bitmapHeight;
        float scale = Math.min(sx, sy);

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale, 0, 0);
        Bitmap bitmap = Bitmap.createBitmap(desWidth, desHeight, Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(drawFilter);
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(srcBitmap, matrix, paint);

        Paint finePaint = new Paint();
        finePaint.setAntiAlias(true);
        finePaint.setDither(true);
        finePaint.setColor(Color.BLACK);
        finePaint.setStyle(Style.STROKE);
        finePaint.setStrokeWidth(10.0f);
        // The 10-pixel stroke is centred on the circle path. For a 100x100 target the centre is
        // (50,50) and r is 48, so the ring spans radii 43 to 53 and its outer 3 pixels fall
        // outside the bitmap. The radius comes from desWidth alone, so a non-square target gets a
        // circle sized by its width.
        int cx, xy, r;
        cx = desWidth/2;
        xy = desHeight/2;
        r = desWidth/2-2;
        canvas.drawCircle(cx, xy, r, finePaint);
        return bitmap;
    }


    /**
     * 创建指定大小比例的圆形Bitmap
     *
     * @param path      图片地址
     * @param desWidth 指定的宽度
     * @param desHeight 指定的高度
     * @return 指定大小比例的圆形Bitmap
     */
    public static Bitmap createCircleScaleBitmap(String path, int desWidth, int desHeight) {
        // Masks at source resolution first and scales afterwards. The masked bitmap goes through
        // the Bitmap overload of createScaleBitmap, so it gains the black ring unless the source
        // already has the target size.
        Bitmap srcBitmap = BitmapFactory.decodeFile(path);
        if (srcBitmap == null) return null;
        Bitmap circleBitmap = createCircleBitmap(srcBitmap);
        if (circleBitmap == null) return null;
        return createScaleBitmap(circleBitmap, desWidth, desHeight);
    }

    /**
     * 创建圆形Bitmap
     *
     * @param srcBitmap 原本的Bitmap
     * @return 圆形Bitmap
     */
    public static Bitmap createCircleBitmap(Bitmap srcBitmap) {
        if (srcBitmap == null) return null;

        // The output keeps the source dimensions; only the pixels outside the rounded shape become
        // transparent.
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        //去掉锯齿
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(drawFilter);
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        // The corner radius is half the shorter side, which gives a full circle only for square
        // input. A 200x100 source gets radius 50 and becomes a capsule with round ends.
        int round = Math.min(width, height) / 2;
        canvas.drawRoundRect(rectF, round, round, paint);
        // The mask is drawn first with the paint's default opaque colour. SRC_IN is set only
        // afterwards, so the next draw keeps source pixels where the mask has alpha and drops the
        // rest. Setting it before the mask would leave an empty destination to mask against.
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        // Source and destination rects both cover the full bitmap, so this draw copies pixels one
        // to one without scaling.
        canvas.drawBitmap(srcBitmap, rect, rectF, paint);
        return bitmap;
    }

    /**
     * 保存指定比例的Bitmap，比例是desWidth:desHeight
     *
     * @param path      图片地址
     * @param desWidth 宽度参数
     * @param desHeight 高度参数
     * @param quality 质量
     * @return 保存后的图片地址
     */
    public static String saveScaleBitmap(String path, int desWidth, int desHeight, int quality) {
        // Reads and writes the same path, so on success the scaled image sits where the source was
        // read from. A null result means either decoding or writing failed.
        Bitmap bitmap = createScaleBitmap(path, desWidth, desHeight);
        if (bitmap == null) return null;
        boolean result = FileUtil.bitmapToFile(bitmap, path, quality);
        return result ? path : null;
    }

    /**
     * 保存指定比例的Bitmap，比例是desWidth:desHeight
     *
     * @param srcPath   源文件
     * @param desPath   目标文件
     * @param desWidth 宽度参数
     * @param desHeight 高度参数
     * @param quality 质量
     * @return 保存后的图片地址
     */
    public static String saveScaleBitmapPng(String srcPath, String desPath, int desWidth, int desHeight, int quality) {
        // srcPath and desPath may differ here. The transparent margins left by fit-inside scaling
        // survive because PNG keeps the alpha channel.
        Bitmap bitmap = createScaleBitmap(srcPath, desWidth, desHeight);
        if (bitmap == null) return null;
        boolean result = bitmapToPngFile(bitmap, desPath, quality);
        return result ? desPath : null;
    }


    /**
     * 保存指定比例的Bitmap，比例是desWidth:desHeight
     *
     * @param srcPath   源文件
     * @param desPath   目标文件
     * @param desWidth 宽度参数
     * @param desHeight 高度参数
     * @param quality 质量
     * @return 保存后的图片地址
     */
    public static String saveCircleScaleBitmapPng(String srcPath, String desPath, int desWidth, int desHeight, int quality) {
        // The circle mask, scaling and ring all come from createCircleScaleBitmap. PNG output
        // keeps the transparent area outside the circle.
        Bitmap bitmap = createCircleScaleBitmap(srcPath, desWidth, desHeight);
        if (bitmap == null) return null;
        boolean result = bitmapToPngFile(bitmap, desPath, quality);
        return result ? desPath : null;
    }

    /**
     * Bitmap转File
     *
     * @param bitmap       目标Bitmap
     * @param outputPath 保存路径
     * @param quality   质量
     * @return 是否保存成功
     */
    public static boolean bitmapToPngFile(Bitmap bitmap, String outputPath, int quality) {
        // A null bitmap or an empty or null path returns false without touching the disk.
        if (bitmap == null || TextUtils.isEmpty(outputPath)) return false;
        FileOutputStream out = null;
        boolean ret;
        try {
            // FileOutputStream creates or truncates the file. A missing directory throws
            // FileNotFoundException, which is an IOException, so it is caught here and the result
            // becomes false.
            out = new FileOutputStream(outputPath);
            // For PNG, Bitmap.compress ignores the quality value because the format is lossless.
            ret = bitmap.compress(CompressFormat.PNG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            ret = false;
        } finally {
            // Flush and close run whether or not compress succeeded. An exception here is only
            // printed and does not change the value that is returned.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    //图片加载框架
    public static void setImageViewAvatar(Context mContext, ImageView mImageView, String str) {
        // The null check comes first, so no Glide request is built for a missing view or context.
        if (mImageView == null || mContext == null) return;
           if (!TextUtils.isEmpty(str)) {
            boolean isGif = false;
            // The suffix test is case-sensitive, so a name ending in ".GIF" takes the still-image
            // path.
            if (str.endsWith(".gif")) {
                isGif = true;
            }
            boolean loadSuccess = false;
            if (str.startsWith("res:")) {
                String strResId = str.substring("res:".length());
                if (TextUtils.isDigitsOnly(strResId)) {
                    int resId = 0;
                    try {
                        // parseInt and setImageResource share one try. A digit string beyond int
                        // range, such as 99999999999, throws NumberFormatException and leaves
                        // loadSuccess false.
                        resId = Integer.parseInt(strResId);
                        mImageView.setImageResource(resId);
                        loadSuccess = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // This is reached with loadSuccess false when the text after "res:" is not a
                // valid number.
                if (!loadSuccess) {
                    mImageView.setImageResource(R.mipmap.ic_avatar);
                }
            } else if (str.startsWith("http://") || str.startsWith("https://")) {
                if (isGif) {
                    // GIFs cache only the decoded resource and are not circle-cropped. Both kinds
                    // ask for a 108dp square, converted to pixels by ValueUtil.dp2px, and show the
                    // default avatar while loading and on error.
                    Glide.with(mContext).asGif().load(str).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .override(ValueUtil.dp2px(mContext,108),ValueUtil.dp2px(mContext,108)).placeholder(R.mipmap.ic_avatar).error(R.mipmap.ic_avatar).into(mImageView);
                } else {
                    // Still images cache both the fetched data and the transformed result, and
                    // GlideCircleTransform crops them.
                    Glide.with(mContext).asBitmap().load(str).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(ValueUtil.dp2px(mContext,108),ValueUtil.dp2px(mContext,108))
                            .placeholder(R.mipmap.ic_avatar).error(R.mipmap.ic_avatar)
                            .transform(new GlideCircleTransform(mContext))
                            .into(mImageView);
                }
            } else {
                if (isGif) {
                    Glide.with(mContext).asGif().load(new File(str)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .override(ValueUtil.dp2px(mContext,108),ValueUtil.dp2px(mContext,108))
                            .placeholder(R.mipmap.ic_avatar).error(R.mipmap.ic_avatar).into(mImageView);
                } else {
                    Glide.with(mContext).asBitmap().load(new File(str)).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(ValueUtil.dp2px(mContext,108),ValueUtil.dp2px(mContext,108))
                            .placeholder(R.mipmap.ic_avatar).error(R.mipmap.ic_avatar).transform(new GlideCircleTransform(mContext)).into(mImageView);
                }
            }
        } else {
            // TextUtils.isEmpty treats null as empty, so both null and "" reach this default.
            mImageView.setImageResource(R.mipmap.ic_avatar);
        }
    }

    //图片加载框架
    public static void setImageViewPetLevel(Context mContext, ImageView mImageView, String str) {
        // Uses the same dispatch as the avatar loader, but with the level icon as default and no
        // circle crop on still images.
        if (mImageView == null || mContext == null) return;
        if (!TextUtils.isEmpty(str)) {
            boolean isGif = false;
            if (str.endsWith(".gif")) {
                isGif = true;
            }
            boolean loadSuccess = false;
            if (str.startsWith("res:")) {
                String strResId = str.substring("res:".length());
                // Here loadSuccess is set as soon as the digit test passes. The level fallback
                // below is reached only when the text after "res:" is not all digits.
                if (TextUtils.isDigitsOnly(strResId)) {
                    int resId = 0;
                    try {
                        resId = Integer.parseInt(strResId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mImageView.setImageResource(resId);
                    loadSuccess = true;
                }
                if (!loadSuccess) {
                    mImageView.setImageResource(R.mipmap.ic_level_01);
                }
            } else if (str.startsWith("http://") || str.startsWith("https://")) {
                if (isGif) {
                    Glide.with(mContext).asGif().load(str).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .override(ValueUtil.dp2px(mContext,108),ValueUtil.dp2px(mContext,108)).placeholder(R.mipmap.ic_level_01).error(R.mipmap.ic_level_01).into(mImageView);
                } else {
                    Glide.with(mContext).asBitmap().load(str).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(ValueUtil.dp2px(mContext,108),ValueUtil.dp2px(mContext,108))
                            .placeholder(R.mipmap.ic_level_01).error(R.mipmap.ic_level_01).into(mImageView);
                }
            } else {
                if (isGif) {
                    Glide.with(mContext).asGif().load(new File(str)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .override(ValueUtil.dp2px(mContext,108),ValueUtil.dp2px(mContext,108))
                            .placeholder(R.mipmap.ic_level_01).error(R.mipmap.ic_level_01).into(mImageView);
                } else {
                    Glide.with(mContext).asBitmap().load(new File(str)).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(ValueUtil.dp2px(mContext,108),ValueUtil.dp2px(mContext,108))
                            .placeholder(R.mipmap.ic_level_01).error(R.mipmap.ic_level_01).into(mImageView);
                }
            }
        } else {
            mImageView.setImageResource(R.mipmap.ic_level_01);
        }
    }

    public static void setImageViewTitle(Context mContext, ImageView mImageView, String str) {
        if (mImageView == null || mContext == null) return;
       RequestOptions requestOptions = new RequestOptions();
        // RoundedCorners(10) rounds each corner with a 10-pixel radius, applied after Glide has
        // fitted the image to its target size.
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));

        // This loader has no placeholder, error image or else branch. An empty string, or "res:"
        // text that is not all digits, leaves the view showing whatever it had before.
        if (!TextUtils.isEmpty(str)) {
            boolean isGif = false;
            if (str.endsWith(".gif")) {
                isGif = true;
            }
            if (str.startsWith("res:")) {
                String strResId = str.substring("res:".length());
                if (TextUtils.isDigitsOnly(strResId)) {
                    int resId = 0;
                    try {
                        resId = Integer.parseInt(strResId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mImageView.setImageResource(resId);
                }
            } else if (str.startsWith("http://") || str.startsWith("https://")) {
                // Without a size override, Glide sizes each load to the view's measured
                // dimensions.
                if (isGif) {
                    Glide.with(mContext).asGif().load(str).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mImageView);
                } else {
                    Glide.with(mContext).asBitmap().load(str).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mImageView);
                }
            } else {
                if (isGif) {
                    Glide.with(mContext).asGif().load(new File(str)).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mImageView);
                } else {
                    Glide.with(mContext).asBitmap().load(new File(str)).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mImageView);
                }
            }
        }
    }

    public static void setImageViewPet(Context mContext, ImageView mImageView, String str) {
        // A rounded-corner loader that shows the yellow egg for empty input and for "res:" text
        // that is not all digits.
        if (mImageView == null || mContext == null) return;

        RequestOptions requestOptions = new RequestOptions();
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));

        if (!TextUtils.isEmpty(str)) {
            boolean isGif = false;
            if (str.endsWith(".gif")) {
                isGif = true;
            }

            boolean loadSuccess = false;
            if (str.startsWith("res:")) {
                String strResId = str.substring("res:".length());
                if (TextUtils.isDigitsOnly(strResId)) {
                    int resId = 0;
                    try {
                        resId = Integer.parseInt(strResId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mImageView.setImageResource(resId);
                    loadSuccess = true;
                }
                if (!loadSuccess) {
                    mImageView.setImageResource(R.mipmap.egg_yellow);
                }
            } else if (str.startsWith("http://") || str.startsWith("https://")) {
                if (isGif) {
                    // URL GIFs load at their original pixel size, while URL still images are
                    // limited to a 108dp box.
                    Glide.with(mContext).asGif().load(str).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL)
                             .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(mImageView);
                } else {
                    Glide.with(mContext).asBitmap().load(str).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL
                            ).override(ValueUtil.dp2px(mContext,108),ValueUtil.dp2px(mContext,108))
                    .into(mImageView);
                }
            } else {
                if (isGif) {
                    Glide.with(mContext).asGif().load(new File(str)).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(ValueUtil.dp2px(mContext,108),ValueUtil.dp2px(mContext,108))
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(mImageView);
                } else {
                    Glide.with(mContext).load(str).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(mImageView);
                }
            }
        } else {
            mImageView.setImageResource(R.mipmap.egg_yellow);
        }
    }

    public static void setImageViewPetBg(Context mContext, ImageView mImageView, String str) {
        // A background loader. Every Glide branch keeps the original pixel size, applies 10-pixel
        // rounded corners and uses bg_pet as placeholder, error image and default.
        if (mImageView == null || mContext == null) return;

        RequestOptions requestOptions = new RequestOptions();
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));

        if (!TextUtils.isEmpty(str)) {
            boolean isGif = str.endsWith(".gif");

            boolean loadSuccess = false;
            if (str.startsWith("res:")) {
                String strResId = str.substring("res:".length());
                if (TextUtils.isDigitsOnly(strResId)) {
                    int resId = 0;
                    try {
                        resId = Integer.parseInt(strResId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mImageView.setImageResource(resId);
                    loadSuccess = true;
                }
                if (!loadSuccess) {
                    mImageView.setImageResource(R.mipmap.bg_pet);
                }
            } else if (str.startsWith("http://") || str.startsWith("https://")) {

                if (isGif) {
                    // URL loads run at high priority and skip the memory cache, so each call reads
                    // again from the disk cache or the network. Local-file loads below still use
                    // the memory cache.
                    Glide.with(mContext).asGif().load(str).apply(requestOptions)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .skipMemoryCache(true)
                            .placeholder(R.mipmap.bg_pet).error(R.mipmap.bg_pet).into(mImageView);
                } else {
                    Glide.with(mContext).load(str).apply(requestOptions)
                            .priority(Priority.HIGH)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .placeholder(R.mipmap.bg_pet).error(R.mipmap.bg_pet).into(mImageView);

                }
            } else {

                if (isGif) {
                    Glide.with(mContext).asGif().load(new File(str)).apply(requestOptions) .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .placeholder(R.mipmap.bg_pet).error(R.mipmap.bg_pet).into(mImageView);
                } else {
                    Glide.with(mContext).asBitmap().load(new File(str)).apply(requestOptions) .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .placeholder(R.mipmap.bg_pet).error(R.mipmap.bg_pet).into(mImageView);
                }
            }
        } else {
            mImageView.setImageResource(R.mipmap.bg_pet);
        }
    }

    public static void setImageViewWatch(Context mContext, ImageView mImageView, String str) {
        // Works like the avatar loader, except that the default is a drawable rather than a mipmap
        // and the circle transform is applied to GIF requests as well.
        if (mImageView == null || mContext == null) return;
        if (!TextUtils.isEmpty(str)) {
            boolean isGif = false;
            if (str.endsWith(".gif")) {
                isGif = true;
            }
            boolean loadSuccess = false;
            if (str.startsWith("res:")) {
                String strResId = str.substring("res:".length());
                // As in the level loader, loadSuccess is set once the digit test passes, so the
                // watch fallback is reached only for text that is not all digits.
                if (TextUtils.isDigitsOnly(strResId)) {
                    int resId = 0;
                    try {
                        resId = Integer.parseInt(strResId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mImageView.setImageResource(resId);
                    loadSuccess = true;
                }
                if (!loadSuccess) {
                    mImageView.setImageResource(R.drawable.ic_watch_6);
                }
            } else if (str.startsWith("http://") || str.startsWith("https://")) {
                if (isGif) {
                    Glide.with(mContext).asGif().load(str).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .override(ValueUtil.dp2px(mContext,108),ValueUtil.dp2px(mContext,108)).placeholder(R.drawable.ic_watch_6).error(R.drawable.ic_watch_6).transform(new GlideCircleTransform(mContext)).into(mImageView);
                } else {
                    Glide.with(mContext).asBitmap().load(str).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(ValueUtil.dp2px(mContext,108),ValueUtil.dp2px(mContext,108))
                            .placeholder(R.drawable.ic_watch_6).error(R.drawable.ic_watch_6)
                            .transform(new GlideCircleTransform(mContext))
                            .into(mImageView);
                }
            } else {
                if (isGif) {
                    Glide.with(mContext).asGif().load(new File(str)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .override(ValueUtil.dp2px(mContext,108),ValueUtil.dp2px(mContext,108))
                            .placeholder(R.drawable.ic_watch_6).error(R.drawable.ic_watch_6).transform(new GlideCircleTransform(mContext)).into(mImageView);
                } else {
                    Glide.with(mContext).asBitmap().load(new File(str)).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(ValueUtil.dp2px(mContext,108),ValueUtil.dp2px(mContext,108))
                            .placeholder(R.drawable.ic_watch_6).error(R.drawable.ic_watch_6).transform(new GlideCircleTransform(mContext)).into(mImageView);
                }
            }
        } else {
            // Null or empty input shows the default watch drawable directly, without a Glide
            // request.
            mImageView.setImageResource(R.drawable.ic_watch_6);
        }
    }

}
