/*
 * Composable content for the menu's main floating action button, drawn in one of two forms chosen
 * by expanded. The expanded form is an extended button: its colors come from the nullable Color
 * overrides or else from the long fallbacks, its semantics are built from the label, and its click
 * passes false to onClick. The collapsed form is a plain button: it shows the icon content, builds
 * its semantics from the content description, and its click passes true. Each semantics callback
 * and click adapter is remembered by the composer and rebuilt only when its input changes.
 */
package app.ui;

import com.misarel.shoppinglist.db.StringDaoCall;

import content.LabelContent;
import controls.SliderColors;
import controls.SliderDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import functions.LoadCallback;
import graphics.Color;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import material.FloatingActionButtonKt;
import modifiers.EmptyModifier;
import modifiers.Modifier;
import runtime.Composer;
import runtime.Composers;
import runtime.Sentinel;
import semantics.Semantics;

public final class FabMenuButton implements Function2 {
    public final boolean expanded;
    public final String label;
    public final long containerColor;
    public final long contentColorFallback;
    public final FabIcon iconTint;
    public final float elevation;
    public final Function1 onClick;
    public final FabIcon icon;
    public final String contentDescription;
    /**
     * Nullable override for containerColor, read only in the expanded form.
     */
    public final Color backgroundColor;
    /**
     * Nullable override for contentColorFallback in the expanded form. It is also handed to
     * LabelContent as it is, null included.
     */
    public final Color contentColor;

    public FabMenuButton(boolean z, Color color, long j, Color color2, long j2, String str, Function1 function1, String str2, FabIcon fabIcon, FabIcon fabIcon2, float f) {
        this.expanded = z;
        this.backgroundColor = color;
        this.containerColor = j;
        this.contentColor = color2;
        this.contentColorFallback = j2;
        this.label = str;
        this.onClick = function1;
        this.contentDescription = str2;
        this.icon = fabIcon;
        this.iconTint = fabIcon2;
        this.elevation = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            EmptyModifier progressBar = EmptyModifier.INSTANCE;
            boolean z = this.expanded;
            long j = this.containerColor;
            long j2 = this.contentColorFallback;
            Function1 function1 = this.onClick;
            Sentinel empty = Composers.EMPTY;
            if (z) {
                // Each form opens a replaceable group with its own key, so the composer keeps
                // their remembered slots apart when expanded flips.
                composer.startReplaceableGroup(1935872793);
                Color background = this.backgroundColor;
                if (background != null) {
                    j = background.value;
                }
                Color foreground = this.contentColor;
                // Example: with backgroundColor null and contentColor holding value v, j stays
                // containerColor and j3 becomes v. LabelContent still receives the fallback j2.
                long j3 = foreground != null ? foreground.value : j2;
                SliderColors colors = SliderDefaults.DEFAULT;
                String str = this.label;
                boolean changed = composer.changed(str);
                Object rememberedValue = composer.rememberedValue();
                // A new StringDaoCall is built when the label changed or nothing was remembered
                // yet (the EMPTY sentinel). Otherwise the one from an earlier pass is reused.
                if (changed || rememberedValue == empty) {
                    rememberedValue = new StringDaoCall(str, 7);
                    composer.updateRememberedValue(rememberedValue);
                }
                Modifier semanticsModifier = Semantics.modify(progressBar, (Function1) rememberedValue);
                boolean changed2 = composer.changed(function1);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    // The adapter built with 3 makes a click pass FALSE to onClick. It is rebuilt
                    // only when the composer sees a changed onClick.
                    rememberedValue2 = new BooleanCallback(function1, 3);
                    composer.updateRememberedValue(rememberedValue2);
                }
                // The click adapter, semantics modifier, SliderDefaults colors, the resolved
                // colors j and j3, and the label content are passed in the order showExtended
                // expects.
                FloatingActionButtonKt.showExtended((LoadCallback) rememberedValue2, semanticsModifier, colors, j, j3, null, ComposableLambdas.create(-1547063285, new LabelContent(this.icon, foreground, j2), composer), composer, 12582912, 96);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(1936504976);
                String str2 = this.contentDescription;
                boolean changed3 = composer.changed(str2);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == empty) {
                    rememberedValue3 = new StringDaoCall(str2, 6);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Modifier semanticsModifier = Semantics.modify(progressBar, (Function1) rememberedValue3);
                // The collapsed icon reuses iconTint, the fallback content color and elevation.
                // FabIconContent passes elevation to IconFactory.create.
                ComposableLambda iconContent = ComposableLambdas.create(2024026543, new FabIconContent(this.iconTint, j2, this.elevation), composer);
                boolean changed4 = composer.changed(function1);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed4 || rememberedValue4 == empty) {
                    // The adapter built with 0 makes a click pass TRUE to onClick.
                    rememberedValue4 = new BooleanCallback(function1, 0);
                    composer.updateRememberedValue(rememberedValue4);
                }
                // This form ignores the Color overrides: j and j2 here are still the raw
                // containerColor and contentColorFallback values.
                FloatingActionButtonKt.show(iconContent, (LoadCallback) rememberedValue4, semanticsModifier, false, null, j, j2, null, composer, 24630);
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
