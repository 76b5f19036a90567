/*
 * Handles a tap on a language row. A tap on the language that is already selected does nothing;
 * any other tap moves the selection, rebinds both affected rows and reports the language code.
 */
package app.filter;

import android.view.View;

import app.language.LanguagePrefs;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final int index;
    public final int position;

    public LanguageClickListener(int position, LanguageAdapter languageAdapter, int index) {
        this.position = position;
        this.adapter = languageAdapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        LanguageAdapter languageAdapter = this.adapter;
        if (languageAdapter.selectedId == null || this.position != languageAdapter.selectedId.intValue()) {
            Integer previous = languageAdapter.selectedId;
            languageAdapter.selectedId = Integer.valueOf(this.position);
            List items = languageAdapter.items;
            Intrinsics.checkNotNullParameter(items, "<this>");
            // indexOf finds the old row from its resource id, giving -1 when there was no previous
            // selection.
            languageAdapter.notifyItemRangeChanged(items.indexOf(previous), 1, null);
            languageAdapter.notifyItemRangeChanged(this.index, 1, null);
            // Ids missing from languageCodes fall back to "en".
            String str = (String) ((Map) LanguagePrefs.languageCodes).get(Integer.valueOf(this.position));
            if (str == null) {
                str = "en";
            }
            languageAdapter.onSelected.invoke(str);
        }
    }
}
