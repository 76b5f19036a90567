package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Shows a drawable in place of the text it covers (a "%s" placeholder, see
 * QuantityFormatter.buildIconSpannable), with margin pixels on each side, centred on the line.
 * The drawable's bounds must already be set.
 */
public final class IconSpan extends ReplacementSpan {
    private final Drawable drawable;
    private final int margin;

    public IconSpan(Drawable drawable, int margin) {
        this.drawable = drawable;
        this.margin = margin;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return drawable.getBounds().width() + 2 * margin;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        int height = drawable.getBounds().height();
        canvas.translate(x + margin, top + (bottom - top - height) / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
