/*
 * A one-argument callback that acts on a templates fragment, with its behavior chosen by kind.
 * Kind 0 resets the fragment's input panel and loads a template into it. Kind 2 stores an id on
 * the fragment's list adapter. Kind 1 and any other value show the empty hint when a Boolean
 * argument is false. Every kind returns Unit.
 */
package app.fragments;

import com.misarel.shoppinglist.databinding.FragmentTemplatesBinding;
import com.misarel.shoppinglist.db.TemplateEntity;

import app.filter.TemplateListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TemplatesCallback implements Function1 {
    public final int kind;
    public final TemplatesFragment fragment;

    public TemplatesCallback(TemplatesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final Object invoke(Object itemObj) {
        switch (kind) {
            // Expects a non-null template; a null argument throws before the binding is read.
            case 0: {
                TemplateEntity item = (TemplateEntity) itemObj;
                Intrinsics.checkNotNullParameter(item, "item");
                final TemplatesFragment templatesFragment = this.fragment;
                final FragmentTemplatesBinding binding = templatesFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // Reset runs first, so bindItem starts from a cleared input layout.
                    binding.inputLayout.onShown();
                    FragmentTemplatesBinding binding2 = templatesFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        // A stored template (nonzero id) is bound for editing, as the input panels do.
                        binding2.inputLayout.bindItem(item, item.getId() != 0L);
                        break;
                    }
                }
            }
            case 1: {
                // The flag is inverted, so false means nothing to show and calls
                // updateEmptyHint(true); a null argument throws on unboxing.
                final boolean emptyList = !(Boolean) itemObj;
                this.fragment.updateEmptyHint(emptyList);
                break;
            }
            case 2: {
                // A null argument throws on unboxing. The id is dropped when the adapter is not
                // set yet.
                long intId = (Long) itemObj;
                final TemplateListAdapter adapter = this.fragment.adapter;
                if (adapter != null) {
                    adapter.lastId = intId;
                }
                return Unit.INSTANCE;
            }
            // Does the same as kind 1 for every kind value other than 0, 1 and 2.
            default: {
                final boolean emptyList = !(Boolean) itemObj;
                this.fragment.updateEmptyHint(emptyList);
            }
        }
        return Unit.INSTANCE;
    }
}
