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
import p4.Fragment;
import app.ui.TitledFragment;
import yg.Intrinsics;

/**
 * Settings screen for choosing the font size from FontScales.
 */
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
        FragmentFontSizeBinding binding = FragmentFontSizeBinding.inflate(inflater, container, false);
        Intrinsics.d(binding, "inflate(...)");
        this.binding = binding;
        LinearLayout root = binding.getRoot();
        Intrinsics.d(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.e(view, "view");
        float[] fontScales = FontScales.SCALES;
        int fontIndex = FontScales.getFontScaleIndex(U());
        FragmentFontSizeBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.j("binding");
            throw null;
        } else {
            // The slider holds the scale's index, not the scale value itself.
            binding.fontSizeSlider.setValue(fontIndex);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.j("binding");
                throw null;
            } else {
                binding.fontSizeSlider.setLabelFormatter(new qd.l_2(3));
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.j("binding");
                    throw null;
                } else {
                    // Registers the slider listener on the slider's listener list M.
                    binding.fontSizeSlider.M.add(new SliderChangeListener());
                    binding = this.binding;
                    if (binding == null) {
                        Intrinsics.j("binding");
                        throw null;
                    } else {
                        // The apply listener gets the index read at view creation, not the
                        // slider's later value.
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
