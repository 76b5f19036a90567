package app.ui.listeners

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.misarel.shoppinglist.ui.input.InputLayoutVoice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.input.VoiceActionCallback
import app.billing.VoiceInputCollector
import app.billing.EventLogger
import app.callbacks.RecordingCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.recording.AmplitudeCheckTask
import app.recording.AudioRecorder

class TouchDispatcher(val kind: Int, val target: Any) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        var handled = true
        when (kind) {
            0 -> {
                val fragment = target as DropdownMenuDelegate
                // Only ACTION_UP commits. The method always returns false, so the view still gets
                // the touch.
                if (event.action == MotionEvent.ACTION_UP) {
                    // A touch more than 300 ms after the previous one is not a repeat
                    val elapsed = SystemClock.uptimeMillis() - fragment.lastTouchTime
                    // A gap over 300 ms, or a negative one, makes this a fresh touch. With touches
                    // at 1000 and 1200 ms, the second commit sees isQuickRepeat true; at 1000 and
                    // 1400 ms it sees false.
                    if (elapsed < 0L || elapsed > 300L) {
                        fragment.isQuickRepeat = false
                    }
                    fragment.commit()
                    // Set after commit(), so it affects only the next touch.
                    fragment.isQuickRepeat = true
                    fragment.lastTouchTime = SystemClock.uptimeMillis()
                }
                return false
            }
            else -> {
                val voice = target as InputLayoutVoice
                val action = event.action
                // DOWN starts input and UP or CANCEL stops a running recording. Every other action
                // is reported as unhandled.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                        handled = false
                    } else if (voice.isRecording) {
                        // Cleared first, so a later UP or CANCEL does not stop the recording
                        // twice.
                        voice.isRecording = false
                        InputLayoutVoice.log("STOPPING", null)
                        val recorder = AudioRecorder.recorder
                        val context = voice.context
                        val onComplete = RecordingCallback(10, voice)
                        val callback = VoiceActionCallback(voice, 2)
                        val logger = FirebaseCrashlytics.getInstance()
                        logger.log("Stopping recording and checking audio amplitude...")
                        CoroutineScope(Dispatchers.Main).launch(
                            block = AmplitudeCheckTask(callback, logger, onComplete, context, null, 0)
                        )
                    }
                } else {
                    InputLayoutVoice.log("VoiceInput_ButtonPress", null)
                    val activity = voice.context as AppCompatActivity
                    val callback = VoiceActionCallback(voice, 0)
                    val sharedPreferences = activity.applicationContext
                        .getSharedPreferences("preferences", 0)
                    sharedPreferences.getBoolean("premium_version", false)
                    if (true) {
                        callback()
                    } else {
                        CoroutineScope(Dispatchers.IO).launch { VoiceInputCollector(activity, callback) }
                    }
                    EventLogger.logEvent("event_buttonListening")
                }
                return handled
            }
        }
    }
}
