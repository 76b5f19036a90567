package app.input

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.recording.AudioRecorder
import com.misarel.shoppinglist.ui.input.InputLayoutVoice

/**
 * Steps of the voice button for [voice]: kind 0 starts recording (after asking for the microphone
 * permission when it is missing), kind 2 shows that the recording is being transcribed.
 */
class VoiceActionCallback(val voice: InputLayoutVoice, val kind: Int) : () -> Unit {

    override fun invoke() {
        if (kind == 0) {
            val context = voice.context
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED
            ) {
                voice.micPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                return
            }
            AudioRecorder.start(context)
            voice.isRecording = true
            InputLayoutVoice.log("RECORDING", null)
            voice.setState(1, "")
        } else {
            voice.setState(2, "")
        }
    }
}
