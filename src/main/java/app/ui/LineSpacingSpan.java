package app.ui;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Adds spacing pixels below each line it covers, so icon lines built by
 * QuantityFormatter.buildIconSpannable do not touch.
 */
public final class LineSpacingSpan implements LineHeightSpan {
    private final int spacing;

    public LineSpacingSpan(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        fm.descent += spacing;
        fm.bottom += spacing;
    }
}
