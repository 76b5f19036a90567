/*
 * Collects suspending helpers: a scroll-capture bridge between platform and Compose rectangles, a
 * GET request that parses a JSON body, a loop feeding a MutableStateFlow<Float> by a
 * SharingStarted policy, a photo pipeline that shrinks and Base64-encodes an image before
 * analysis, and two loaders that read a row through ItemDao for UI code. The functions share no
 * state and return Unit, reporting outcomes through callbacks, launched Main jobs or withContext
 * switches. Failures in the photo and text paths are recorded with Crashlytics and replaced by a
 * fallback UI call.
 */
package androidx.room

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Build
import android.util.Base64
import android.view.ScrollCaptureSession
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.unit.IntRect
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.misarel.shoppinglist.db.ItemDao
import com.misarel.shoppinglist.ui.input.InputLayoutTemplate
import app.assistant.ImageAnalysisClient
import app.assistant.AiResponseHandler
import app.fragments.ItemListFragment
import app.sync.ShareListCoroutine
import itemtext.SetItemTextAsyncUiCoroutine
import app.input.ItemInputView
import itemviews.SetTextAsyncUiCoroutine
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import templatetext.ItemBindAsyncUiCoroutine

// Runs the transaction block on this scope's dispatcher with the transaction
// element and the suspending transaction context installed, then resumes the caller.
internal suspend fun <R> CoroutineScope.runTransactionBlock(
    database: RoomDatabase,
    continuation: CancellableContinuation<R>,
    transactionBlock: suspend CoroutineScope.() -> R,
) {
    // Room's public withTransaction installs the transaction context around the block. An
    // exception from the block propagates out of this function, so the continuation is resumed
    // only with a successful result.
    continuation.resume(database.withTransaction { coroutineScope(transactionBlock) })
}

/**
 * Converts the capture area to an IntRect with the same edges, awaits requestImage and hands its
 * rectangle back as a platform Rect; onComplete runs only if requestImage returns normally.
 */
@RequiresApi(Build.VERSION_CODES.S)
suspend fun ScrollCaptureSession.captureScrollRect(
    captureArea: Rect,
    onComplete: Consumer<Rect>,
    requestImage: suspend (ScrollCaptureSession, IntRect) -> IntRect,
) {
    val result = requestImage(this,
        IntRect(captureArea.left, captureArea.top, captureArea.right, captureArea.bottom))
    onComplete.accept(result.toAndroidRect())
}

/**
 * Blocks the calling dispatcher while connecting. Every failure ends in onError: a non-200 status,
 * a non-HTTPS URL (the cast throws), invalid JSON, and also an exception from onSuccess itself,
 * since it runs inside the try.
 */
internal suspend fun requestJson(
    url: URL,
    headers: Map<String, String>,
    onSuccess: suspend (JSONObject) -> Unit,
    onError: suspend (String) -> Unit
) {
    try {
        val conn = url.openConnection() as HttpsURLConnection

        conn.requestMethod = "GET"
        conn.setRequestProperty("Accept", "application/json")
        // Caller headers go on after Accept, so a caller-supplied Accept replaces the default.
        headers.forEach { (k, v) ->
            conn.setRequestProperty(k, v)
        }

        val responseCode = conn.responseCode

        if (responseCode == HttpURLConnection.HTTP_OK) {
            val inputStream = conn.inputStream
            val reader = BufferedReader(InputStreamReader(inputStream))
            val sb = StringBuilder()
            try {
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    sb.append(line)
                }
            } finally {
                reader.close()
                inputStream.close()
            }

            onSuccess(JSONObject(sb.toString()))
        } else {
            onError("Bad response code: $responseCode")
        }
    } catch (e: Exception) {
        onError(e.message ?: e.toString())
    }
}

// Keeps the shared state flow fed from upstream according to the sharing strategy.
internal suspend fun launchFloatSharing(
    started: SharingStarted,
    upstream: Flow<Float>,
    shared: MutableStateFlow<Float>,
    initialValue: Float,
) {
    // Strategies are matched by identity against the two built-in singletons; any other
    // SharingStarted is driven by its command flow.
    when {
        started === SharingStarted.Eagerly -> upstream.collect(shared)
        started === SharingStarted.Lazily -> {
            // Waits for the first subscriber, then collects for good; later unsubscribes never
            // stop upstream.
            shared.subscriptionCount.first { it > 0 }
            upstream.collect(shared)
        }
        else -> started.command(shared.subscriptionCount)
            .distinctUntilChanged()
            .collectLatest { command ->
                when (command) {
                    // collectLatest cancels the running block when a new command arrives, so STOP
                    // ends the collection START began; distinctUntilChanged keeps a repeated START
                    // from restarting it.
                    SharingCommand.START -> upstream.collect(shared)
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        // tryEmit on a MutableStateFlow always succeeds, so the value resets to
                        // initialValue at once.
                        shared.tryEmit(initialValue)
                    }
                }
            }
    }
}

