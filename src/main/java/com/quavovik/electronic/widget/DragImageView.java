/*
 * Maps between three coordinate spaces: seek bar progress from 0 to 1000, the piece's on-screen
 * translation in pixels, and pixels of the original picture. setUp stores the bitmaps and enables
 * the bar, and the seek listener moves the piece as the progress changes. On release, the
 * translation is divided by the scale and sent to the drag listener. showMessage clears the
 * bitmaps, which keeps the bar disabled until the next setUp. sizeBlock runs again whenever the
 * picture's width changes, so the piece keeps the picture's scale.
 */
package com.quavovik.electronic.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.quavovik.electronic.R;
import com.quavovik.electronic.databinding.DragViewBinding;

/**
 * Slider captcha area (layout drag_view): the picture with a gap, the puzzle piece over it and a
 * seek bar that moves the piece. Releasing the bar reports the piece's left edge in pixels of the
 * original picture.
 */
public class DragImageView extends FrameLayout {
    /**
     * Progress resolution: 1000 steps across the piece's full travel.
     */
    private static final int SEEK_MAX = 1000;

    private final DragViewBinding binding;
    private Bitmap cover;
    private Bitmap block;
    private DragListener dragListener;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DragViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.dragSb.setMax(SEEK_MAX);
        binding.dragSb.setEnabled(false);
        binding.dragSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: a picture 310 px wide shown 620 px wide, with a piece 47 px wide, gives
                // a travel of (310 - 47) * 2 = 526, so progress 500 moves the piece 263 px.
                binding.dragIvBlock.setTranslationX(blockTravel() * progress / SEEK_MAX);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                binding.dragTvTips.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Disabling the bar makes each release send exactly one report; reset enables it
                // again.
                seekBar.setEnabled(false);
                if (dragListener != null && cover != null) {
                    // Dividing by the scale turns the 263 px of the example back into 131.5
                    // picture pixels.
                    dragListener.onDrag(binding.dragIvBlock.getTranslationX() / scale());
                }
            }
        });
        binding.dragIvCover.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            // Only a width change alters the scale, so layout changes that affect only the height
            // are ignored.
            if (r - l != or - ol) {
                sizeBlock();
            }
        });
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    /** Screen pixels per picture pixel. */
    private float scale() {
        int width = binding.dragIvCover.getWidth();
        // Before layout the width is 0; the fallback of 1 keeps later divisions by the scale
        // finite.
        return cover == null || width == 0 ? 1f : width / (float) cover.getWidth();
    }

    private float blockTravel() {
        if (cover == null || block == null) {
            return 0;
        }
        return (cover.getWidth() - block.getWidth()) * scale();
    }

    private void sizeBlock() {
        if (cover == null || block == null) {
            return;
        }
        float scale = scale();
        ViewGroup.LayoutParams lp = binding.dragIvBlock.getLayoutParams();
        lp.width = Math.round(block.getWidth() * scale);
        lp.height = Math.round(block.getHeight() * scale);
        binding.dragIvBlock.setLayoutParams(lp);
        // Reapplies the current progress under the new scale, so the piece stays at the same place
        // in the picture.
        binding.dragIvBlock.setTranslationX(blockTravel() * binding.dragSb.getProgress() / SEEK_MAX);
    }

    /**
     * Shows a new puzzle and makes the bar usable from the start.
     */
    public void setUp(Bitmap cover, Bitmap block) {
        this.cover = cover;
        this.block = block;
        binding.dragIvCover.setImageBitmap(cover);
        binding.dragIvBlock.setImageBitmap(block);
        binding.dragIvBlock.setVisibility(View.VISIBLE);
        reset();
        // Posted, because right after setImageBitmap the picture view may not have its final width
        // yet.
        post(this::sizeBlock);
    }

    /**
     * Back to the start position, result text hidden, bar usable if a puzzle is shown.
     */
    public void reset() {
        binding.dragSb.setProgress(0);
        // With no picture, as after showMessage, the bar stays disabled.
        binding.dragSb.setEnabled(cover != null);
        binding.dragIvBlock.setTranslationX(0);
        binding.dragTvTips.setVisibility(View.VISIBLE);
        binding.dragTvTips2.setVisibility(View.INVISIBLE);
        binding.dragVFlash.setVisibility(View.INVISIBLE);
    }

    public void ok() {
        showResult(R.string.captcha_verified, Color.parseColor("#52C41A"));
        binding.dragVFlash.setVisibility(View.VISIBLE);
    }

    public void fail() {
        showResult(R.string.captcha_failed, Color.parseColor("#FF4D4F"));
    }

    /**
     * Shows the text instead of the picture, e.g. while loading or when loading failed.
     */
    public void showMessage(int textRes) {
        // Nulling the bitmaps makes reset disable the bar and makes onStopTrackingTouch report
        // nothing.
        cover = null;
        block = null;
        binding.dragIvCover.setImageDrawable(null);
        binding.dragIvBlock.setImageDrawable(null);
        reset();
        showResult(textRes, Color.parseColor("#666666"));
    }

    private void showResult(int textRes, int color) {
        binding.dragTvTips2.setText(textRes);
        binding.dragTvTips2.setTextColor(color);
        binding.dragTvTips2.setVisibility(View.VISIBLE);
    }

    public interface DragListener {
        void onDrag(double x);
    }
}
