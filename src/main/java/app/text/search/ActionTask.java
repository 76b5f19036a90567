/*
 * Packs a deferred action into a no-argument function: kind picks one branch of invoke, and first
 * and second are that branch's two inputs, cast to whatever types the branch expects. Kinds 0 to
 * 11 each have their own branch, and any other value falls through to the default one. The
 * branches range from starting a regex search and walking a set's slots to UI updates, a camera
 * scan request and building a JSON alternative-name table. Each call returns Unit, except kind 0,
 * which returns a match holder or null, and the default branch, which returns a map.
 */
package app.text.search;

import android.content.Context;
import android.util.Log;
import android.view.View;

import app.ui.FabMenuItem;
import app.ui.QuantityFormatter;
import app.filter.ListHolder;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import app.main.UpdateListPriceCoroutine;
import app.billing.EventLogger;
import app.fragments.ItemListFragment;
import app.fragments.ShareCallbacks;
import app.fragments.ShareListActions;


import app.ui.layout.ActionHandler;

import androidx.collection.ScatterSet;

import com.google.android.material.button.MaterialButton;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.InputLayoutGroupComponentBinding;
import com.misarel.shoppinglist.databinding.InputSubLayoutTagEditBinding;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.db.ListEntity;
import com.misarel.shoppinglist.ui.activities.TrashBinActivity;
import com.misarel.shoppinglist.ui.input.BarcodeNameView;
import com.misarel.shoppinglist.ui.input.InputLayoutGroup;
import com.misarel.shoppinglist.ui.input.TransformingPriceEditText;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;


import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import locals.PlatformLocals;

import modifier.BackgroundNode;
import modifier.LocalConsumerNode;

import node.NodeDrawScope;
import node.NodeLocals;

import persistent.map.AtomicCounter;

import scan.ScanLauncher;
import scanflow.PendingScan;

import serialization.SerializationException;
import serialization.descriptors.SerialDescriptor;
import serialization.descriptors.SerialKind;
import serialization.json.Json;
import serialization.json.JsonNames;
import serialization.json.internal.JsonNamesMapKt;

import state.ElementVisitor;
import state.FooterViewHolder;

import templates.TemplateSearchAdapter;

/**
 * A mismatch between kind and the objects' real types shows up only when invoke runs, as a
 * ClassCastException from that branch's casts.
 */
public final class ActionTask implements Function0 {

    /**
     * Fixed at construction and read on every invoke to choose the branch.
     */
    public final int kind;

    /**
     * Its meaning depends on kind: for example a RegexWrapper for kind 0, a MainActivity for kinds
     * 4 and 5, and a SerialDescriptor for the default branch.
     */
    public final Object first;
    public final Object second;

    /**
     * The argument order is first, kind, second, which differs from the order of the fields.
     */
    public ActionTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;

