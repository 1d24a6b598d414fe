/*
 * Surface view that draws one drawable resource, stretched to a given width and height, when its
 * surface is created. setData stores the size and resource id and registers the holder callback.
 * Drawing happens only inside surfaceCreated, so setData has to run before the surface exists.
 * Nothing is redrawn on size changes or later.
 */
package com.quavovik.electronic.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.quavovik.electronic.R;

public class ImageSurface extends SurfaceView {
  private static final String TAG = "ImageSurface";

  /**
   * Target height and width in pixels; they are the numerators of the scale factors used in
   * surfaceCreated.
   */
  float h;
  float w;

  int resId;
  private SurfaceHolder surfaceHolder;

  private android.view.SurfaceHolder.Callback callback = new android.view.SurfaceHolder.Callback() {
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
      // 声明包含图片信息的对象
      BitmapFactory.Options opt3 = new BitmapFactory.Options();
      // 通过解码资源文件，将有关信息填入opt3中
      BitmapFactory.decodeResource(getResources(), resId, opt3);
      opt3.inJustDecodeBounds = true;
      // 图片的宽高，用于计算缩放比
      float opth = opt3.outHeight;
      // The first decode fills outWidth and outHeight with the same density-scaled size as the
      // bitmap decoded below, so the matrix maps it exactly onto w by h.
      float optw = opt3.outWidth;
      System.out.println("图片的高" + opth);
      System.out.println("屏幕的高" + h);
      Canvas canvas = holder.lockCanvas();// 获取画布对象
      // 设置抗锯齿
      canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
          Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
      // Example: a 960px-tall bitmap with h of 1920 gets a y scale of 2.0.
      Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
      // 计算图片的缩放倍数
      Matrix matrix = new Matrix();
      // The scale comes from the drawn image's size. Example: w 1080 over a 540px width gives an x scale of
      // 2.0.
      matrix.setScale(w / optw, h / opth);

      // A null paint is fine here because anti-aliasing and bitmap filtering come from the draw
      // filter on the canvas.
      canvas.drawBitmap(bitmap, matrix, null);

      //解锁并更新画布
      holder.unlockCanvasAndPost(canvas);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
  };

  /**
   * Each call adds the callback again, so calling it twice draws the image twice on the next
   * surface creation.
   */
  public void setData(float hight, float width, int mResId) {
    h = hight;
    w = width;
    resId = mResId;
    surfaceHolder = getHolder();
      surfaceHolder.addCallback(callback);
  }


  public ImageSurface(Context context) {
    this(context, null);
  }

  public ImageSurface(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * No callback is registered here; a view that never gets setData shows an empty surface.
   */
  public ImageSurface(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
