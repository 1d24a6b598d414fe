// Stand-in for BannerViewPager (com.zhpan.bannerview), written for this app: only what it calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Collections;
import java.util.List;

/**
 * A horizontal ViewPager2 over the adapter's pages with a row of indicator dots at the bottom.
 * With auto-play on (the default) it moves to the next page every 3 seconds, back to the first
 * after the last, pausing while touched, while detached, and while a registered lifecycle is
 * paused. The neighbouring pages can peek in by the reveal width, with a margin between pages,
 * and page style 8 shrinks them to the given page scale.
 */
public class BannerViewPager<T> extends FrameLayout {

    /** Page style whose neighbouring pages are drawn smaller, at the page scale. */
    private static final int MULTI_PAGE_SCALE = 8;
    private static final long INTERVAL = 3000;

    private final ViewPager2 pager;
    private final IndicatorView indicator;
    private BaseBannerAdapter<T> adapter;
    private boolean autoPlay = true;
    private boolean resumed = true;
    private int pageStyle;
    private float pageScale = 1f;
    private int pageMargin;
    private int revealWidth;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            int count = pageCount();
            if (count > 1) {
                int next = (pager.getCurrentItem() + 1) % count;
                // The library loops by default over a practically endless page range, so it
                // scrolls forward from the last page to the first. This stub instead jumps back to
                // page 0 without animation.
                pager.setCurrentItem(next, next != 0);
            }
            startLoop();
        }
    };

    private final DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            resumed = true;
            startLoop();
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            resumed = false;
            stopLoop();
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            resumed = false;
            stopLoop();
            owner.getLifecycle().removeObserver(this);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new IndicatorView(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(indicator, indicatorParams);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrent(position);
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        return this;
    }

    /** Shows the given items as pages, starting at the first. */
    public void create(List<? extends T> data) {
        if (adapter == null) {
            throw new IllegalStateException("setAdapter must be called before create");
        }
        adapter.setData(data);
        pager.setCurrentItem(0, false);
        indicator.setCount(pageCount());
        indicator.setCurrent(0);
        startLoop();
    }

    /** The items shown, in page order. */
    public List<T> getData() {
        return adapter == null ? Collections.emptyList() : adapter.getData();
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            startLoop();
        } else {
            stopLoop();
        }
        return this;
    }

    /** Pauses auto-play while the lifecycle is paused, and for good when it is destroyed. */
    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        resumed = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        if (!resumed) {
            stopLoop();
        }
        lifecycle.addObserver(lifecycleObserver);
        return this;
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        pager.registerOnPageChangeCallback(callback);
    }

    /** Style 8 shrinks the neighbouring pages to pageScale; other styles draw them full size. */
    public BannerViewPager<T> setPageStyle(int pageStyle, float pageScale) {
        this.pageStyle = pageStyle;
        this.pageScale = pageScale;
        applyPageLayout();
        return this;
    }

    /** Gap between pages in pixels. */
    public BannerViewPager<T> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        applyPageLayout();
        return this;
    }

    /** How many pixels of each neighbouring page show beside the current one. */
    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        applyPageLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicator.setVisibility(visibility);
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private void startLoop() {
        stopLoop();
        if (autoPlay && resumed && pageCount() > 1 && isAttachedToWindow()) {
            postDelayed(loop, INTERVAL);
        }
    }

    private void stopLoop() {
        removeCallbacks(loop);
    }

    private int pageCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void applyPageLayout() {
        int side = revealWidth > 0 ? revealWidth + pageMargin : 0;
        View child = pager.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setPadding(side, 0, side, 0);
            ((RecyclerView) child).setClipToPadding(false);
        }
        if (side > 0) {
            pager.setOffscreenPageLimit(1);
        }
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(pageMargin));
        if (pageStyle == MULTI_PAGE_SCALE) {
            final float scale = pageScale;
            transformer.addTransformer((page, position) -> {
                float s = scale + (1 - scale) * (1 - Math.min(1f, Math.abs(position)));
                page.setScaleX(s);
                page.setScaleY(s);
            });
        }
        pager.setPageTransformer(transformer);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** A row of dots, the current page's dot filled darker. */
    private static class IndicatorView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float radius;
        private final float gap;
        private int count;
        private int current;

        IndicatorView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            radius = 3 * density;
            gap = 8 * density;
        }

        void setCount(int count) {
            this.count = count;
            requestLayout();
            invalidate();
        }

        void setCurrent(int current) {
            this.current = current;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = count <= 1 ? 0 : Math.round(count * 2 * radius + (count - 1) * gap);
            setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                    resolveSize(Math.round(2 * radius), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (count <= 1) {
                return;
            }
            for (int i = 0; i < count; i++) {
                paint.setColor(i == current ? 0xFF666666 : 0x66FFFFFF);
                canvas.drawCircle(radius + i * (2 * radius + gap), getHeight() / 2f, radius, paint);
            }
        }
    }
}