        switch (this.kind) {
            case 0:
                RegexWrapper regexWrapper = (RegexWrapper) this.first;
                String input = (String) this.second;
                // The search starts at index 0 of the whole input, and the returned holder keeps
                // this matcher so a later step can continue from where this match ends.
                Matcher matcher = regexWrapper.pattern.matcher(input);
                Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                if (matcher.find(0)) {
                    return new MatchResultHolder(matcher, input);
                } else {
                    return null;
                }
            case 1:
                TemplateSearchAdapter templateSearchAdapter = (TemplateSearchAdapter) this.first;
                FooterViewHolder footerViewHolder = (FooterViewHolder) this.second;
                // The footer is released only while the adapter's counter reads zero; any other
                // count leaves it in place.
                if (((AtomicCounter) templateSearchAdapter.counter).get() == 0) {
                    footerViewHolder.release();
                }

                return unit;
            case 2:
                ScatterSet set = (ScatterSet) this.first;
                ElementVisitor predicate = (ElementVisitor) this.second;
                Object[] elements = set.elements;
                long[] metadata = set.metadata;
                // This is the index of the last group to scan, two less than the metadata length;
                // with 3 metadata words, groups 0 and 1 are read, and with fewer than 2 words
                // nothing is visited.
                int length = metadata.length - 2;
                // visit every occupied slot of the set
                if (length >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // A group whose word fails this mask test is skipped without looking at
                        // any of its slots.
                        if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                            // Gives 8 for every group before the last and 7 for the last: when
                            // group equals length the shifted value is 1, otherwise it is 0.
                            int slotCount = 8 - (~(group - length) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A slot holds an element when its low byte is below 128; the word
                                // is then shifted right 8 bits so the next slot's byte becomes the
                                // low one, and slot s of group g maps to element index g*8+s.
                                if ((word & 255) < 128) {
                                    int index = (group << 3) + slot;
                                    predicate.visit(elements[index]);
                                }
                                word >>= 8;
                            }
                            // Only the last group scans 7 slots, so reaching here ends the walk.
                            if (slotCount != 8) {
                                return unit;
                            }
                        }
                        if (group == length) {
                            return unit;
                        }
                        group++;
                    }
                }
                return unit;
            case 3:
                Function1 callback = (Function1) this.first;
                FabMenuItem fabMenuItem = (FabMenuItem) this.second;
                // The callback receives false before the item's own click action runs.
                callback.invoke(Boolean.FALSE);
                fabMenuItem.onClick.invoke();

                return unit;
            case 4:
                MainActivity mainActivity2 = (MainActivity) this.first;
                TransformingPriceEditText transformingPriceEditText = (TransformingPriceEditText) this.second;
                // The list id is read here on the calling thread, before the work moves to the
                // default dispatcher.
                long currentListId = mainActivity2.getCurrentListId();
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // launch returns at once, so the event below is logged when the price update is
                // started, not when it finishes.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateListPriceCoroutine(mainActivity2, transformingPriceEditText, currentListId, null));

                EventLogger.logEvent("event_BudgetInputInItemsFragment");
                return unit;
            case 5:
                MainActivity activity = (MainActivity) this.first;
                MaterialButton materialButton = (MaterialButton) this.second;
                ListEntity listEntity = activity.findList(activity.getCurrentListId());
                // A missing list or a null budget makes checkNotNull throw, so this branch expects
                // the current list to exist and to have a budget.
                Double budget = listEntity != null ? listEntity.getBudget() : null;
                Intrinsics.checkNotNull(budget);
                // A budget of zero or below leaves the button's visibility unchanged.
                if (budget > 0.0) {
                    // The button is hidden once a positive budget is set.
                    materialButton.setVisibility(View.GONE);
                }

                return unit;
            case 6:
                TrashBinActivity trashBinActivity = (TrashBinActivity) this.first;

                ListHolder baseRecyclerAdapter = (ListHolder) this.second;
                int trashInitMarker = TrashBinActivity.initMarker;
                Object concat = QuantityFormatter.singularUnits;
                String string = trashBinActivity.getString(R.string.trash_items_restored);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                View findViewById = trashBinActivity.findViewById(R.id.container);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                // The snackbar is anchored to the container view, and only then is the adapter
                // refreshed.
                QuantityFormatter.showSnackbar(findViewById, string);

                baseRecyclerAdapter.refresh();

                return unit;
            case 7:
                ItemListFragment itemListFragment = (ItemListFragment) this.first;
                Context context = (Context) this.second;
                FragmentActivity hostActivity = itemListFragment.requireActivity();
                // The three callbacks built here go into the scan request, and the error callback
                // also serves the no-camera path below.
                ActionHandler callbackTask = new ActionHandler(itemListFragment, 12, context);
                ShareListActions shareListActions = new ShareListActions(itemListFragment, 3);
                ShareCallbacks shareCallbacks = new ShareCallbacks(itemListFragment, 0);
                // With no camera of any kind, the error callback receives an IllegalStateException
                // and no scan request is stored.
                if (!hostActivity.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
                    shareCallbacks.invoke(new IllegalStateException("Camera is not available on this device"));
                } else {
                    WeakReference weakReference = new WeakReference(hostActivity);
                    // The request goes into a static field before either branch below, holding the
                    // activity only through a weak reference so that the static slot does not keep
                    // it alive; it is in place whether scanning starts now or waits for the
                    // permission answer.
                    ScanLauncher.pendingRequest = new PendingScan(weakReference, callbackTask, shareListActions, shareCallbacks);
                    // 0 is PackageManager.PERMISSION_GRANTED: if permission is already granted the
                    // scan starts at once, otherwise the camera permission is requested with code
                    // 9101.
                    if (ContextCompat.checkSelfPermission(hostActivity, "android.permission.CAMERA") == 0) {
                        ScanLauncher.start(hostActivity);
                    } else {
                        ActivityCompat.requestPermissions(hostActivity, new String[]{"android.permission.CAMERA"}, 9101);
                    }
                }

                return unit;
            case 8:
                ((BarcodeNameView) this.first).setBarcode((String) this.second);
                return unit;
            case 9:
                InputLayoutGroup inputLayoutGroup = (InputLayoutGroup) this.first;
                String str = (String) this.second;
                int groupInitMarker = InputLayoutGroup.initMarker;
                long id = inputLayoutGroup.getItem().getId();
                InputLayoutGroupComponentBinding binding = inputLayoutGroup.binding;
                boolean isChecked = ((InputSubLayoutTagEditBinding) binding.itemTag.getEditBinding()).checkboxHighPriority.isChecked();
                int selectedColor = binding.colorPanel.getSelectedColor();
                Log.d("DEBUG", "handleNewItemDone: color = " + selectedColor);
                Function1 onInsertHandler = inputLayoutGroup.getOnInsertHandler();
                // Surrounding whitespace is trimmed, so "  Milk " becomes "Milk", and an all-space
                // string gives an empty name.
                String name = StringsKt.trim((CharSequence) str).toString();
                long listId = inputLayoutGroup.getItem().getListId();
                // Only the id, list id, name, high-priority flag and selected colour come from the
                // form; every other constructor argument is a fixed literal.
                onInsertHandler.invoke(new ItemEntity(id, "", 1, 0L, "", listId, name, 1, false, 0L, 0L, 0L, isChecked, 0.0, selectedColor, false, false, 0L, 0L, false, 0L, 1.0, "", false, ""));

                return unit;
            case 10:
                BackgroundNode backgroundNode = (BackgroundNode) this.first;
                NodeDrawScope drawScope = (NodeDrawScope) this.second;
                // The outline is rebuilt from the current canvas size and layout direction and
                // stored on the node, replacing the previous one.
                backgroundNode.outline = backgroundNode.shape.createOutline(drawScope.canvasScope.getSize(), drawScope.getLayoutDirection(), drawScope);

                return unit;
            case 11:
                ((ObjectRef) this.first).element = NodeLocals.currentValueOf((LocalConsumerNode) this.second, PlatformLocals.local);
                return unit;
            default:
                SerialDescriptor annotations = (SerialDescriptor) this.first;
                Json funcWrapper = (Json) this.second;
                // A LinkedHashMap keeps insertion order, so names appear in the order of their
                // elements.
                Map indexByName = new LinkedHashMap();
                funcWrapper.configuration.getClass();
                JsonNamesMapKt.namingStrategy(annotations, funcWrapper);
                int elementsCount = annotations.getElementsCount();
                for (int i = 0; i < elementsCount; i++) {
                    Iterable<Annotation> elementAnnotations = annotations.getElementAnnotations(i);
                    ArrayList arrayList = new ArrayList();
                    for (Annotation annotation : elementAnnotations) {
                        // Only JsonNames annotations are collected for each element.
                        if (annotation instanceof JsonNames) {
                            arrayList.add(annotation);
                        }
                    }

                    JsonNames jsonNames = null;
                    // An element with no JsonNames annotation, or with more than one, is skipped.
                    if (arrayList.size() == 1) {
                        jsonNames = (JsonNames) arrayList.get(0);
                    }
                    if (jsonNames != null) {
                        String[] names = jsonNames.names();
                        if (names == null) {
                            continue;
                        } else {
                            for (String suggestedName : names) {
                                // The error message uses "enum value" for enum descriptors and
                                // "property" for all others.
                                String entity = Intrinsics.areEqual(annotations.getKind(), SerialKind.ENUM) ? "enum value" : "property";
                                // A name that is already taken throws, whether it came from
                                // another element or earlier in this element's own list; for
                                // example, name a on element 0 and again on element 2 fails, and
                                // the message names both elements.
                                if (indexByName.containsKey(suggestedName)) {
                                    String message = "The suggested name '" + suggestedName + "' for " + entity + " " + annotations.getElementName(i) + " is already one of the names for " + entity + " " + annotations.getElementName(((Number) MapsKt.getValue(indexByName, suggestedName)).intValue()) + " in " + annotations;
                                    Intrinsics.checkNotNullParameter(message, "message");
                                    throw new SerializationException(message);
                                } else {
                                    indexByName.put(suggestedName, i);
                                }
                            }
                        }
                    }
                }
                // When no element supplied any alternative name, the shared empty map is returned
                // in place of the new one.
                if (indexByName.isEmpty()) {
                    return MapsKt.emptyMap();
                } else {
                    return indexByName;
                }
        }
    }
}
