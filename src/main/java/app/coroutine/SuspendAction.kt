/*
 * Runs one of several suspend bodies inside a single SuspendLambda, chosen by caseIndex and fed by
 * receiver and payload, each written as a resumable state machine. A caller invokes it with two
 * arguments: invoke calls create to build a fresh instance for the same case, then runs
 * invokeSuspend on it with a Unit result. Before each suspending call, a body stores its next
 * resume point in label and returns COROUTINE_SUSPENDED if the call suspends. On resume,
 * invokeSuspend is entered again and switches on label to continue after that call. The bodies
 * cover flow collection and emission, a remote version lookup, tab typefaces, database cleanup
 * followed by main-thread updates, voice assistant requests, interaction emission, and a few
 * value-handling loops.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutine

import android.graphics.Typeface
import android.util.Log
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.assistant.AiResponseHandler
import app.assistant.insertVoiceItems
import app.background.BackgroundTask
import app.billing.BackgroundJob
import app.billing.EventLogger
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.misarel.shoppinglist.ai_data.FunctionCall
import com.misarel.shoppinglist.db.ItemDao
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.ui.input.InputLayoutVoice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import lambdas.AsyncBlock
import app.main.FirstListCreator
import com.misarel.shoppinglist.ui.activities.MainActivity
import org.json.JSONException
import org.json.JSONObject
import app.fragments.BudgetFragment
import app.fragments.TemplatesFragment
import app.fragments.TrashFragment
import app.input.VoiceResultCoroutine

/**
 * Suspend lambda bodies selected by [caseIndex]; [label] is the resume point of the running body.
 */
