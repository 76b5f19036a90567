/*
 * Builds the body of the main screen's add menu whenever Compose invokes it as a composable
 * lambda. When the composer cannot skip, it makes five entries from the new_item, new_folder,
 * hint_button_voice_input, photo_scan and new_list strings. Each entry has an upper-cased label,
 * an icon, three colors made from the two stored ints, and a click action remembered per activity.
 * The list goes to the renderer in app.ui.FabMenuContent together with the expanded flag, a
 * computed text size, icons and two hint labels. When the composer can skip, the whole group is
 * skipped instead.
 */
package app.main;

import com.misarel.shoppinglist.ui.activities.MainActivity;

import android.content.res.Resources;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;


import kotlin.collections.CollectionsKt;

import com.misarel.shoppinglist.R;


import kotlin.Unit;

import graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.language.ActionRunner;


import app.ui.FabMenuItem;
import app.ui.ResourceIcon;



/**
 * Compose calls invoke with the Composer and the changed bitmask as untyped arguments. The fields
 * are final and are read on every call, so a different activity, ints or state needs a new
 * instance.
 */
public final class AddItemMenuContent implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    /**
     * Used only as an ARGB int passed to ColorKt.Color. It supplies each entry's first color and
     * the first and fourth colors given to the renderer.
     */
    public final int itemPadding;
    /**
     * Used only as an ARGB int passed to ColorKt.Color. It supplies each entry's second and third
     * colors and the renderer's second and third colors.
     */
    public final int itemSpacing;
    /**
     * Read once per composition for the expanded flag. The value is cast to Boolean and unboxed,
     * so it must hold a non-null Boolean or a NullPointerException follows.
     */
    public final State expandedState;

    public AddItemMenuContent(MainActivity mainActivity, int itemPadding, int itemSpacing, MutableState expandedState) {
        this.activity = mainActivity;
        this.itemPadding = itemPadding;
        this.itemSpacing = itemSpacing;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // The body runs unless the low two bits of changed equal 2 and the composer reports that
        // it may skip. For example, changed = 2 with skipping true goes to skipToGroupEnd, while
        // changed = 0 always composes.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            MainActivity mainActivity = this.activity;
            String string = mainActivity.getString(R.string.new_item);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            // Upper-casing uses the device's default locale, so the same resource can produce
            // different letters per locale. The same steps repeat for every entry below.
            String newItemLabel = string.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(newItemLabel, "toUpperCase(...)");
            int padding = this.itemPadding;
            // Every entry gets three colors: the first from itemPadding, the second and third from
            // itemSpacing, each read as an ARGB int.
            Color newItemFirst = new Color(ColorKt.Color(padding));
            int spacing = this.itemSpacing;
            Color newItemSecond = new Color(ColorKt.Color(spacing));
            Color newItemThird = new Color(ColorKt.Color(spacing));
            // Remember pattern: the ActionRunner is rebuilt only when the activity reference
            // changed since the last composition or nothing is stored yet. Otherwise the stored
            // click action object is reused across recompositions.
            boolean activityChanged = composer.changed(mainActivity);
            // Each rememberedValue call reads the next remembered slot in order. The five remember
            // blocks here must therefore keep the same order and number on every composition.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (activityChanged || remembered == empty) {
                // Kind 5 picks this entry's action. The following entries use kinds 6, 7, 8 and 9,
                // one per entry in menu order.
                remembered = new ActionRunner(mainActivity, 5);
                composer.updateRememberedValue(remembered);
            }
            FabMenuItem newItem = new FabMenuItem(R.drawable.ic_add_item, newItemLabel, newItemFirst, newItemSecond,
                    newItemThird, (Function0) remembered);

            String folderString = mainActivity.getString(R.string.new_folder);
            Intrinsics.checkNotNullExpressionValue(folderString, "getString(...)");
            Locale folderLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(folderLocale, "getDefault(...)");
            String newFolderLabel = folderString.toUpperCase(folderLocale);
            Intrinsics.checkNotNullExpressionValue(newFolderLabel, "toUpperCase(...)");
            Color newFolderFirst = new Color(ColorKt.Color(padding));
            Color newFolderSecond = new Color(ColorKt.Color(spacing));
            Color newFolderThird = new Color(ColorKt.Color(spacing));
            boolean folderChanged = composer.changed(mainActivity);
            Object folderRemembered = composer.rememberedValue();
            if (folderChanged || folderRemembered == empty) {
                folderRemembered = new ActionRunner(mainActivity, 6);
                composer.updateRememberedValue(folderRemembered);
            }
            FabMenuItem newFolder = new FabMenuItem(R.drawable.ic_add_folder, newFolderLabel, newFolderFirst,
                    newFolderSecond, newFolderThird, (Function0) folderRemembered);

            String voiceString = mainActivity.getString(R.string.hint_button_voice_input);
            Intrinsics.checkNotNullExpressionValue(voiceString, "getString(...)");
            Locale voiceLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(voiceLocale, "getDefault(...)");
            String voiceLabel = voiceString.toUpperCase(voiceLocale);
            Intrinsics.checkNotNullExpressionValue(voiceLabel, "toUpperCase(...)");
            Color voiceFirst = new Color(ColorKt.Color(padding));
            Color voiceSecond = new Color(ColorKt.Color(spacing));
            Color voiceThird = new Color(ColorKt.Color(spacing));
            boolean voiceChanged = composer.changed(mainActivity);
            Object voiceRemembered = composer.rememberedValue();
            if (voiceChanged || voiceRemembered == empty) {
                voiceRemembered = new ActionRunner(mainActivity, 7);
                composer.updateRememberedValue(voiceRemembered);
            }
            FabMenuItem voiceInput = new FabMenuItem(R.drawable.ic_speech_to_text, voiceLabel, voiceFirst,
                    voiceSecond, voiceThird, (Function0) voiceRemembered);

            String scanString = mainActivity.getString(R.string.photo_scan);
            Intrinsics.checkNotNullExpressionValue(scanString, "getString(...)");
            Locale scanLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(scanLocale, "getDefault(...)");
            String scanLabel = scanString.toUpperCase(scanLocale);
            Intrinsics.checkNotNullExpressionValue(scanLabel, "toUpperCase(...)");
            Color scanFirst = new Color(ColorKt.Color(padding));
            Color scanSecond = new Color(ColorKt.Color(spacing));
            Color scanThird = new Color(ColorKt.Color(spacing));
            boolean scanChanged = composer.changed(mainActivity);
            Object scanRemembered = composer.rememberedValue();
            if (scanChanged || scanRemembered == empty) {
                scanRemembered = new ActionRunner(mainActivity, 8);
                composer.updateRememberedValue(scanRemembered);
            }
            FabMenuItem photoScan = new FabMenuItem(R.drawable.ic_photo_scan, scanLabel, scanFirst, scanSecond,
                    scanThird, (Function0) scanRemembered);

            String listString = mainActivity.getString(R.string.new_list);
            Intrinsics.checkNotNullExpressionValue(listString, "getString(...)");
            Locale listLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(listLocale, "getDefault(...)");
            String newListLabel = listString.toUpperCase(listLocale);
            Intrinsics.checkNotNullExpressionValue(newListLabel, "toUpperCase(...)");
            Color newListFirst = new Color(ColorKt.Color(padding));
            Color newListSecond = new Color(ColorKt.Color(spacing));
            Color newListThird = new Color(ColorKt.Color(spacing));
            boolean listChanged = composer.changed(mainActivity);
            Object listRemembered = composer.rememberedValue();
            if (listChanged || listRemembered == empty) {
                listRemembered = new ActionRunner(mainActivity, 9);
                composer.updateRememberedValue(listRemembered);
            }
            // Menu order is item, folder, voice input, photo scan, list. The list entry is built
            // inline after its action has been remembered.
            List fabItems = CollectionsKt.listOf(new FabMenuItem[]{newItem, newFolder, voiceInput, photoScan,
                    new FabMenuItem(R.drawable.ic_new_list, newListLabel, newListFirst, newListSecond, newListThird,
                            (Function0) listRemembered)});
            // Colors passed straight to the renderer: the first and fourth come from itemPadding,
            // the second and third from itemSpacing.
            long firstColor = ColorKt.Color(padding);
            long secondColor = ColorKt.Color(spacing);
            long thirdColor = ColorKt.Color(spacing);
            long fourthColor = ColorKt.Color(padding);

            // Unlike the entry labels, these two strings are passed as returned, without
            // upper-casing or a null check.
            String closeLabel = mainActivity.getString(R.string.button_close);
            String addItemHint = mainActivity.getString(R.string.hint_button_add_item);

            boolean expanded = (Boolean) this.expandedState.getValue();
            ResourceIcon resourceIcon = new ResourceIcon(R.drawable.ic_add_item);

            ResourceIcon cancelIcon = new ResourceIcon(R.drawable.ic_cancel);
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            // The fab-menu text dimension arrives in pixels and is divided by the screen density
            // from the composition local, giving a density-independent value. For example, 42 px
            // at density 2.625 gives 16. Resources come from the local context, not from the
            // activity field.
            long textSize = TextUnitKt.pack(4294967296L,
                    composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getResources()
                    .getDimension(R.dimen.text_size_fab_menu_item) / density.getDensity());
            // Stores the menu's expanded state in the activity (any EmptyHintUpdater kind but 0).
            EmptyHintUpdater callback = new EmptyHintUpdater(mainActivity, 9);
            // The renderer takes Color wrappers in these two positions, while the first two colors
            // go in as raw longs.
            Color fourthValue = new Color(fourthColor);
            Color thirdValue = new Color(thirdColor);
            // fourthValue is passed before thirdValue, so the itemPadding color comes ahead of the
            // itemSpacing color in those two argument slots.
            app.ui.FabMenuContent.INSTANCE.render(fabItems, null, expanded, firstColor, secondColor, fourthValue, thirdValue, false,
                    addItemHint, closeLabel, resourceIcon, cancelIcon, 30, textSize, callback, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
