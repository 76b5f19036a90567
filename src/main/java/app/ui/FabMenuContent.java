package app.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import java.lang.reflect.Method;
import java.util.List;

import graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The add menu of the main screen, drawn with Compose: a column whose bottom is the menu button
 * (its icon is [icon] while closed and [expandedIcon] while open) and, while [expanded], one pill
 * per FabMenuItem above it (label, then icon). The button hands the new expanded state to
 * [onExpandedChange]; an entry runs its own onClick and closes the menu the same way.
 * Written against the compiled Compose signatures (each call gets the composer and its
 * changed/default masks), as its Java callers are.
 */
public final class FabMenuContent {
    public static final FabMenuContent INSTANCE = new FabMenuContent();

    private static final int KEY_MENU = 0x46ab0001;
    private static final int KEY_ITEMS = 0x46ab0002;
    private static final int KEY_ITEM = 0x46ab0003;
    private static final int KEY_NO_ITEMS = 0x46ab0004;

    /** Image's default mask for alignment (3) and contentScale (4). */
    private static final int IMAGE_DEFAULTS = (1 << 3) | (1 << 4);

    private FabMenuContent() {
    }

    /**
     * @param containerColor     packed colour of the entries' pills
     * @param contentColor       packed colour of the entries' icons when an entry gives none
     * @param buttonColor        the button's background
     * @param buttonContentColor the button icon's tint
     * @param visible            unused by this menu (the button is always icon-only)
     * @param label              the button's description while closed
     * @param contentDescription the button's description while open
     * @param elevation          the button icon's size in dp
     * @param labelSize          packed sp size of the entries' labels
     */
    public final void render(List items, Modifier modifier, boolean expanded, long containerColor, long contentColor,
            Color buttonColor, Color buttonContentColor, boolean visible, String label, String contentDescription,
            FabIcon icon, FabIcon expandedIcon, float elevation, long labelSize, Function1 onExpandedChange,
            Composer composer, int changed) {
        composer.startReplaceableGroup(KEY_MENU);
        Modifier base = modifier != null ? modifier : Modifier.Companion;
        long buttonBackground = buttonColor != null ? buttonColor.value : containerColor;
        long buttonTint = buttonContentColor != null ? buttonContentColor.value : contentColor;
        ColumnKt.Column(base, Arrangement.INSTANCE.getBottom(), Alignment.Companion.getEnd(), (scope, c, flags) -> {
            if (expanded) {
                c.startReplaceableGroup(KEY_ITEMS);
                for (Object entry : items) {
                    FabMenuItem item = (FabMenuItem) entry;
                    c.startReplaceableGroup(KEY_ITEM);
                    long pill = item.backgroundColor != null ? item.backgroundColor.value : containerColor;
                    long iconTint = item.iconTint != null ? item.iconTint.value : contentColor;
                    long textColor = item.textColor != null ? item.textColor.value : contentColor;
                    Function0<Unit> onClick = () -> {
                        item.onClick.invoke();
                        onExpandedChange.invoke(Boolean.FALSE);
                        return Unit.INSTANCE;
                    };
                    RowKt.Row(FabMenuModifiers.itemModifier(pill, onClick), Arrangement.INSTANCE.getStart(),
                            Alignment.Companion.getCenterVertically(), (rowScope, rc, rowFlags) -> {
                                text(item.label, FabMenuModifiers.labelStyle(textColor, labelSize), rc);
                                ImageKt.Image(PainterResources_androidKt.painterResource(item.iconRes, rc, 0), null,
                                        FabMenuModifiers.iconModifier(24f, 12f), null, null, 1f,
                                        FabMenuModifiers.tint(iconTint), rc, 0, IMAGE_DEFAULTS);
                                return Unit.INSTANCE;
                            }, c, 0, 0);
                    c.endReplaceableGroup();
                }
                c.endReplaceableGroup();
            } else {
                c.startReplaceableGroup(KEY_NO_ITEMS);
                c.endReplaceableGroup();
            }
            Function0<Unit> toggle = () -> {
                onExpandedChange.invoke(!expanded);
                return Unit.INSTANCE;
            };
            BoxKt.Box(FabMenuModifiers.buttonModifier(buttonBackground, toggle), Alignment.Companion.getCenter(), false,
                    (boxScope, bc, boxFlags) -> {
                        renderIcon(expanded ? expandedIcon : icon, buttonTint,
                                FabMenuModifiers.iconModifier(elevation, 0f), bc, 0, 0);
                        return Unit.INSTANCE;
                    }, c, 0, 0);
            return Unit.INSTANCE;
        }, composer, 0, 0);
        composer.endReplaceableGroup();
    }

    /** Draws a ResourceIcon's drawable tinted with the packed colour [tint]. */
    public final void renderIcon(FabIcon icon, long tint, Modifier modifier, Composer composer, int changed, int defaults) {
        int iconRes = ((ResourceIcon) icon).iconRes;
        ImageKt.Image(PainterResources_androidKt.painterResource(iconRes, composer, 0), null,
                modifier != null ? modifier : Modifier.Companion, null, null, 1f, FabMenuModifiers.tint(tint),
                composer, 0, IMAGE_DEFAULTS);
    }

    private static Method basicText;

    /**
     * Compose's BasicText(String, ...): its compiled name carries a value-class suffix that Java
     * source cannot spell, so it is looked up once and called with the composer and a default
     * mask covering every parameter after the style.
     */
    private static void text(String value, TextStyle style, Composer composer) {
        try {
            if (basicText == null) {
                basicText = BasicTextKt.class.getMethod("BasicText-VhcvRP8", String.class, Modifier.class,
                        TextStyle.class, Function1.class, int.class, boolean.class, int.class, int.class,
                        ColorProducer.class, Composer.class, int.class, int.class);
            }
            int defaults = (1 << 3) | (1 << 4) | (1 << 5) | (1 << 6) | (1 << 7) | (1 << 8);
            basicText.invoke(null, value, Modifier.Companion, style, null, 0, false, 0, 0, null, composer, 0, defaults);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("BasicText is not available", e);
        }
    }
}
