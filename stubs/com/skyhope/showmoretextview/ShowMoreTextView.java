package com.skyhope.showmoretextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for com.skyhope.showmoretextview.ShowMoreTextView (no Maven coordinates known): shows at
 * most setShowingLine lines; a tap shows the whole text, another tap folds it again (the
 * "show more"/"show less" texts are kept; their colours tint links while folded/unfolded).
 */
public class ShowMoreTextView extends AppCompatTextView implements View.OnClickListener {
    private int showingLine = Integer.MAX_VALUE;
    private boolean folded = true;
    private Integer showMoreColor;
    private Integer showLessColor;
    String showMoreText = " show more";
    String showLessText = " show less";

    public ShowMoreTextView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setShowingLine(int lines) {
        showingLine = lines;
        apply();
    }

    public void setShowMoreColor(int color) {
        showMoreColor = color;
        apply();
    }

    public void setShowLessTextColor(int color) {
        showLessColor = color;
        apply();
    }

    public void addShowMoreText(String text) {
        showMoreText = text;
    }

    public void addShowLessText(String text) {
        showLessText = text;
    }

    @Override
    public void onClick(View v) {
        folded = !folded;
        apply();
    }

    private void apply() {
        setMaxLines(folded ? showingLine : Integer.MAX_VALUE);
        Integer color = folded ? showMoreColor : showLessColor;
        if (color != null) {
            setLinkTextColor(color);
        }
    }
}
