package com.borjabravo.readmoretextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for com.borjabravo.readmoretextview.ReadMoreTextView (2.1.0, not served): a text view
 * that, in trim mode 1 (TRIM_MODE_LENGTH), shows the first trimLength characters with a "Read more"
 * link that expands the text ("Read less" trims it again); trim mode 0 (TRIM_MODE_LINES) shows it whole.
 */
public class ReadMoreTextView extends AppCompatTextView {
    public static final int TRIM_MODE_LINES = 0;
    public static final int TRIM_MODE_LENGTH = 1;

    private CharSequence fullText = "";
    private int trimLength = 240;
    private int trimMode = TRIM_MODE_LINES;
    private boolean trimmed = true;
    private boolean updating;

    public ReadMoreTextView(Context context) {
        super(context);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        render();
    }

    public void setTrimMode(int trimMode) {
        this.trimMode = trimMode;
        render();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!updating) {
            fullText = text == null ? "" : text;
            trimmed = true;
        }
        super.setText(text, type);
        if (!updating) {
            render();
        }
    }

    private void render() {
        if (fullText == null) {
            return;
        }
        CharSequence shown = fullText;
        // In TRIM_MODE_LINES this stub shows the text whole, while the library cuts it to its set
        // number of lines and adds the Read more link.
        if (trimMode == TRIM_MODE_LENGTH && fullText.length() > trimLength) {
            SpannableStringBuilder builder = new SpannableStringBuilder(trimmed
                    ? fullText.subSequence(0, trimLength) + "... " : fullText + " ");
            int start = builder.length();
            builder.append(trimmed ? "Read more" : "Read less");
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    trimmed = !trimmed;
                    render();
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            shown = builder;
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        updating = true;
        setText(shown);
        updating = false;
    }
}
