/*
 * Packs ten unrelated suspend bodies into one two-argument SuspendLambda and selects the body by
 * taskIndex. Inputs travel through three untyped slots that each branch casts to its own types.
 * For each call, create builds a fresh copy: for indexes 0, 3, 5, 7 and 8 it puts the invoked
 * value into firstArg, and for the rest it keeps the captured firstArg. invoke then runs that
 * copy's body directly. The bodies cover pager observation, snackbar messages, cart adjustments,
 * preference writes, camera permission, animation jobs, navigation-bar insets, payment status
 * results and loading of animation image bitmaps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.colordetail

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.WindowInsets
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.SavedStateHandle
import app.activity.RequestLauncher
import app.animation.AnimationComposition
import app.animation.ImageAsset
import app.animation.util.AnimationLogger
import app.animation.util.BitmapUtils
import app.color2.PermissionState
import app.checkout.Adjustment
import app.checkout.Adjustments
import app.cart.ui.CheckoutViewModel
import checkout.AwaitActionViewModel
import app.checkout.log.LogLevel
import app.checkout.log.LoggerHolder
import app.checkout.qrcode.ApiResultHandler
import app.colors.SaveStatus
import app.colors.TimedValue
import checkout.AwaitContract
import app.datastore.PreferenceKey
import app.effects.FragmentEffect
import app.input.InputEventCounter
import app.layout.AnimationTarget
import app.motion.AnimationJob
import app.motion.AnimationState
import app.permissions.ContextPermissions
import app.ui.messages.ConfigInfo
import app.ui.messages.MessageType
import app.ui.pager.DetailPagerState
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.action.AwaitAction
import com.adyen.checkout.components.core.action.QrCodeAction
import com.adyen.checkout.components.core.internal.data.model.StatusResponse
import com.adyen.checkout.core.exception.ComponentException
import com.evdarex.diy.R
import com.evdarex.diy.feature.colorDetail.presentation.ColorDetailFragment
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class TaskSuspendLambda(
    var firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    continuation: Continuation<Any?>?,
    val taskIndex: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Leaves firstArg null, which is why it is mutable; create assigns it right after construction
     * for the indexes that take a per-call value.
     */
    constructor(secondArg: Any?, thirdArg: Any?, continuation: Continuation<Any?>?, taskIndex: Int) :
        this(null, secondArg, thirdArg, continuation, taskIndex)

    /**
     * The result parameter is not read. Every branch returns Unit except index 5, which returns
     * the second Job it launches.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (taskIndex) {
            0 -> {
                // The scope is the value given to create, so both collectors are launched in it
                // and end when it is cancelled.
                val scope = firstArg as CoroutineScope
                val pagerState = secondArg as DetailPagerState
                val fragment = thirdArg as ColorDetailFragment
                // distinctUntilChanged drops repeated snapshot values, so each fragment handler
                // runs only when the value read by its StateSnapshot actually changes.
                snapshotFlow(StateSnapshot(pagerState, 0)).distinctUntilChanged()
                    .onEach(FragmentEffect(fragment, null, 4)).launchIn(scope)
                snapshotFlow(StateSnapshot(pagerState, 1)).distinctUntilChanged()
                    .onEach(FragmentAction(fragment, null, 0)).launchIn(scope)
            }
            1 -> {
                val snackState = (firstArg as TimedValue).snackbar.snackState
                val status = secondArg as SaveStatus
                val colorName = thirdArg as String?
                while (true) {
                    val value = snackState.value
                    // This when is an expression with SAVED and UNSAVED branches and no else, so
                    // an added SaveStatus constant would stop this from compiling.
                    val message = when (status) {
                        SaveStatus.SAVED -> {
                            ConfigInfo(R.string.saved_a_color, colorName, MessageType.SAVED)
                        }
                        SaveStatus.UNSAVED -> {
                            ConfigInfo(R.string.removed_a_color, colorName, MessageType.REMOVED)
                        }
                    }
                    if (snackState.compareAndSet(value, message)) {
                        break
                    }
                }
            }
            2 -> {
                val adjustment = secondArg as Adjustment
                // Cancels one side of the adjustment by shifting it by the negative of its own
                // amount; for example, a first amount of 3 is shifted by -3. CC selects the first
                // side, and any other counter selects the second.
                val updated = if ((firstArg as InputEventCounter) == InputEventCounter.CC) {
                    Adjustments.shiftFirst(adjustment, -adjustment.first.amount)
                } else {
                    Adjustments.shiftSecond(adjustment, -adjustment.second.amount)
                }
                (thirdArg as CheckoutViewModel).addToCart(updated)
            }
            3 -> {
                val publishTask = firstArg as AwaitContract
                // The key and the nullable Long come from the captured slots, while the store
                // itself is the value passed to create.
                publishTask.put(secondArg as PreferenceKey, thirdArg as Long?)
            }
            4 -> {
                val context = firstArg as Context
                // A return of 0 is PackageManager.PERMISSION_GRANTED. In that case the callback
                // gets Granted at once and nothing is requested; otherwise the launcher asks for
                // CAMERA and the callback is not called here.
                if (ContextPermissions.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                    (thirdArg as Function1<PermissionState, Any?>).invoke(PermissionState.Granted)
                } else {
                    (secondArg as RequestLauncher).launch("android.permission.CAMERA")
                }
            }
            5 -> {
                val scope = firstArg as CoroutineScope
                val target = secondArg as AnimationTarget
                val state = thirdArg as AnimationState
                // UNDISPATCHED runs each job on the current thread until its first suspension, so
                // both animation jobs have started before this branch returns. The second Job is
                // the one handed back through invoke.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = AnimationJob(target, state, null, 1))
                return scope.launch(start = CoroutineStart.UNDISPATCHED, block = AnimationJob(target, state, null, 2))
            }
            6 -> {
                val navigationBarState = firstArg as MutableState<Dp>
                val context = secondArg as Context
                val density = thirdArg as Density
                // A context that is not an Activity has no window, so the stored inset falls back
                // to 0 dp.
                val activity = context as? Activity
                val window = activity?.window
                val bottom = if (window != null) {
                    // The bottom inset arrives in pixels and toDp divides it by the density; for
                    // example, 126 px at density 3.0 gives 42 dp, which is then written to
                    // navigationBarState.
                    with(density) {
                        window.decorView.rootWindowInsets
                            .getInsets(WindowInsets.Type.navigationBars()).bottom.toDp().value
                    }
                } else {
                    0f
                }
                navigationBarState.value = Dp(bottom)
            }
            7 -> {
                // The Result is the value passed to create. A failure takes the error branch
                // below, and a success must hold a StatusResponse or the cast throws.
                val pollResult = firstArg as Result<*>
                val handler = secondArg as ApiResultHandler
                val action = thirdArg as QrCodeAction
                val error = pollResult.exceptionOrNull()
                if (error == null) {
                    val response = pollResult.getOrNull() as StatusResponse
                    val level = LogLevel.VERBOSE
                    if (LoggerHolder.logger.shouldLog(level)) {
                        val name = ApiResultHandler::class.java.name
                        // The tag is built from the class name
                        // app.checkout.qrcode.ApiResultHandler. It is cut before any '$', then
                        // after the last '.', giving ApiResultHandler; a trailing Kt would be
                        // dropped, and the result is CO.ApiResultHandler. An empty simple name
                        // falls back to the full class name.
                        val outerName = name.substringBefore('$')
                        val simpleName = outerName.substringAfterLast('.', outerName)
                        val tag = "CO.".plus(if (simpleName.length != 0) simpleName.removeSuffix("Kt") else name)
                        LoggerHolder.logger.log(level, tag, "Status changed - ${response.resultCode}", null)
                    }
                    // The response is posted before the checks below, so every status, pending
                    // ones included, reaches postResult.
                    handler.postResult(response, action)
                    // A pending result code stops here. Nothing is sent on the channels and the
                    // delegated property keeps its value.
                    if ("pending" != response.resultCode) {
                        val payload = response.payload
                        // A non-pending status with a non-empty payload becomes
                        // ActionComponentData that holds the payment_data string from saved state
                        // and a JSON object wrapping the payload. Any other non-pending status is
                        // sent as an exception naming its result code.
                        if ("pending" != response.resultCode && payload != null && payload.isNotEmpty()) {
                            val details = JSONObject()
                            try {
                                details.put("payload", payload)
                            } catch (e: JSONException) {
                                handler.stringProvider.trySend(ComponentException("Failed to create details.", e))
                                handler.sessionRepository.setValue(handler, ApiResultHandler.delegatedProperties[0], null)
                            }
                            val paymentData = (handler.savedStateHolder.handle as SavedStateHandle).get<String>("payment_data")
                            handler.trackingStore.trySend(ActionComponentData(paymentData, details))
                            handler.sessionRepository.setValue(handler, ApiResultHandler.delegatedProperties[0], null)
                        } else {
                            handler.stringProvider.trySend(
                                ComponentException("Payment was not completed. - ${response.resultCode}")
                            )
                            handler.sessionRepository.setValue(handler, ApiResultHandler.delegatedProperties[0], null)
                        }
                    }
                } else {
                    val level = LogLevel.ERROR
                    if (LoggerHolder.logger.shouldLog(level)) {
                        val name = ApiResultHandler::class.java.name
                        val outerName = name.substringBefore('$')
                        val simpleName = outerName.substringAfterLast('.', outerName)
                        val tag = "CO.".plus(if (simpleName.length != 0) simpleName.removeSuffix("Kt") else name)
                        LoggerHolder.logger.log(level, tag, "Error while polling status", error)
                    }
                    // A failed poll is logged at ERROR when that level is enabled. It is then sent
                    // on stringProvider wrapped with its cause, and the delegated property is set
                    // to null.
                    handler.stringProvider.trySend(ComponentException("Error while polling status", error))
                    handler.sessionRepository.setValue(handler, ApiResultHandler.delegatedProperties[0], null)
                }
            }
            8 -> {
                // Follows the same steps as index 7, with different targets. Results are posted to
                // AwaitActionViewModel, details go to detailsChannel and errors to
                // exceptionChannel. pollingJobDelegate is set to null after every non-pending
                // outcome and after a failed poll.
                val pollResult = firstArg as Result<*>
                val apiStateHandler = secondArg as AwaitActionViewModel
                val action = thirdArg as AwaitAction
                val error = pollResult.exceptionOrNull()
                if (error == null) {
                    val response = pollResult.getOrNull() as StatusResponse
                    val level = LogLevel.VERBOSE
                    if (LoggerHolder.logger.shouldLog(level)) {
                        val name = AwaitActionViewModel::class.java.name
                        val outerName = name.substringBefore('$')
                        val simpleName = outerName.substringAfterLast('.', outerName)
                        // With the class name checkout.AwaitActionViewModel, the same tag
                        // derivation yields CO.AwaitActionViewModel.
                        val tag = "CO.".plus(if (simpleName.length != 0) simpleName.removeSuffix("Kt") else name)
                        LoggerHolder.logger.log(level, tag, "Status changed - ${response.resultCode}", null)
                    }
                    apiStateHandler.postResult(response, action)
                    if ("pending" != response.resultCode) {
                        val payload = response.payload
                        if ("pending" != response.resultCode && payload != null && payload.isNotEmpty()) {
                            val detailsJson = JSONObject()
                            try {
                                detailsJson.put("payload", payload)
                            } catch (e: JSONException) {
                                apiStateHandler.exceptionChannel.trySend(ComponentException("Failed to create details.", e))
                                apiStateHandler.pollingJobDelegate.setValue(
                                    apiStateHandler, AwaitActionViewModel.delegatedProperties[0], null
                                )
                            }
                            val paymentData =
                                (apiStateHandler.savedStateHolder.handle as SavedStateHandle).get<String>("payment_data")
                            apiStateHandler.detailsChannel.trySend(ActionComponentData(paymentData, detailsJson))
                            apiStateHandler.pollingJobDelegate.setValue(
                                apiStateHandler, AwaitActionViewModel.delegatedProperties[0], null
                            )
                        } else {
                            val errorMsg = "Payment was not completed. - ${response.resultCode}"
                            apiStateHandler.exceptionChannel.trySend(ComponentException(errorMsg))
                            apiStateHandler.pollingJobDelegate.setValue(
                                apiStateHandler, AwaitActionViewModel.delegatedProperties[0], null
                            )
                        }
                    }
                } else {
                    val level = LogLevel.ERROR
                    if (LoggerHolder.logger.shouldLog(level)) {
                        val name = AwaitActionViewModel::class.java.name
                        val outerName = name.substringBefore('$')
                        val simpleName = outerName.substringAfterLast('.', outerName)
                        val tag = "CO.".plus(if (simpleName.length != 0) simpleName.removeSuffix("Kt") else name)
                        LoggerHolder.logger.log(level, tag, "Error while polling status", error)
                    }
                    apiStateHandler.exceptionChannel.trySend(ComponentException("Error while polling status", error))
                    apiStateHandler.pollingJobDelegate.setValue(
                        apiStateHandler, AwaitActionViewModel.delegatedProperties[0], null
                    )
                }
            }
            else -> {
                // Fills in a bitmap for each image of the composition that still lacks one. It
                // tries an embedded data URL first and then a file under the asset folder.
                for (asset in ((firstArg as AnimationComposition).images() as HashMap<String, ImageAsset>).values) {
                    val fileName = asset.fileName
                    // Inline images are embedded as base64 data URLs
                    if (asset.bitmap == null && fileName.startsWith("data:") && fileName.indexOf("base64,") > 0) {
                        try {
                            // The indexOf check above requires the base64 marker to come after the
                            // start. The payload is everything past the first comma, so for
                            // data:image/png;base64,<data> only <data> is decoded.
                            val encoded = fileName.substring(fileName.indexOf(',') + 1)
                            // Base64.decode throws IllegalArgumentException on malformed input.
                            // That exception is caught and logged below, leaving the bitmap null
                            // so the asset-folder path can still try.
                            val bytes = Base64.decode(encoded, Base64.DEFAULT)
                            val options = BitmapFactory.Options()
                            options.inScaled = true
                            // The source is marked as density 160 with scaling enabled; the
                            // asset-folder path uses the same two settings.
                            options.inDensity = 160
                            asset.bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                        } catch (e: IllegalArgumentException) {
                            AnimationLogger.warning("data URL did not have correct base64 format.", e)
                        }
                    }
                    // Both values are re-read on every iteration. The folder path runs only when
                    // assetFolder is non-null and no bitmap was produced above.
                    val context = secondArg as Context
                    val assetFolder = thirdArg as String?
                    if (asset.bitmap == null && assetFolder != null) {
                        val stream = try {
                            // The folder and file name are joined by plain concatenation, so the
                            // folder needs its own trailing separator; for example, images/ plus
                            // img_0.png opens images/img_0.png.
                            context.assets.open(assetFolder + fileName)
                        } catch (e: IOException) {
                            AnimationLogger.warning("Unable to open asset.", e)
                            // An asset that cannot be opened is skipped with a warning, and the
                            // loop moves on to the next image.
                            continue
                        }
                        try {
                            val options = BitmapFactory.Options()
                            options.inScaled = true
                            options.inDensity = 160
                            // The decoded bitmap goes through resizeIfNeeded with the asset's
                            // declared width and height before it is stored on the asset.
                            asset.bitmap = BitmapUtils.resizeIfNeeded(
                                BitmapFactory.decodeStream(stream, null, options), asset.width, asset.height
                            )
                        } catch (e: IllegalArgumentException) {
                            AnimationLogger.warning("Unable to decode image.", e)
                        } finally {
                            // The stream is closed whether decoding succeeded or not, and any
                            // error thrown by close is swallowed.
                            runCatching { stream.close() }
                        }
                    }
                }
            }
        }
        return Unit
    }

    /**
     * Returns a new instance for each call, so the slots of this instance are never changed by a
     * call. Here value is the first argument passed to invoke.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (taskIndex) {
            // These indexes take their first input per call, so the value overwrites the null
            // firstArg left by the secondary constructor.
            0, 3, 5, 7, 8 -> {
                val task = TaskSuspendLambda(secondArg, thirdArg, continuation, taskIndex)
                task.firstArg = value
                task
            }
            1, 2, 4, 6 -> {
                TaskSuspendLambda(firstArg, secondArg, thirdArg, continuation, taskIndex)
            }
            else -> {
                // Any other index is replaced by 9, which still selects the asset-loading else
                // branch in invokeSuspend.
                TaskSuspendLambda(firstArg, secondArg, thirdArg, continuation, 9)
            }
        }
    }

    /**
     * Creates a fresh instance through create and runs its body at once on the calling thread.
     * Only index 5 passes the body's result, the launched Job, back to the caller; every other
     * index returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as Continuation<*>) as TaskSuspendLambda
        if (taskIndex == 5) {
            return task.invokeSuspend(Result.success(Unit))
        }
        task.invokeSuspend(Result.success(Unit))
        return Unit
    }
}
