/*
 * Suspend lambda that applies the outcome of a voice request to an InputLayoutVoice. On success it
 * logs the message, clears the stored text and sets state 0. Otherwise it logs an error and a
 * warning and sets state 5. invoke builds a copy through create and runs invokeSuspend on it.
 */
package app.input;

import android.util.Log;

import com.misarel.shoppinglist.ui.input.InputLayoutVoice;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

/**
 * Helper coroutine that applies the result of a voice request to the voice layout.
 */
public final class VoiceResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean success;
    public final String message;
    public final InputLayoutVoice voice;

    public VoiceResultCoroutine(boolean success, String message, InputLayoutVoice voice, Continuation frag) {
        super(2, frag);
        this.success = success;
        this.message = message;
        this.voice = voice;
    }

    @Override
    public final Continuation create(Object line, Continuation frag) {
        return new VoiceResultCoroutine(this.success, this.message, this.voice, frag);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((VoiceResultCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object if_) {
        ResultKt.throwOnFailure(if_);
        if (this.success) {
            Log.d("InputLayoutVoice", "Success: " + this.message);
            // The text is cleared only on success, so after a failure the message stays available
            // to send again.
            this.voice.text = "";
            this.voice.setState(0, "");
        } else {
            Log.e("InputLayoutVoice", "Tool failure or plain-text reply: " + this.message);
            InputLayoutVoice.logWarning("Tool failure: " + message);
            this.voice.setState(5, "");
        }
        return Unit.INSTANCE;
    }
}
