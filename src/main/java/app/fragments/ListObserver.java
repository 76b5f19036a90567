/*
 * Pushes fresh observed results into one of four screens, chosen by kind, and keeps each screen's
 * empty-state UI in step with the data. The owner is cast to the fragment type that matches kind,
 * so the pairing chosen at construction must agree or onChanged fails with a ClassCastException.
 * For the barcode, template and trash screens it hands the list to the adapter, toggles the
 * no-items hint, list and bottom toolbar, and switches toolbar ads on or off. It also enables the
 * activity's sort button only when there are entries. For the lists screen it only refreshes
 * per-list item counts.
 */
package app.fragments;

import android.view.View;

import android.content.Context;
import android.text.SpannableString;
import android.util.TypedValue;

import androidx.lifecycle.Observer;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.FragmentBarcodesBinding;
import com.misarel.shoppinglist.databinding.FragmentTemplatesBinding;
import com.misarel.shoppinglist.databinding.FragmentTrashBinBinding;
import com.misarel.shoppinglist.db.ListItemCount;
import com.misarel.shoppinglist.ui.toolbars.BottomBarcodesToolbar;
import com.misarel.shoppinglist.ui.toolbars.BottomTemplatesToolbar;

import java.util.HashMap;
import java.util.List;

import app.filter.BarcodeListAdapter;
import app.filter.ListsAdapter;
import app.filter.TemplateListAdapter;
import app.filter.TrashAdapter;
import app.ui.QuantityFormatter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final
class ListObserver implements Observer {
    // 0: barcodes, 1: lists, 2: templates, otherwise: trash bin
    public final int kind;
    /**
     * Fragment whose adapter and binding are updated; its concrete type must match kind.
     */
    public final ToolbarFragment owner;