class SuspendAction(
    @JvmField var receiver: Any?,
    @JvmField val payload: Any?,
    continuation: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Zero means the body has not started yet, and each higher value marks which suspending call
     * it waits on. A value a body does not expect makes it throw IllegalStateException.
     */
    @JvmField var label: Int = 0

    /**
     * Leaves receiver null; create uses this form for the cases that take their receiver from the
     * value passed to it, and assigns receiver right after construction.
     */
    constructor(payload: Any?, continuation: Continuation<Any?>?, caseIndex: Int) : this(null, payload, continuation, caseIndex)

    /**
     * Cases 0, 1, 3, 12 and 13 take their receiver from value, such as a FlowCollector or
     * CoroutineScope from the caller. The other listed cases keep this instance's receiver and
     * ignore value. Any caseIndex outside 0 to 14 yields an instance with caseIndex 15, which
     * invokeSuspend runs through its else branch.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val completion = continuation as Continuation<Any?>
        when (caseIndex) {
            0, 1, 3, 12, 13 -> {
                val copy = SuspendAction(payload, completion, caseIndex)
                copy.receiver = value
                return copy as Continuation<Unit>
            }
            2, 4, 5, 6, 7, 8, 9, 10, 11, 14 -> return SuspendAction(receiver, payload, completion, caseIndex) as Continuation<Unit>
            else -> return SuspendAction(receiver, payload, completion, 15) as Continuation<Unit>
        }
    }

    /**
     * p2 is taken as the completion continuation. Because a new instance is created each time,
     * this instance's label stays at its initial value and it can be invoked repeatedly. The
     * return is either the body's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuspendAction).invokeSuspend(Result.success(Unit))

    /** Runs [block] (a suspend block) on the main thread, resuming this body when it is done. */
    private fun onMain(block: Any): Any? =
        suspend { withContext(Dispatchers.Main, block as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)

    /**
     * Entered once with label 0 from invoke, then again each time a suspending call started here
     * resumes this continuation. A failure of the awaited call arrives in result and is rethrown
     * into the body by getOrThrow.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        // Every suspending call's return is compared with this sentinel to tell a real suspension
        // from an immediate result.
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            // Collects the payload Flow into the receiver collector; resuming at label 1 only
            // checks the result and completes with Unit.
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = receiver as FlowCollector<Any?>
                        val source = payload as Flow<Any?>
                        label = 1
                        // label is set before the call starts so that, if collect suspends, the
                        // resume lands in branch 1 instead of starting collection again.
                        if (suspend { source.collect(collector) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Swaps case 0's roles: receiver is the value to emit and payload is the collector.
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val value = receiver
                        val collector = payload as FlowCollector<Any?>
                        label = 1
                        if (suspend { collector.emit(value) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            2 -> {
                // Reads the remote version of the item and returns a copy stamped with it, or null.
                val entity = payload as ItemEntity
                // This label check sits outside the try, so a bad resume state throws instead of
                // being logged and turned into null.
                if (label == 0) {
                    result.getOrThrow()
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val fetched: Any?
                    if (label == 0) {
                        // receiver maps fids to document references; a missing entry or a null
                        // task ends the body with null without suspending.
                        val document = (receiver as Map<*, *>)[entity.fid] as DocumentReference? ?: return null
                        val task = document.get() ?: return null
                        label = 1
                        // With label 1 set, the awaited snapshot comes back through result on
                        // resume and is read in the else branch below.
                        fetched = suspend { task.await() }.startCoroutineUninterceptedOrReturn(this)
                        if (fetched == suspended) return suspended
                    } else {
                        result.getOrThrow()
                        fetched = result.getOrNull()
                    }
                    val snapshot = fetched as DocumentSnapshot?
                    if (snapshot != null) {
                        // Only a numeric version field counts, and its value becomes both version
                        // and syncVersion; remote version 7 gives a copy with version 7 and
                        // syncVersion 7. A null snapshot or a missing field yields null.
                        val updatedVersion = snapshot.getLong("version")
                        if (updatedVersion != null) {
                            return entity.copy(version = updatedVersion, syncVersion = updatedVersion)
                        }
                    }
                    return null
                } catch (e: Exception) {
                    Log.e("Sync", "\u274c Failed to fetch version for item " + entity.fid + ": " + e.message, e)
                    return null
                }
            }
            // Starts FirstListCreator for the activity on Dispatchers.IO in the receiver scope and
            // waits for that job to finish.
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as CoroutineScope
                        val activity = payload as MainActivity
                        val job = scope.async(Dispatchers.IO, block = FirstListCreator(activity, null) as suspend CoroutineScope.() -> Any?)
                        // receiver is cleared before suspending, so the scope is not kept by this
                        // instance while it waits; label 1 never reads it again.
                        receiver = null
                        label = 1
                        if (suspend { job.await() }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Picks the tab's typeface according to whether it is the selected tab, then applies
            // it; both steps go through MainActivity helpers.
            4 -> {
                val tab = payload as TabLayout.Tab
                val activity = receiver as MainActivity
                val typeface: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val position = tab.position
                        // Positions are compared, so with selectedTabPosition 2 only the tab at
                        // position 2 gets isSelected true.
                        val isSelected = position == activity.binding.tabLayout.selectedTabPosition
                        label = 1
                        typeface = MainActivity.awaitFontTab(activity, isSelected, this)
                        if (typeface == suspended) return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                        // On resume the typeface comes from result and may be null, which the
                        // nullable cast below accepts.
                        typeface = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                MainActivity.applyTypefaceToTab(activity, tab, typeface as Typeface?)
                return unit
            }
            // Reads both budget totals, then passes them to a BackgroundTask that onMain runs on
            // the main thread for the BudgetFragment.
            5 -> {
                val dao = receiver as ItemDao
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // These dao calls are made before any suspension, so they run on whichever
                        // dispatcher started this lambda.
                        val totalCheckedItemsPriceWithBudget = dao.getTotalCheckedItemsPriceWithBudget()
                        val totalBudget = dao.getTotalBudget()
                        val update = BackgroundTask(payload as BudgetFragment, totalBudget, totalCheckedItemsPriceWithBudget, null, 5)
                        label = 1
                        if (onMain(update) == suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Clears template groups and favorite templates, then runs a BackgroundJob for the
            // TemplatesFragment on the main thread. Both deletions finish before that step starts.
            6 -> {
                val dao = receiver as ItemDao
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        dao.deleteAllTemplateGroups()
                        dao.clearAllFavoriteTemplates()
                        val update = BackgroundJob(payload as TemplatesFragment, null, 7)
                        label = 1
                        if (onMain(update) == suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Has two suspension points: label 1 after the trash items are marked deleted, and
            // label 2 after the main-thread update for the TrashFragment.
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val dao = receiver as ItemDao
                        label = 1
                        if (suspend { dao.markAllTrashItemsAsDeletedPermanently() }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    // Once the dao call resumes, control falls out of the when and starts the
                    // main-thread step below.
                    1 -> result.getOrThrow()
                    // Label 2 means the main-thread step already ran, so the body just completes.
                    2 -> {
                        result.getOrThrow()
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val update = BackgroundJob(payload as TrashFragment, null, 8)
                label = 2
                if (onMain(update) == suspended) return suspended
                return unit
            }
            8 -> {
                // Reads the item, its context and the colour panel selection on the current
                // thread, then inserts on Dispatchers.IO.
                val input = receiver as InputLayoutVoice
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val context = input.context
                        val item = input.item
                        // The colour is read only for item type 1; for any other type it stays
                        // null.
                        var selectedColor: Int? = null
                        if (input.item.type == 1) {
                            selectedColor = input.binding.colorPanel.selectedColor
                        }
                        val call = payload as FunctionCall
                        label = 1
                        // The block's result is returned directly, so this lambda completes with
                        // whatever insertVoiceItems produces.
                        return suspend { withContext(Dispatchers.IO) { insertVoiceItems(item, call, context, selectedColor) } }.startCoroutineUninterceptedOrReturn(this)
                    }
                    // On resume, the value insertVoiceItems produced on IO arrives in result and
                    // becomes the lambda's result.
                    1 -> {
                        result.getOrThrow()
                        return result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Sends the search text to the assistant, parses the reply and shows the outcome on
            // the main thread. label 1 waits on the request, 2 on the result display and 3 on the
            // error display.
            9 -> {
                val searchText = payload as String
                val input = receiver as InputLayoutVoice
                when (label) {
                    0 -> result.getOrThrow()
                    // Labels 1 and 2 leave result unchecked here, so a failure is rethrown inside
                    // the try below and takes the error path.
                    1, 2 -> {}
                    3 -> {
                        result.getOrThrow()
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // A failure of the main-thread result update also lands in the catch, which
                    // then runs the error job.
                    if (label == 2) {
                        result.getOrThrow()
                        return unit
                    }
                    val rawResult: Any?
                    if (label == 0) {
                        InputLayoutVoice.logMessage("SEND_MESSAGE", searchText)
                        EventLogger.logEvent("event_voiceInputSendMessage")
                        val context = input.context
                        label = 1
                        rawResult = suspend { AiResponseHandler.requestAiResponse(context, searchText) }.startCoroutineUninterceptedOrReturn(this)
                        if (rawResult == suspended) return suspended
                    } else {
                        result.getOrThrow()
                        rawResult = result.getOrNull()
                    }
                    // A reply that is not a String, including null, fails this cast; the outer
                    // catch handles that like any other error.
                    val text = rawResult as String
                    // A JSON reply supplies success (default false) and message (default the whole
                    // text). For example, {"success":true,"message":"Added"} gives (true,
                    // "Added"), while plain text Hi gives (false, "Hi").
                    val parsed = try {
                        val jsonResult = JSONObject(text)
                        val success = jsonResult.optBoolean("success", false)
                        val message = jsonResult.optString("message", text)
                        Pair(success, message)
                    } catch (e: JSONException) {
                        Log.e("InputLayoutVoice", "Non-JSON result from assistant: $text", e)
                        Pair(false, text)
                    }
                    val success = parsed.first as Boolean
                    val message = parsed.second as String?
                    val update = VoiceResultCoroutine(success, message, input, null)
                    label = 2
                    if (onMain(update) == suspended) return suspended
                    return unit
                } catch (e: Exception) {
                    Log.e("InputLayoutVoice", "Error processing request", e)
                    InputLayoutVoice.logLine("Error: " + e.message)
                    val update = BackgroundJob(input, null, 9)
                    label = 3
                    if (onMain(update) == suspended) return suspended
                    return unit
                }
            }
            // Emits the payload Interaction through the receiver MutableInteractionSource and
            // completes when emit returns.
            10 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = receiver as MutableInteractionSource
                        val other = payload as Interaction
                        label = 1
                        if (suspend { owner.emit(other) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Same body as case 10: both case indices behave identically.
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = receiver as MutableInteractionSource
                        val other = payload as Interaction
                        label = 1
                        if (suspend { owner.emit(other) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            12 -> {
                // The started child is cancelled once the value has been received or on failure.
                val parent: Job
                val received: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The child is launched in the receiver scope before the payload's call is
                        // started. Its Job replaces receiver so the resume branch can still reach
                        // it.
                        parent = (receiver as CoroutineScope).launch(block = AsyncBlock(2, null) as suspend CoroutineScope.() -> Unit)
                        received = try {
                            val body: kh.r_2 = payload as kh.g_2
                            receiver = parent
                            label = 1
                            suspend { body.a() }.startCoroutineUninterceptedOrReturn(this)
                        } catch (t: Throwable) {
                            parent.cancel(null)
                            throw t
                        }
                        if (received == suspended) return suspended
                    }
                    1 -> {
                        // Locals do not survive the suspension, so the Job is read back from
                        // receiver.
                        parent = receiver as Job
                        received = try {
                            result.getOrThrow()
                            result.getOrNull()
                        } catch (t: Throwable) {
                            parent.cancel(null)
                            throw t
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val value = try {
                    received as y.l0_2?
                } catch (t: Throwable) {
                    parent.cancel(null)
                    throw t
                }
                parent.cancel(null)
                return value
            }
            13 -> {
                // Field g of the payload is set to null on every exit that does not suspend,
                // whether the loop ends normally or throws.
                val state = payload as f5.b_2
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = receiver as CoroutineScope
                    }
                    1, 2 -> {
                        // Label 1 resumes after the payload source's call and label 2 after
                        // f5.b_2.a; receiver holds the scope across both.
                        scope = receiver as CoroutineScope
                        try {
                            result.getOrThrow()
                        } catch (t: Throwable) {
                            state.g = null
                            throw t
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Handles each received value while the scope stays active.
                var hasValue = label == 1
                // On resume at label 1 this holds the value just received, and with hasValue true
                // the loop skips fetching once. At label 0 or 2 it is overwritten before it is
                // read.
                var innerSuspension: Any? = result.getOrNull()
                try {
                    while (true) {
                        if (!hasValue) {
                            // The loop ends only when the scope is no longer active or something
                            // throws, and this check runs only before a fetch.
                            if (!scope.isActive) break
                            val source = state.f as kh.c_2
                            // The scope is written back to receiver before each suspension so the
                            // resume branch can read it.
                            receiver = scope
                            label = 1
                            innerSuspension = suspend { source.a() }.startCoroutineUninterceptedOrReturn(this)
                            if (innerSuspension == suspended) return suspended
                        }
                        hasValue = false
                        val drained = innerSuspension as y.l0_2?
                        val first = (state.e as v2.c_2).A(y.k0_2.a)
                        val second = (state.e as v2.c_2).A(y.k0_2.b)
                        val target = state.b as y.l1_2
                        receiver = scope
                        label = 2
                        // A suspension here resumes with label 2, which re-enters the loop with
                        // hasValue false and fetches again.
                        if (f5.b_2.a(state, target, drained, first, second, this) == suspended) return suspended
                    }
                } catch (t: Throwable) {
                    state.g = null
                    throw t
                }
                state.g = null
                return unit
            }
            // Calls f on the receiver with UserInput priority and the payload block, and completes
            // once that call returns.
            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = receiver as y.l1_2
                        val priority = x.d0_2.UserInput
                        val block = payload as Function2<Any?, Any?, Any?>
                        label = 1
                        if (suspend { owner.f(priority, block) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = receiver as y.s_2
                        // owner.b picks the sign: true negates both halves, so a packed pair (3.0,
                        // -1.5) becomes (-3.0, 1.5), and false keeps them as they are.
                        val sign = if (owner.b) -1.0f else 1.0f
                        val editor = (payload as y.e1_2).m0
                        val packed = owner.a
                        // Both halves of the packed value are floats; each is scaled by the sign.
                        val scaledFirst = Float.fromBits((packed shr 32).toInt()) * sign
                        val scaledSecond = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                        // The low half is masked so that a negative float's sign-extended bits do
                        // not overwrite the high half when the two are combined.
                        val repacked = (scaledFirst.toRawBits().toLong() shl 32) or
                            (scaledSecond.toRawBits().toLong() and 0xffffffffL)
                        label = 1
                        // The repacked value and false go to the editor's b, and the body ends
                        // with Unit once that call returns.
                        if (suspend { editor.b(repacked, false) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
        }
    }
}
