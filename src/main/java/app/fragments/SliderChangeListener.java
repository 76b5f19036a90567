package app.fragments;

import com.google.android.material.slider.Slider;

/**
 * Change listener of the font size slider. Moving the slider only picks a value; the choice is
 * applied by the apply button, so nothing is done here.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
    }
}
