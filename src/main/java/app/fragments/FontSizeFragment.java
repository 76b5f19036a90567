/*
 * Lets the user pick a text size on a slider whose positions index a table of scale percents. The
 * slider starts at the current scale index and labels each position with its percent. The apply
 * button's listener gets the index read when the view was created.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.FragmentFontSizeBinding;

import java.util.WeakHashMap;

import app.filter.ActionClickListener2;
import app.language.FontScales;
import androidx.fragment.app.Fragment;
import app.ui.TitledFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FontSizeFragment extends Fragment implements TitledFragment {

    public FontSizeFragment() {
        new WeakHashMap<>();
        new WeakHashMap<>();
    }

    public FragmentFontSizeBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated against the container but not attached to it; the framework adds the root.
        FragmentFontSizeBinding binding = FragmentFontSizeBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The slider value is used as an index into this array, so the slider's range must stay
        // within its bounds.
        float[] fontScales = FontScales.fontScalePercents;
        int fontIndex = FontScales.getFontScaleIndex(requireContext());
        FragmentFontSizeBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            // Each later step reads the field again and throws with its name if it is null.
            binding.fontSizeSlider.setValue(fontIndex);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                // The float value is truncated by the cast, so 2.0 becomes index 2 and the label
                // shows fontScales[2].
                binding.fontSizeSlider.setLabelFormatter(value -> String.valueOf(fontScales[(int) value]));
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding.fontSizeSlider.addOnChangeListener(new SliderChangeListener());
                    binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        // The listener gets the starting index, not the slider's later value, plus
                        // the constant 2.
                        binding.buttonApply.setOnClickListener(new ActionClickListener2(this, fontIndex, 2));
                    }
                }
            }
        }
    }


    @Override
    public int getTitleRes() {
        return R.string.font_size;
    }
}
