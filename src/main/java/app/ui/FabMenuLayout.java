/*
 * Content that repeats one FabMenuContent.render call with every argument captured at
 * construction. This lets the menu be redrawn with the same inputs. The item list, modifier,
 * flags, colors, texts, icons, elevation, menu color and items content are forwarded in render's
 * order, followed by the composer and a fixed change mask.
 */
package app.ui;

import java.util.List;

import kotlin.util.Unit;
import functions.Function2;
import graphics.Color;
import modifiers.Modifier;
import runtime.Composer;
import runtime.SnapshotStateEntry;

public final class FabMenuLayout implements Function2 {
    public final int variant;
    public final FabMenuContent content;
    public final List items;
    public final Modifier modifier;
    public final boolean expanded;
    public final long containerColor;
    public final long contentColor;
    /**
     * Nullable Color override, unlike containerColor and contentColor, which are raw long values.
     */
    public final Color buttonColor;
    public final Color buttonContentColor;
    public final boolean visible;
    public final String label;
    public final String contentDescription;
    public final FabIcon icon;
    public final FabIcon expandedIcon;
    public final float elevation;
    public final long menuColor;
    public final Function2 itemsContent;

    public FabMenuLayout(FabMenuContent fabMenuContent, List list, Modifier modifier, boolean z, long j, long j2,
            Color color, Color color2, boolean z2, String str, String str2, FabIcon fabIcon, FabIcon fabIcon2,
            float f, long j3, Function2 function2, int i, int i2) {
        this.variant = i2;
        this.content = fabMenuContent;
        this.items = list;
        this.modifier = modifier;
        this.expanded = z;
        this.containerColor = j;
        this.contentColor = j2;
        this.buttonColor = color;
        this.buttonContentColor = color2;
        this.visible = z2;
        this.label = str;
        this.contentDescription = str2;
        this.icon = fabIcon;
        this.expandedIcon = fabIcon2;
        this.elevation = f;
        this.menuColor = j3;
        this.itemsContent = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Case 0 and every other value run the same render call, so variant does not change the
        // outcome.
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0: {
                ((Integer) obj2).getClass();
                // render receives SnapshotStateEntry.getKey(385) as its mask in place of the
                // incoming flags.
                int key = SnapshotStateEntry.getKey(385);
                this.content.render(this.items, this.modifier, this.expanded, this.containerColor, this.contentColor,
                        this.buttonColor, this.buttonContentColor, this.visible, this.label, this.contentDescription,
                        this.icon, this.expandedIcon, this.elevation, this.menuColor, this.itemsContent, composer, key);
                break;
            }
            default: {
                ((Integer) obj2).getClass();
                // Same fixed mask as case 0.
                int key = SnapshotStateEntry.getKey(385);
                this.content.render(this.items, this.modifier, this.expanded, this.containerColor, this.contentColor,
                        this.buttonColor, this.buttonContentColor, this.visible, this.label, this.contentDescription,
                        this.icon, this.expandedIcon, this.elevation, this.menuColor, this.itemsContent, composer, key);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
