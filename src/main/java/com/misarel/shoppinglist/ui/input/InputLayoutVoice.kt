package com.misarel.shoppinglist.ui.input

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import app.input.ItemInputView
import app.input.KeyboardUtils
import app.input.VoiceSendClickListener
import app.assistant.AiResponseHandler
import app.coroutine.SuspendAction
import com.misarel.shoppinglist.ai_data.FunctionCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.listeners.TouchDispatcher
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.InputLayoutVoiceComponentBinding
import com.misarel.shoppinglist.db.InputEntity
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.db.ListEntity
import com.misarel.shoppinglist.ui.activities.MainActivity
import org.json.JSONObject

/**
 * Voice input panel: the voice button records while held (TouchDispatcher kind 1), the recognised
 * text is sent to the assistant (VoiceSendClickListener), and [setState] shows each step. The
 * action* functions are the tools the assistant may call while this panel is active.
 */
class InputLayoutVoice(context: Context, attrs: AttributeSet?) : ItemInputView(context, attrs, 0) {

    @JvmField
    val binding: InputLayoutVoiceComponentBinding =
        InputLayoutVoiceComponentBinding.inflate(LayoutInflater.from(context), this, true)

    /** The recognised text waiting to be sent. */
    @JvmField
    var text: String = ""

    /** True while the voice button is held and the recorder runs. */
    @JvmField
    var isRecording = false

    lateinit var micPermissionLauncher: ActivityResultLauncher<String>

    private val colors = arrayListOf(
        R.color.list_color_1, R.color.list_color_2, R.color.list_color_3,
        R.color.list_color_4, R.color.list_color_5, R.color.list_color_6
    )

    /** The panel has no name field; the status text stands in for it. */
    override val nameEditText: EditText
        get() = EditText(context)

    override fun bindItem(item: InputEntity, applyChecked: Boolean) {
        this.item = item as ItemEntity
        setEditMode(applyChecked)
        // The colour panel matters only for folders (type 1).
        if (item.type == 1) {
            binding.colorPanel.visibility = View.VISIBLE
            binding.colorPanel.setColors(
                selectedColor = if (item.color != 0) item.color else context.getColor(R.color.list_color_4),
                items = colors
            )
        } else {
            binding.colorPanel.visibility = View.GONE
        }
        bindTitle(binding.layoutTitle)
        setState(0, "")
        showOverlay()
        hideTopBars()
    }

    override fun isEditModeActive(): Boolean = false

    override fun onShown() {
        // A photo scan since the last time put its own handler in place (ActionRunner 11).
        AiResponseHandler.functionHandlers["add_items_to_list_bulk"] = ::actionAddItemsToListBulk
        text = ""
        isRecording = false
        setState(0, "")
    }

    override fun hide() {
        visibility = GONE
        KeyboardUtils.hideKeyboard(this)
    }

    /**
     * Shows one step of the voice flow: 0 idle, 1 listening, 2 transcribing, 3 waiting for the
     * assistant, 4 text recognised (add or cancel), 5 failed (retry). A non-empty [message] is
     * shown as the status.
     */
    fun setState(state: Int, message: String) {
        binding.listeningAnimation.visibility = if (state == 1) View.VISIBLE else View.GONE
        binding.loadingAnimation.visibility = if (state == 2 || state == 3) View.VISIBLE else View.GONE
        binding.buttonsLayout.visibility = if (state == 4 || state == 5) View.VISIBLE else View.GONE
        binding.buttonVoice.isEnabled = state != 2 && state != 3
        binding.textStatus.text = message.ifEmpty { if (state == 4) text else "" }
        this.state = state
    }

    /** The step last shown by [setState]. */
    var state = 0
        private set

    fun onVoiceButtonTouch(view: View, event: MotionEvent): Boolean =
        TouchDispatcher(1, this).onTouch(view, event)

    fun onAddClick() = VoiceSendClickListener(this, 0).onClick(binding.buttonAdd)

    fun onCancelClick() = VoiceSendClickListener(this, 1).onClick(binding.buttonCancel)

    fun onCloseClick() = VoiceSendClickListener(this, 2).onClick(binding.buttonClose)

    /** Tool "create_list": {"name": ...} → a new list with that name. */
    suspend fun actionCreateList(call: FunctionCall): Pair<Boolean, String> {
        val name = JSONObject(call.arguments ?: "{}").optString("name").trim()
        if (name.isEmpty()) return Pair(false, "Missing list name")
        val dao = ItemDatabase.getInstance(context as MainActivity).itemDao()
        val id = dao.insertList(ListEntity(displayOrder = System.currentTimeMillis(), name = name, key = ""))
        return Pair(true, "Created list $name ($id)")
    }

    /** Tool "get_lists_by_name": {"name": ...} → the lists whose name contains it. */
    suspend fun actionGetListsByName(call: FunctionCall): Pair<Boolean, String> {
        val query = JSONObject(call.arguments ?: "{}").optString("name").trim()
        val dao = ItemDatabase.getInstance(context as MainActivity).itemDao()
        val lists = dao.getAllListsNonLive().filter { it.name.contains(query, ignoreCase = true) }
        return Pair(lists.isNotEmpty(), "Lists named $query: " + lists.joinToString { "${it.name} (${it.id})" })
    }

    /** Tool "add_items_to_list_bulk": the items go into this panel's list or group (SuspendAction 8). */
    suspend fun actionAddItemsToListBulk(call: FunctionCall): Any? =
        withContext(Dispatchers.Main, SuspendAction(this, call, null, 8) as suspend CoroutineScope.() -> Any?)

    companion object {
        /** Request code of the microphone permission request. */
        const val REQUEST_CODE = 9102

        @JvmField
        val requestCode = REQUEST_CODE

        @JvmField
        val stable = 0

        private const val TAG = "InputLayoutVoice"

        @JvmStatic
        fun log(event: String, message: String?) {
            Log.d(TAG, if (message == null) event else "$event: $message")
        }

        @JvmStatic
        fun logWarning(message: String) {
            Log.w(TAG, message)
        }

        @JvmStatic
        fun logMessage(event: String, message: String) {
            Log.i(TAG, "$event: $message")
        }

        @JvmStatic
        fun logLine(line: String) {
            Log.d(TAG, line)
        }

        @JvmStatic
        fun startProcessing() {
            Log.d(TAG, "PROCESSING")
        }
    }
}
