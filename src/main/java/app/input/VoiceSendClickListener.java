/*
 * Click listener for the voice input layout whose action comes from the construction index. 0
 * sends the typed message, 1 resets the layout to state 0, and any other index reports the layout
 * as hidden through its show-or-hide handler. Sending launches SuspendAction on the lifecycle
 * scope of the layout's context, using the IO dispatcher.
 */
package app.input;

import android.content.Context;
import android.view.View;

import com.misarel.shoppinglist.ui.input.InputLayoutVoice;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.coroutine.SuspendAction;

/**
 * Click listener for the voice input layout.
 */
public final class VoiceSendClickListener implements View.OnClickListener {
    public final InputLayoutVoice voice;
    public final int index;

    public VoiceSendClickListener(InputLayoutVoice voice, int index) {
        this.voice = voice;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                String message = voice.text;
                // Text made only of whitespace counts as empty: "  " trims to length 0, so nothing
                // is sent and the state resets to 0.
                if ((StringsKt.trim((CharSequence) message)).toString().length() == 0) {
                    InputLayoutVoice.logWarning("Empty message attempted");
                    voice.setState(0, "");
                } else {
                    InputLayoutVoice.startProcessing();
                    Context ctx = voice.getContext();
                    // When the context is not a LifecycleOwner, no request starts and the state is
                    // reset to 0.
                    LifecycleOwner owner = ctx instanceof LifecycleOwner ? (LifecycleOwner) ctx : null;
                    if (owner != null) {
                        // Using the owner's lifecycle scope ties the request to that owner, so it
                        // is cancelled when the owner is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendAction(voice, message, null, 9));
                        // State 3 is set only when a request has been started.
                        voice.setState(3, "");
                    } else {
                        voice.setState(0, "");
                    }
                }
                break;
            case 1:
                voice.setState(0, "");
                break;
            default:
                voice.getOnShowOrHideHandler().invoke(false);
                break;
        }
    }
}
