package app.main;

import com.misarel.shoppinglist.ui.activities.MainActivity;

import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import callbacks.IndexedCallback;

import collections.CollectionsJVM;

import com.misarel.shoppinglist.R;

import compose.ComposerDefaults;
import compose.EmptyMarker;
import compose.MutableValue;
import compose.UiComposer;
import compose.ValueState;

import kotlin.util.Unit;

import graphics.ColorUtils;
import graphics.ColorValue;

import intrinsics.Intrinsics;

import java.util.List;
import java.util.Locale;

import lambdas.Function2;
import lambdas.LoadCallback;

import app.language.ActionRunner;

import locals.UiLocals;

import ui.FabMenu;
import app.ui.FabMenuItem;
import app.ui.ResourceIcon;

import units.DensityInfo;

import util.TextUnits;

/**
 * Composable body of the add menu. It builds five entries in a fixed order: new item, new folder,
 * voice input, photo scan and new list. itemPadding and itemSpacing are used only as ARGB colour
 * values, never as sizes.
 */
public final class AddItemMenuContent implements Function2 {
    public final MainActivity activity;
    public final int itemPadding;
    public final int itemSpacing;
    public final ValueState expandedState;

    public AddItemMenuContent(MainActivity mainActivity, int itemPadding, int itemSpacing, MutableValue expandedState) {
        this.activity = mainActivity;
        this.itemPadding = itemPadding;
        this.itemSpacing = itemSpacing;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        UiComposer composer = (UiComposer) composerObject;
        int changed = (Integer) changedObject;
        // When the body is not run, skipToGroupEnd must be called so the composer keeps the
        // previous output and group structure.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            MainActivity mainActivity = this.activity;
            String string = mainActivity.getString(R.string.new_item);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            // Labels are upper-cased in the default locale, so their text depends on the device
            // language.
            String newItemLabel = string.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(newItemLabel, "toUpperCase(...)");
            int padding = this.itemPadding;
            ColorValue newItemFirst = new ColorValue(ColorUtils.fromArgb(padding));
            int spacing = this.itemSpacing;
            ColorValue newItemSecond = new ColorValue(ColorUtils.fromArgb(spacing));
            ColorValue newItemThird = new ColorValue(ColorUtils.fromArgb(spacing));
            // Each entry reads one remembered slot in call order. Reordering the entries or
            // skipping one conditionally would hand a slot to the wrong entry. An action is
            // rebuilt only when the activity changed or the slot is still empty.
            boolean activityChanged = composer.changed(mainActivity);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (activityChanged || remembered == empty) {
                // The number selects which activity action this entry triggers, and each entry
                // uses a different one.
                remembered = new ActionRunner(mainActivity, 5);
                composer.updateRememberedValue(remembered);
            }
            FabMenuItem newItem = new FabMenuItem(R.drawable.ic_add_item, newItemLabel, newItemFirst, newItemSecond,
                    newItemThird, (LoadCallback) remembered);

            String folderString = mainActivity.getString(R.string.new_folder);
            Intrinsics.checkNotNullExpressionValue(folderString, "getString(...)");
            Locale folderLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(folderLocale, "getDefault(...)");
            String newFolderLabel = folderString.toUpperCase(folderLocale);
            Intrinsics.checkNotNullExpressionValue(newFolderLabel, "toUpperCase(...)");
            ColorValue newFolderFirst = new ColorValue(ColorUtils.fromArgb(padding));
            ColorValue newFolderSecond = new ColorValue(ColorUtils.fromArgb(spacing));
            ColorValue newFolderThird = new ColorValue(ColorUtils.fromArgb(spacing));
            boolean folderChanged = composer.changed(mainActivity);
            Object folderRemembered = composer.rememberedValue();
            if (folderChanged || folderRemembered == empty) {
                folderRemembered = new ActionRunner(mainActivity, 6);
                composer.updateRememberedValue(folderRemembered);
            }
            FabMenuItem newFolder = new FabMenuItem(R.drawable.ic_add_folder, newFolderLabel, newFolderFirst,
                    newFolderSecond, newFolderThird, (LoadCallback) folderRemembered);

            String voiceString = mainActivity.getString(R.string.hint_button_voice_input);
            Intrinsics.checkNotNullExpressionValue(voiceString, "getString(...)");
            Locale voiceLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(voiceLocale, "getDefault(...)");
            String voiceLabel = voiceString.toUpperCase(voiceLocale);
            Intrinsics.checkNotNullExpressionValue(voiceLabel, "toUpperCase(...)");
            ColorValue voiceFirst = new ColorValue(ColorUtils.fromArgb(padding));
            ColorValue voiceSecond = new ColorValue(ColorUtils.fromArgb(spacing));
            ColorValue voiceThird = new ColorValue(ColorUtils.fromArgb(spacing));
            boolean voiceChanged = composer.changed(mainActivity);
            Object voiceRemembered = composer.rememberedValue();
            if (voiceChanged || voiceRemembered == empty) {
                voiceRemembered = new ActionRunner(mainActivity, 7);
                composer.updateRememberedValue(voiceRemembered);
            }
            FabMenuItem voiceInput = new FabMenuItem(R.drawable.ic_speech_to_text, voiceLabel, voiceFirst,
                    voiceSecond, voiceThird, (LoadCallback) voiceRemembered);

            String scanString = mainActivity.getString(R.string.photo_scan);
            Intrinsics.checkNotNullExpressionValue(scanString, "getString(...)");
            Locale scanLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(scanLocale, "getDefault(...)");
            String scanLabel = scanString.toUpperCase(scanLocale);
            Intrinsics.checkNotNullExpressionValue(scanLabel, "toUpperCase(...)");
            ColorValue scanFirst = new ColorValue(ColorUtils.fromArgb(padding));
            ColorValue scanSecond = new ColorValue(ColorUtils.fromArgb(spacing));
            ColorValue scanThird = new ColorValue(ColorUtils.fromArgb(spacing));
            boolean scanChanged = composer.changed(mainActivity);
            Object scanRemembered = composer.rememberedValue();
            if (scanChanged || scanRemembered == empty) {
                scanRemembered = new ActionRunner(mainActivity, 8);
                composer.updateRememberedValue(scanRemembered);
            }
            FabMenuItem photoScan = new FabMenuItem(R.drawable.ic_photo_scan, scanLabel, scanFirst, scanSecond,
                    scanThird, (LoadCallback) scanRemembered);

            String listString = mainActivity.getString(R.string.new_list);
            Intrinsics.checkNotNullExpressionValue(listString, "getString(...)");
            Locale listLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(listLocale, "getDefault(...)");
            String newListLabel = listString.toUpperCase(listLocale);
            Intrinsics.checkNotNullExpressionValue(newListLabel, "toUpperCase(...)");
            ColorValue newListFirst = new ColorValue(ColorUtils.fromArgb(padding));
            ColorValue newListSecond = new ColorValue(ColorUtils.fromArgb(spacing));
            ColorValue newListThird = new ColorValue(ColorUtils.fromArgb(spacing));
            boolean listChanged = composer.changed(mainActivity);
            Object listRemembered = composer.rememberedValue();
            if (listChanged || listRemembered == empty) {
                listRemembered = new ActionRunner(mainActivity, 9);
                composer.updateRememberedValue(listRemembered);
            }
            // The list order is the display order of the menu entries.
            List fabItems = CollectionsJVM.listOf(new FabMenuItem[]{newItem, newFolder, voiceInput, photoScan,
                    new FabMenuItem(R.drawable.ic_new_list, newListLabel, newListFirst, newListSecond, newListThird,
                            (LoadCallback) listRemembered)});
            long firstColor = ColorUtils.fromArgb(padding);
            long secondColor = ColorUtils.fromArgb(spacing);
            long thirdColor = ColorUtils.fromArgb(spacing);
            long fourthColor = ColorUtils.fromArgb(padding);

            String closeLabel = mainActivity.getString(R.string.button_close);
            String addItemHint = mainActivity.getString(R.string.hint_button_add_item);

            boolean expanded = (Boolean) this.expandedState.getValue();
            ResourceIcon resourceIcon = new ResourceIcon(R.drawable.ic_add_item);

            ResourceIcon cancelIcon = new ResourceIcon(R.drawable.ic_cancel);
            DensityInfo density = (DensityInfo) composer.consume(UiLocals.LOCAL_DENSITY);
            // The dimension is read in pixels and divided by the density scale before packing; for
            // example, 42 px at scale 3.0 gives 14.
            long textSize = TextUnits.pack(4294967296L,
                    ((Resources) composer.consume(AndroidCompositionLocals_androidKt.c))
                    .getDimension(R.dimen.text_size_fab_menu_item) / density.getScale());
            IndexedCallback callback = new IndexedCallback(9, mainActivity);
            ColorValue fourthValue = new ColorValue(fourthColor);
            ColorValue thirdValue = new ColorValue(thirdColor);
            // Colours here are derived from the same two fields as the entries, so changing either
            // field restyles the whole menu.
            FabMenu.Companion.render(fabItems, null, expanded, firstColor, secondColor, fourthValue, thirdValue, false,
                    addItemHint, closeLabel, resourceIcon, cancelIcon, 30, textSize, callback, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
