/*
 * Draws a page indicator as a sliding window of at most VISIBLE_DOTS dots. setNoOfPages resets to
 * the first page, and selectPage (or onPageChange) moves the active page and slides the window to
 * keep it in view. Both rebuild the list p of dot states, which onMeasure sizes to and onDraw
 * paints. setNoOfPages must be called first, since selectPage ignores any page at or past
 * noOfPages.
 */
package mobi.dalmetix.app.features_v2.instadotlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.indicator.anim.Dot;

/**
 * Page indicator of the detail screens' photo pager: a row of dots, at most {@link #VISIBLE_DOTS} at a time,
 * the active one larger and coloured; the dots at the edges of a longer row are smaller.
 */
public class InstaDotView extends View {
    public static final int VISIBLE_DOTS = 6;

    /** The dots drawn, in order. */
    public final List<Dot> p = new ArrayList<>();
    public int noOfPages;
    public int activePage;
    /** Index of the first page whose dot is shown. */
    public int currentPosition;

    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Diameter of a full dot in pixels: 8 dp scaled by screen density. Each dot gets a slot twice
     * this wide.
     */
    private final float dotSize;

    public InstaDotView(Context context) {
        this(context, null);
    }

    public InstaDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activePaint.setColor(Color.parseColor("#2979FF"));
        inactivePaint.setColor(Color.parseColor("#BDBDBD"));
        dotSize = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setNoOfPages(int noOfPages) {
        this.noOfPages = noOfPages;
        activePage = 0;
        currentPosition = 0;
        rebuild();
        // The dot count can change here, so the width is measured again; selectPage keeps the
        // count and needs only a redraw.
        requestLayout();
    }

    public int getNoOfPages() {
        return noOfPages;
    }

    /** The pager moved to {@code page}. */
    public void onPageChange(int page) {
        selectPage(page);
    }

    public void selectPage(int page) {
        if (page < 0 || page >= noOfPages) return;
        activePage = page;
        // Example: with 10 pages and the window at 0, page 7 gives 7 >= 0 + 6, so currentPosition
        // becomes 2 and pages 2 to 7 show, with 7 at the right end.
        if (page < currentPosition) {
            currentPosition = page;
        } else if (page >= currentPosition + VISIBLE_DOTS) {
            currentPosition = page - VISIBLE_DOTS + 1;
        }
        rebuild();
    }

    private void rebuild() {
        p.clear();
        int shown = Math.min(noOfPages, VISIBLE_DOTS);
        for (int i = 0; i < shown; i++) {
            int page = currentPosition + i;
            Dot dot = new Dot();
            if (page == activePage) {
                dot.state = Dot.DotState.ACTIVE;
            } else if (noOfPages > VISIBLE_DOTS && ((i == 0 && page > 0) || (i == shown - 1 && page < noOfPages - 1))) {
                dot.state = Dot.DotState.SMALL;
            } else {
                dot.state = Dot.DotState.INACTIVE;
            }
            p.add(dot);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One slot of twice dotSize per dot, and at least one slot when there are no dots.
        int width = (int) (dotSize * 2 * Math.max(1, p.size()));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (dotSize * 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        for (int i = 0; i < p.size(); i++) {
            Dot dot = p.get(i);
            // Centre of slot i: half a slot in, plus i whole slots.
            float cx = dotSize + i * dotSize * 2;
            float radius = dot.state == Dot.DotState.SMALL ? dotSize / 4 : dot.state == Dot.DotState.MEDIUM ? dotSize / 3 : dotSize / 2;
            canvas.drawCircle(cx, cy, radius, dot.state == Dot.DotState.ACTIVE ? activePaint : inactivePaint);
        }
    }
}
