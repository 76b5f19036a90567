/*
 * Lists the app's languages from a string-array resource, then marks and scrolls to the one
 * currently chosen. onCreate registers a back-press callback tied to this fragment's lifecycle,
 * and onCreateView inflates the layout. onViewCreated turns the array into resource ids, hands
 * them with the selected language's id to LanguageAdapter and scrolls to that entry. getTitleRes
 * gives the screen title required by TitledFragment.
 */
package app.fragments;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.FragmentLanguageBinding;

import app.filter.LanguageAdapter;
import app.language.LanguagePrefs;
import app.ui.DividerItemDecoration;
import app.ui.TitledFragment;
import app.ui.dispatch.DeferredUiAction;

import java.util.ArrayList;

/** Fragment for choosing the application language. */
public final class LanguageFragment extends Fragment implements TitledFragment {
    /** Title resource for the language screen. */
    @Override
    public final int getTitleRes() {
        return R.string.language;
    }

    public ArrayList languagesResIds;
    public FragmentLanguageBinding binding;

    /** Initializes back navigation handling. */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = requireActivity();
        final DeferredAction onBackPressedCallback =
            new DeferredAction(
                activity,
                2
            );
        // With the fragment as lifecycle owner, the dispatcher enables the callback only while the
        // fragment is started and removes it when the fragment is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(this,
            onBackPressedCallback);
    }

    /** Inflates the language selection layout. */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentLanguageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /** Binds language data and initializes the list view. */
    @Override
    public final void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        int dividerHeight = getResources()
            .getDimensionPixelSize(R.dimen.divider_height);
        DividerItemDecoration dividerDecoration =
            new DividerItemDecoration(
                binding.recyclerView.getContext(),
                dividerHeight,
                3
            );
        binding.recyclerView.addItemDecoration(dividerDecoration);
        // Create resources ids for language names
        TypedArray languageTitleResIds =
            getResources().obtainTypedArray(R.array.language_names);
        int size = languageTitleResIds.length();
        languagesResIds = new ArrayList<Integer>(size);
        // Each entry of language_names is read as a resource id; an entry that is not a resource
        // yields 0.
        for (int i = 0; i < size; i++) {
            languagesResIds.add(
                languageTitleResIds.getResourceId(i, 0));
        }
        // A TypedArray must be recycled after use; the ids are already copied into the list.
        languageTitleResIds.recycle();
        binding.recyclerView.setLayoutManager(
            new LinearLayoutManager(requireContext()));
        Object languageCodes = LanguagePrefs.languageCodes;
        String selectedLanguage = LanguagePrefs.getSelectedLanguage(requireContext());
        ArrayList<Integer> languagesIds = languagesResIds;
        Integer initialSelectedId = LanguagePrefs.getLanguageId(selectedLanguage);
        LanguageAdapter languageAdapter = new LanguageAdapter(languagesIds, initialSelectedId,
            new androidx.lifecycle.b1_2(26, this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(languageAdapter);

        int selectedLanguageId = LanguagePrefs.getLanguageId(
                LanguagePrefs.getSelectedLanguage(requireContext()));
        // indexOf boxes the id and compares with equals, giving the row of the selected language,
        // or -1 when it is not in the list.
        int scrollPosition = languagesResIds.indexOf(selectedLanguageId);
        if (scrollPosition != -1) {
            // Posting defers the scroll until the RecyclerView has laid out the new adapter.
            binding.recyclerView.post(
                new DeferredUiAction(
                    this, scrollPosition,
                    6
                ));
        }
    }
}
