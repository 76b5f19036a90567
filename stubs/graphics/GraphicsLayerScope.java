// Stand-in for a Compose / AndroidX activity internal (renamed in the release build), touched only
// by the uncalled Compose copies in app/compose/focus/: a plain type with the touched members.
package graphics;

public interface GraphicsLayerScope {
    void setScaleX(float scaleX);

    void setScaleY(float scaleY);

    void setAlpha(float alpha);

    void setTransformOrigin(long origin);
}