/**
 * Builds the payload on the calling dispatcher, then posts each UI update as its own Main job on
 * this scope. A missing, undecodable or zero-sized file skips the network call and only triggers
 * showError.
 */
suspend fun CoroutineScope.recognizeImage(
    file: File,
    context: Context,
    fragment: ItemListFragment,
) {
    // Downsample and scale so the longer edge is at most 1280px, then JPEG-encode as Base64
    val base64 = if (file.exists()) {
        val maxEdge = 1280
        // Bounds-only decode reads dimensions without allocating pixels; they stay non-positive
        // when the file isn't a decodable image.
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, opts)
        val srcW = opts.outWidth
        val srcH = opts.outHeight
        if (srcW > 0 && srcH > 0) {
            var sample = 1
            // A 4000x3000 photo checks 2000x1500 at sample 2, then 1000x750 at 4, so sample ends
            // at 4.
            while (srcW / sample > maxEdge || srcH / sample > maxEdge) sample *= 2
            val optsSample = BitmapFactory.Options().apply { inSampleSize = sample }
            val sampled = BitmapFactory.decodeFile(file.absolutePath, optsSample)
            if (sampled != null) {
                var resized = sampled
                try {
                    val maxDim = maxOf(sampled.width, sampled.height)
                    // Scales proportionally if the decoded bitmap is still too large, e.g.
                    // 1600x1200 gives scale 0.8 and 1280x960.
                    if (maxDim > maxEdge) {
                        val scale = maxEdge.toFloat() / maxDim
                        val newW = (sampled.width * scale).roundToInt()
                        val newH = (sampled.height * scale).roundToInt()
                        val scaled = Bitmap.createScaledBitmap(sampled, newW, newH, true)
                        // createScaledBitmap may return the same instance; only a distinct copy
                        // lets the source be recycled, leaving resized as the one bitmap finally
                        // releases.
                        if (scaled !== sampled) {
                            sampled.recycle()
                            resized = scaled
                        }
                    }
                    val bos = ByteArrayOutputStream()
                    // NO_WRAP keeps the Base64 string free of line breaks.
                    resized.compress(Bitmap.CompressFormat.JPEG, 80, bos)
                    val bytes = bos.toByteArray()
                    Base64.encodeToString(bytes, Base64.NO_WRAP)
                } finally {
                    resized.recycle()
                }
            } else {
                null
            }
        } else {
            null
        }
    } else {
        null
    }

    if (base64 == null) {
        launch(Dispatchers.Main) {
            fragment.showError()
        }
    } else {

        try {
            // An exception from the request or from handleItems skips all success jobs and goes to
            // the catch.
            val parsedItems =
                ImageAnalysisClient.requestImageAnalysis(
                    context,
                    base64,
                    "image/jpeg"
                )
            val message = AiResponseHandler.handleItems(parsedItems)
            // A scan whose items were added counts against the free version's photo_scan_uses.
            launch(Dispatchers.Main, block = ShareListCoroutine(message, context, null) as suspend CoroutineScope.() -> Unit)
            launch(Dispatchers.Main) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
            // This runs only after success, so the result view is shown for a completed scan.
            launch(Dispatchers.Main) {
                fragment.showResult()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            launch(Dispatchers.Main) {
                AiResponseHandler.logBulkWarning("bulkAdd error")
                fragment.showError()
            }
        }

    }
}

/**
 * Reads the row for item.item.groupId on the caller's dispatcher, then hands it, item, v and text
 * to SetItemTextAsyncUiCoroutine on Main. Any exception, from the query or that Main block, is
 * recorded and replaced by SetTextAsyncUiCoroutine(v, text).
 */
suspend fun loadItemText(
    itemDAO: ItemDao,
    item: ItemInputView,
    v: TextView,
    text: String) {
    try {
        val itemFromDb = itemDAO.getItemById(item.item.groupId)
        withContext(Dispatchers.Main) {
            SetItemTextAsyncUiCoroutine(itemFromDb, item, v, text)
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        withContext(Dispatchers.Main) {
            SetTextAsyncUiCoroutine(v, text)
        }
    }
}

/**
 * Same flow as loadItemText, using getTemplateById and ItemBindAsyncUiCoroutine with the same
 * plain-text fallback.
 */
suspend fun loadTemplateText(
    itemDAO: ItemDao,
    item: InputLayoutTemplate,
    v: TextView,
    text: String) {
    try {
        val itemFromDb = itemDAO.getTemplateById(item.item.groupId)
        withContext(Dispatchers.Main) {
            ItemBindAsyncUiCoroutine(itemFromDb, v, text)
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        withContext(Dispatchers.Main) {
            SetTextAsyncUiCoroutine(v, text)
        }
    }
}
