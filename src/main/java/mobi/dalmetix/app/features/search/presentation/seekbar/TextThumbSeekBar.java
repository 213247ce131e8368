/*
 * Seek bar that draws its current progress value as bold white text over the thumb. The
 * constructor reads the text and thumb sizes from styled attributes, falls back to dimension
 * resources, and builds one TextPaint that every draw reuses. onDraw lets the base class draw the
 * track and thumb first, then places the number at the thumb's position.
 */
package mobi.dalmetix.app.features.search.presentation.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import mobi.dalmetix.app.R;

public class TextThumbSeekBar extends AppCompatSeekBar {

    public TextPaint textPaint;
    public int textSize;
    public int thumbSize;

    public TextThumbSeekBar(Context context) {
        this(context, null);
    }

    public TextThumbSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public TextThumbSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TextThumbSeekBar, 0, 0);

        try {
            // Styleable indices 1 and 2 are read with -1 as the default. Any negative result means
            // the attribute is not set, so the dimension resource is used instead.
            textSize = a.getDimensionPixelSize(1, -1);
            if (textSize < 0) {
                textSize = getResources().getDimensionPixelSize(R.dimen.default_seekbar_thumb_text_size);
            }
            thumbSize = a.getDimensionPixelSize(2, -1);
            if (thumbSize < 0) {
                thumbSize = getResources().getDimensionPixelSize(R.dimen.default_seekbar_thumb_size);
            }
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            a.recycle();
        }

        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // CENTER alignment makes the x passed to drawText the horizontal middle of the text, which
        // onDraw relies on.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = String.valueOf(getProgress());
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);

        // Each inset is the padding minus the thumb offset, and width is the view width minus both
        // insets.
        int left = getPaddingLeft() - getThumbOffset();
        int right = getPaddingRight() - getThumbOffset();

        int width = getWidth() - left - right;

        float progressPercent = getProgress() / (float) getMax();
        float midgap = 0.5F - progressPercent;
        // midgap pulls the text half a thumb inward at the ends. With width 400 and thumbSize 40,
        // progress 0 of 100 gives dx 20, progress 50 gives 200, and progress 100 gives 380.
        float dx = width * progressPercent + midgap * thumbSize;
        float x = left + dx;
        // drawText's y is the baseline, so half the text height is added to the vertical middle to
        // centre the glyph bounds.
        float y = getHeight() / 2F + bounds.height() / 2F;
        canvas.drawText(text, x, y, textPaint);
    }
}