    public ListObserver(ToolbarFragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        ToolbarFragment owner = this.owner;
        // The value type also depends on kind: a List of entries for 0, 2 and the default, and a
        // List of ListItemCount for 1.
        switch (i) {
            case 0:
                BarcodesFragment barcodesFragment = (BarcodesFragment) owner;
                List list = (List) obj;
                // A null value fails here with a null-parameter exception before anything is
                // touched.
                Intrinsics.checkNotNullParameter(list, "list");
                // adapter and binding must be set up before the first change arrives; each read of
                // binding below repeats the null check and throws an uninitialized-property
                // exception naming the field if it is null.
                BarcodeListAdapter barcodeListAdapter = barcodesFragment.adapter;
                if (barcodeListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                barcodeListAdapter.submitList(list);
                if (list.isEmpty()) {
                    // Empty state: the hint is shown, the bottom toolbar is hidden and ads
                    // are turned off.
                    FragmentBarcodesBinding fragmentBarcodesBinding = barcodesFragment.binding;
                    if (fragmentBarcodesBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentBarcodesBinding.hintNoItems.setVisibility(View.VISIBLE);
                    FragmentBarcodesBinding fragmentBarcodesBinding2 = barcodesFragment.binding;
                    if (fragmentBarcodesBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentBarcodesBinding2.bottomToolbar.setVisibility(View.GONE);
                    FragmentBarcodesBinding fragmentBarcodesBinding3 = barcodesFragment.binding;
                    if (fragmentBarcodesBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Ads stay off while the list is empty; setCanShowAds(true) in the other
                    // branch turns them back on, so each change leaves the flag matching the
                    // current emptiness.
                    fragmentBarcodesBinding3.bottomToolbar.setCanShowAds(false);
                    // requireContext throws if the fragment is not attached, so this branch needs
                    // an attached fragment.
                    Context context = barcodesFragment.requireContext();
                    String hintText = barcodesFragment.getString(R.string.hint_no_barcodes_text);
                    Intrinsics.checkNotNullExpressionValue(hintText, "getString(...)");
                    List hintIcons = CollectionsKt.listOf(Integer.valueOf(R.drawable.ic_barcode_scanner));
                    TypedValue typedValue = new TypedValue();
                    // Only the theme's colorPrimary is resolved; with resolveRefs set to true the
                    // data field holds the final colour value, which is passed to
                    // buildIconSpannable along with the single barcode-scanner icon.
                    context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                    SpannableString hintSpannable = QuantityFormatter.buildIconSpannable(context, hintText, hintIcons, typedValue.data, 6);
                    FragmentBarcodesBinding fragmentBarcodesBinding4 = barcodesFragment.binding;
                    if (fragmentBarcodesBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The hint text is rebuilt on each empty update, so it follows the current
                    // theme and string resources.
                    fragmentBarcodesBinding4.hintNoItemsText.setText(hintSpannable);
                } else {
                    FragmentBarcodesBinding fragmentBarcodesBinding5 = barcodesFragment.binding;
                    if (fragmentBarcodesBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Non-empty: the hint is hidden and ads are allowed again, but the toolbar is
                    // only shown when its showToolbar flag is set; otherwise its visibility is
                    // left as it was, so a toolbar hidden by an earlier empty list stays hidden.
                    fragmentBarcodesBinding5.hintNoItems.setVisibility(View.GONE);
                    FragmentBarcodesBinding fragmentBarcodesBinding6 = barcodesFragment.binding;
                    if (fragmentBarcodesBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    BottomBarcodesToolbar bottomBarcodesToolbar = fragmentBarcodesBinding6.bottomToolbar;
                    if (bottomBarcodesToolbar.showToolbar) {
                        bottomBarcodesToolbar.setVisibility(View.VISIBLE);
                    }
                    FragmentBarcodesBinding fragmentBarcodesBinding7 = barcodesFragment.binding;
                    if (fragmentBarcodesBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentBarcodesBinding7.bottomToolbar.setCanShowAds(true);
                }
                // Runs for both branches: the sort button is enabled exactly when the list has
                // entries; findViewById is not null-checked, so the activity must host a view with
                // this id.
                barcodesFragment.requireActivity().findViewById(R.id.button_sort).setEnabled(!list.isEmpty());
                return;
            case 1:
                // For kind 1 the value is a list of per-list counts rather than entries.
                Iterable<ListItemCount> iterable = (List) obj;
                ListsFragment listsFragment = (ListsFragment) owner;
                Intrinsics.checkNotNullParameter(iterable, "counts");
                // Builds a fresh map from list id to item count; if an id appears twice, the later
                // count wins because put replaces the earlier value.
                HashMap hashMap = new HashMap();
                for (ListItemCount listItemCount : iterable) {
                    hashMap.put(listItemCount.getListId(), listItemCount.getCount());
                }
                ListsAdapter listsAdapter = listsFragment.adapter;
                if (listsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The adapter's own map is emptied and refilled in place rather than replaced, so
                // lists missing from the new counts lose their old count, and an empty result
                // clears all counts.
                HashMap hashMap2 = listsAdapter.itemCounts;
                hashMap2.clear();
                hashMap2.putAll(hashMap);
                // Every row is redrawn because any list's count may have changed.
                listsAdapter.notifyDataSetChanged();
                return;
            case 2:
                List list2 = (List) obj;
                TemplatesFragment templatesFragment = (TemplatesFragment) owner;
                Intrinsics.checkNotNullParameter(list2, "list");
                // Nothing on the screen is touched if the fragment is not added or its adapter is
                // still null, but the sort button below is still updated in that case.
                if (templatesFragment.isAdded()) {
                    TemplateListAdapter templateListAdapter = templatesFragment.adapter;
                    if (templateListAdapter != null) {
                        templateListAdapter.submitItems(list2);
                        // Empty: the hint is shown and the list and bottom toolbar are hidden,
                        // with ads off; the hint text carries two icons, the add-item and
                        // add-folder drawables.
                        if (list2.isEmpty()) {
                            FragmentTemplatesBinding fragmentTemplatesBinding = templatesFragment.binding;
                            if (fragmentTemplatesBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            fragmentTemplatesBinding.hintNoItems.setVisibility(View.VISIBLE);
                            FragmentTemplatesBinding fragmentTemplatesBinding2 = templatesFragment.binding;
                            if (fragmentTemplatesBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Unlike the barcode screen, the list view itself is hidden while
                            // empty and shown again in the other branch.
                            fragmentTemplatesBinding2.recyclerView.setVisibility(View.GONE);
                            FragmentTemplatesBinding fragmentTemplatesBinding3 = templatesFragment.binding;
                            if (fragmentTemplatesBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            fragmentTemplatesBinding3.bottomToolbar.setVisibility(View.GONE);
                            FragmentTemplatesBinding fragmentTemplatesBinding4 = templatesFragment.binding;
                            if (fragmentTemplatesBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            fragmentTemplatesBinding4.bottomToolbar.setCanShowAds(false);
                            Context context2 = templatesFragment.requireContext();
                            String hintText2 = templatesFragment.getString(R.string.hint_no_templates_text);
                            Intrinsics.checkNotNullExpressionValue(hintText2, "getString(...)");
                            List hintIcons2 = CollectionsKt.listOf(Integer.valueOf(R.drawable.ic_hint_add_item), Integer.valueOf(R.drawable.ic_hint_add_folder));
                            TypedValue typedValue2 = new TypedValue();
                            context2.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue2, true);
                            SpannableString hintSpannable2 = QuantityFormatter.buildIconSpannable(context2, hintText2, hintIcons2, typedValue2.data, 6);
                            FragmentTemplatesBinding fragmentTemplatesBinding5 = templatesFragment.binding;
                            if (fragmentTemplatesBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            fragmentTemplatesBinding5.hintNoItemsText.setText(hintSpannable2);
                        } else {
                            FragmentTemplatesBinding fragmentTemplatesBinding6 = templatesFragment.binding;
                            if (fragmentTemplatesBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Non-empty: the hint is hidden and the list is shown again before the
                            // toolbar is considered.
                            fragmentTemplatesBinding6.hintNoItems.setVisibility(View.GONE);
                            FragmentTemplatesBinding fragmentTemplatesBinding7 = templatesFragment.binding;
                            if (fragmentTemplatesBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            fragmentTemplatesBinding7.recyclerView.setVisibility(View.VISIBLE);
                            FragmentTemplatesBinding fragmentTemplatesBinding8 = templatesFragment.binding;
                            if (fragmentTemplatesBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The toolbar comes back only if showToolbar is set and neither the
                            // item input nor the folder input is visible; in any other case its
                            // visibility is left untouched.
                            if (fragmentTemplatesBinding8.bottomToolbar.showToolbar && fragmentTemplatesBinding8.inputLayout.getVisibility() != View.VISIBLE) {
                                FragmentTemplatesBinding fragmentTemplatesBinding9 = templatesFragment.binding;
                                if (fragmentTemplatesBinding9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else if (fragmentTemplatesBinding9.inputLayoutFolder.getVisibility() != View.VISIBLE) {
                                    FragmentTemplatesBinding fragmentTemplatesBinding10 = templatesFragment.binding;
                                    if (fragmentTemplatesBinding10 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    fragmentTemplatesBinding10.bottomToolbar.setVisibility(View.VISIBLE);
                                }
                            }
                            FragmentTemplatesBinding fragmentTemplatesBinding11 = templatesFragment.binding;
                            if (fragmentTemplatesBinding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Ads are enabled whether or not the toolbar was made visible above.
                            fragmentTemplatesBinding11.bottomToolbar.setCanShowAds(true);
                        }
                        // Called after either branch, once the adapter has the new items.
                        templatesFragment.updateExpandAllIcon();
                    }
                }
                // Runs even when the screen update above was skipped; the button follows the
                // list's emptiness alone.
                templatesFragment.requireActivity().findViewById(R.id.button_sort).setEnabled(!list2.isEmpty());
                return;
            default:
                List list3 = (List) obj;
                TrashFragment trashFragment = (TrashFragment) owner;
                Intrinsics.checkNotNullParameter(list3, "list");
                // Same guard as the templates screen: without an adapter, or when the fragment is
                // not added, only the sort button is updated.
                if (trashFragment.isAdded()) {
                    TrashAdapter trashAdapter = trashFragment.adapter;
                    if (trashAdapter != null) {
                        trashAdapter.setItems(list3);
                        // Empty: the hint is shown, the list and toolbar are hidden and ads are
                        // turned off; unlike the other two screens, no hint text is built here.
                        if (list3.isEmpty()) {
                            FragmentTrashBinBinding fragmentTrashBinBinding = trashFragment.binding;
                            if (fragmentTrashBinBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            fragmentTrashBinBinding.hintNoItems.setVisibility(View.VISIBLE);
                            FragmentTrashBinBinding fragmentTrashBinBinding2 = trashFragment.binding;
                            if (fragmentTrashBinBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The trash list view is hidden as well, and it is shown again when
                            // entries return.
                            fragmentTrashBinBinding2.recyclerView.setVisibility(View.GONE);
                            FragmentTrashBinBinding fragmentTrashBinBinding3 = trashFragment.binding;
                            if (fragmentTrashBinBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            fragmentTrashBinBinding3.bottomToolbar.setVisibility(View.GONE);
                            FragmentTrashBinBinding fragmentTrashBinBinding4 = trashFragment.binding;
                            if (fragmentTrashBinBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            fragmentTrashBinBinding4.bottomToolbar.setCanShowAds(false);
                        } else {
                            FragmentTrashBinBinding fragmentTrashBinBinding5 = trashFragment.binding;
                            if (fragmentTrashBinBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            fragmentTrashBinBinding5.hintNoItems.setVisibility(View.GONE);
                            FragmentTrashBinBinding fragmentTrashBinBinding6 = trashFragment.binding;
                            if (fragmentTrashBinBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            fragmentTrashBinBinding6.recyclerView.setVisibility(View.VISIBLE);
                            FragmentTrashBinBinding fragmentTrashBinBinding7 = trashFragment.binding;
                            if (fragmentTrashBinBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            BottomTemplatesToolbar bottomTemplatesToolbar = fragmentTrashBinBinding7.bottomToolbar;
                            // As with barcodes, the toolbar is shown again only when its
                            // showToolbar flag is set; otherwise its visibility stays as before.
                            if (bottomTemplatesToolbar.showToolbar) {
                                bottomTemplatesToolbar.setVisibility(View.VISIBLE);
                            }
                            FragmentTrashBinBinding fragmentTrashBinBinding8 = trashFragment.binding;
                            if (fragmentTrashBinBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            fragmentTrashBinBinding8.bottomToolbar.setCanShowAds(true);
                        }
                        // Runs after either branch, once the adapter holds the new items.
                        trashFragment.updateExpandAllIcon();
                    }
                }
                // Enabled exactly when the trash list has entries, whether or not the screen was
                // updated.
                trashFragment.requireActivity().findViewById(R.id.button_sort).setEnabled(!list3.isEmpty());
                return;
        }
    }
}
