/*
 * Replaces the image view's picture with a new ColoredDrawable built from four values: the view,
 * the color y9.d0_2.c returns for R.attr.colorPrimaryVariant, the stored scale and the stored
 * radius. a() does this on every call and returns Unit.
 */
package app.ui;

import android.widget.ImageView;

import com.misarel.shoppinglist.R;

public final class DrawableTintSetter implements xg.a_2 {
    public final ImageView imageView;
    public final int radius;
    public final float scale;

    public DrawableTintSetter(ImageView imageView, int radius, float scale) {
        this.imageView = imageView;
        this.radius = radius;
        this.scale = scale;
    }

    @Override
    public final Object a() {
        ImageView imageView0 = this.imageView;
        int color = y9.d0_2.c(
                imageView0,
                R.attr.colorPrimaryVariant
        );
        imageView0.setImageDrawable(
                new ColoredDrawable(imageView0, color, this.scale, this.radius)
        );
        return kotlin.util.Unit.a;
    }
}
