package com.example.zterp.verification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The slider captcha: the background picture with its gap, the piece drawn over it, and a slider
 * below that moves the piece sideways. Letting go of the slider reports the piece's x position in
 * the picture's own pixels.
 */
public class DragImageView extends LinearLayout {

    private static final int SLIDER_MAX = 1000;
    private static final String HINT = "向右拖动滑块完成拼图";

    private PuzzleView puzzleView;
    private TextView hintText;
    private SeekBar seekBar;
    private Bitmap background;
    private Bitmap block;
    private DragListenner dragListenner;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        puzzleView = new PuzzleView(context);
        addView(puzzleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        hintText = new TextView(context);
        hintText.setGravity(Gravity.CENTER);
        hintText.setTextColor(Color.parseColor("#666666"));
        hintText.setTextSize(14);
        hintText.setPadding(0, 16, 0, 16);
        hintText.setText(HINT);
        addView(hintText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        seekBar.setMax(SLIDER_MAX);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                puzzleView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (dragListenner != null && background != null) {
                    dragListenner.onDrag(blockX());
                }
            }
        });
    }

    /**
     * Shows a new picture and piece, with the piece back at the left.
     */
    public void setUp(Bitmap background, Bitmap block) {
        this.background = background;
        this.block = block;
        seekBar.setProgress(0);
        hintText.setTextColor(Color.parseColor("#666666"));
        hintText.setText(HINT);
        puzzleView.requestLayout();
        puzzleView.invalidate();
    }

    /**
     * Whether the slider can be moved.
     */
    public void setSBUnMove(boolean canMove) {
        seekBar.setEnabled(canMove);
    }

    public void setDragListenner(DragListenner dragListenner) {
        this.dragListenner = dragListenner;
    }

    /**
     * The check passed: says so and locks the slider.
     */
    public void ok() {
        hintText.setTextColor(Color.parseColor("#1AAD19"));
        hintText.setText("验证通过");
        seekBar.setEnabled(false);
    }

    /**
     * The check failed: says so and puts the piece back at the left.
     */
    public void fail() {
        hintText.setTextColor(Color.parseColor("#E64340"));
        hintText.setText("验证失败，请重试");
        seekBar.setProgress(0);
    }

    /**
     * The piece's left edge in the background picture's pixels.
     */
    private double blockX() {
        int range = background.getWidth() - (block == null ? 0 : block.getWidth());
        return Math.max(0, range) * (double) seekBar.getProgress() / SLIDER_MAX;
    }

    public interface DragListenner {
        void onDrag(double X);
    }

    /**
     * Draws the background across its width and the piece at the slider's position.
     */
    private class PuzzleView extends View {

        private final Rect source = new Rect();
        private final Rect target = new Rect();

        PuzzleView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = 0;
            if (background != null && background.getWidth() > 0) {
                height = width * background.getHeight() / background.getWidth();
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (background == null || background.getWidth() == 0) {
                return;
            }
            float scale = (float) getWidth() / background.getWidth();
            source.set(0, 0, background.getWidth(), background.getHeight());
            target.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(background, source, target, null);
            if (block != null) {
                int left = (int) (blockX() * scale);
                source.set(0, 0, block.getWidth(), block.getHeight());
                target.set(left, 0, left + (int) (block.getWidth() * scale), (int) (block.getHeight() * scale));
                canvas.drawBitmap(block, source, target, null);
            }
        }
    }
}
