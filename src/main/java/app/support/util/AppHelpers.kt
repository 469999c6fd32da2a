/*
 * Gathers unrelated static helpers in one object: null-aware readers for org.json objects, parsers
 * for Urban Airship JSON colours, string lists and a recursive trigger schedule, Compose form
 * fields and a Lottie canvas, okio file-system helpers, and coroutine start-up adapters. Most
 * helpers hold no state. The exceptions are the lateinit sharedSessionRepository, which the first
 * refreshSharedSession call fills from the Firebase component registry, and the two @Synchronized
 * event writers, which share the object's monitor so their read-modify-write cycles on the event
 * store never interleave. The composables form chains: TextInputDialog builds the action callback
 * that TextInputField receives, and LottieAnimationWithDefaults fixes the arguments before it
 * delegates to LottieAnimation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.support.util

import actions.ModelAction
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.firebase.FirebaseApp
import app.automation.StartupInfo
import callbacks.DefaultCallback
import androidx.core.graphics.ColorUtils
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimationSizeElement
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.urbanairship.UALog
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import composition.CompositionDrawer
import app.core2.ServiceHelper
import coroutines.BaseContinuation
import coroutines.InterceptableContinuation
import coroutinestart.ContextStarter
import coroutinestart.ContextWrapper
import coroutinestart.EmptyContextStarter
import coroutinestart.EmptyContextWrapper
import errors.ConfigurationException
import okio.Path
import okio.FileSystem
import formfields.FormFields
import app.forminput.CeInputModel
import app.forminput.InputChangeHandler
import app.forminput.InputModel
import app.forminput.LocaleEnabledInputModel
import forminput.ModelCallback
import formtext.InputTexts
import injection.InjectionScope
import keyboard.FocusKeyboardAction
import logging.LogMessage
import palette.Palette
import progress.ProgressReader
import app.belvera.BelveRa
import sessions.SessionsComponent
import sessions.SessionsComponentImpl
import sessions.SharedSessionRepository
import tasks.JsonTask
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.error.NoDefinitionFoundException

/**
 * toPrettyString indents each nesting level by four spaces. A JSONException from toString(4)
 * becomes the literal "PARSING_ERROR", so a caller that logs the result never has to handle the
 * exception.
 */
object AppHelpers { fun toPrettyString(obj: JSONObject): String {
        return try {
            obj.toString(4)
        } catch (e: JSONException) {
            "PARSING_ERROR"
        }
    }

    @Throws(JSONException::class)
    fun parseConfigData(obj: JSONObject): LinkedHashMap<String, Any>? {
        // isNull is true both for a missing key and for an explicit JSON null, so null is returned
        // only in those cases. A present but empty object yields an empty map. getJSONObject
        // throws JSONException when configData holds a non-object value.
        if (!obj.isNull("configData")) {
            val jsonObject = obj.getJSONObject("configData")
            // A LinkedHashMap keeps entries in the order the key iterator returns them.
            val map = LinkedHashMap<String, Any>()
            val iterator = jsonObject.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                jsonObject[key].let {
                    // Non-string values are dropped without notice, e.g. {"a":"x","b":2,"c":{}}
                    // yields {a=x}.
                    if (it is String) {
                        map[key] = it
                    }
                }
            }
            return map
        }
        return null
    }

    fun resolveAttributeResourceId(context: Context, attr: Int): Int {
        // The attribute is read from the platform style Animation_Activity, not from the context's
        // theme alone. getResourceId returns -1 when that style gives no resource for attr, so
        // callers must handle -1.
        val a = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
        val id = a.getResourceId(0, -1)
        // recycle must follow the read, because the TypedArray goes back to a pool and must not be
        // used afterwards.
        a.recycle()
        return id
    }

    @Throws(JSONException::class)
    fun optString(str: String, obj: JSONObject): String? {
        // Like the three readers below, this returns null for a missing key or a JSON null. A
        // present value goes through the org.json getter, which coerces it where it can.
        if (!obj.isNull(str)) {
            return obj.getString(str)
        }
        return null
    }

    @Throws(JSONException::class)
    fun optInteger(str: String, obj: JSONObject): Int? {
        // getInt coerces numbers and numeric strings, truncating 12.7 to 12. It throws
        // JSONException for a value such as "abc" or true.
        if (!obj.isNull(str)) {
            return obj.getInt(str)
        }
        return null
    }

    @Throws(JSONException::class)
    fun optLong(str: String, obj: JSONObject): Long? {
        if (!obj.isNull(str)) {
            return obj.getLong(str)
        }
        return null
    }

    @Throws(JSONException::class)
    fun optBoolean(str: String, obj: JSONObject): Boolean? {
        // getBoolean also accepts the strings "true" and "false" and throws JSONException for
        // other values such as 1.
        if (!obj.isNull(str)) {
            return obj.getBoolean(str)
        }
        return null
    }

    fun optJsonArrayList(str: String, obj: JSONObject): List<String> {
        // optJSONArray gives null for a missing key or a non-array value, and that null is passed
        // on to SharedHelpers.toStringList as is.
        val optJSONArray = obj.optJSONArray(str)
        return SharedHelpers.toStringList(optJSONArray)
    }

    /**
     * refreshSharedSession fills this on its first call. Reading it before then throws
     * UninitializedPropertyAccessException. If a caller assigns it first, the registry lookup is
     * skipped.
     */
    lateinit var sharedSessionRepository: SharedSessionRepository

    fun refreshSharedSession() {
        try {
            // The isInitialized check limits the registry lookup to the first successful call.
            // Later calls reuse the stored repository.
            if (!::sharedSessionRepository.isInitialized) {
                // FirebaseApp.getInstance throws IllegalStateException when Firebase is not
                // initialised, and the cast throws ClassCastException for another
                // SessionsComponent implementation. The catch below swallows both, so the field
                // stays unset and the next call tries again.
                sharedSessionRepository = (FirebaseApp.getInstance().get(SessionsComponent::class.java) as SessionsComponentImpl)
                    .sharedSessionRepositoryProvider.get()
            }
            sharedSessionRepository.let {
                // update runs only while the repository reports isActive; an inactive session is
                // left as it is.
                if (it.isActive) {
                    it.update()
                }
            }
        } catch (e: Exception) {
            // Failures are ignored.
        }
    }

    @Synchronized
    fun persistEvent(source: EventSource, batch: EventBatch) {
        // Nothing is read or written when BelveRa.isTracked returns true for this class.
        // persistEvents uses the same guard.
        if (BelveRa.isTracked(AppHelpers::class.java)) {
            return
        }
        // Reading, adding and writing happen inside the synchronized method. Two concurrent
        // callers therefore cannot both read the old store and overwrite each other's added
        // events.
        try {
            val store = SharedHelpers.readEventStore()
            store.addEvents(source, batch.events())
            SharedHelpers.writeEventStore(store)
        } catch (th: Throwable) {
            BelveRa.report(th, AppHelpers::class.java)
        }
    }

    @Synchronized
    fun persistEvents(v: ServiceHelper) {
        if (BelveRa.isTracked(AppHelpers::class.java)) {
            return
        }
        try {
            val store = SharedHelpers.readEventStore()
            // Keys are visited by index through elementAt, in the order the collection returned by
            // getKeys iterates.
            v.getKeys().let {
                var i = 0
                while (i < it.size) {
                    val event = it.elementAt(i)
                    // A key without token state raises IllegalStateException. The catch below
                    // takes it, so the batch aborts and none of the keys' events are written.
                    val batch = v.getTokenState(event)
                        ?: throw IllegalStateException("Required value was null.")
                    store.addEvents(event, batch.events())
                    i++
                }
            }

            // The store is written once, after every key has been added. Any failure in the loop
            // therefore leaves the saved store exactly as it was read.
            SharedHelpers.writeEventStore(store)
        } catch (th: Throwable) {
            BelveRa.report(th, AppHelpers::class.java)
        }
    }

    /**
     * newValue is trimmed before it is stored, so " ab " becomes "ab". CeInputModel is flagged
     * with isInputChanged and LocaleEnabledInputModel with isTouched. For any other InputModel
     * subtype onTfValueChange is not called at all.
     */
    fun applyTextUpdate(model: InputModel, onTfValueChange: (InputModel) -> Unit, newValue: String) {
        if (model is CeInputModel) {
            onTfValueChange(model.copy(text = newValue.trim(), isInputChanged = true))
        } else if (model is LocaleEnabledInputModel) {
            onTfValueChange(model.copy(text = newValue.trim(), isTouched = true))
        }
    }

    @Composable
    fun DropdownInputField(
        optionsRes: Int,
        model: InputModel,
        onModelChange: (InputModel) -> Unit,
        onClick: () -> Unit,
    ) {
        // The options come from a string-array resource looked up through the current
        // composition's Resources.
        val options = LocalResources.current.getStringArray(optionsRes).toList()
        val text = model.text
        // A missing label becomes "", while a missing error or supporting text stays null and is
        // passed on as null.
        val label = model.labelRes?.let { stringResource(it) } ?: ""
        val error = model.errorRes?.let { stringResource(it) }
        val supporting = model.supportingRes?.let { stringResource(it) }
        val showError = model.showError
        val hint = InputTexts.hintText(model)
        // remember keyed on model rebuilds the select callback only when the model changes by
        // equality, so recompositions with the same model reuse it.
        val onSelect = remember(model) { ModelCallback(model, 2) }
        // The key also includes onModelChange, so a new callback lambda from the caller replaces
        // the handler instead of leaving an old one in place.
        val onChange = remember(model, onModelChange) { InputChangeHandler(model, onModelChange, 0) }
        // Arguments are passed by position, so their order must follow SelectField's parameter
        // list exactly.
        FormFields.SelectField(
            options,
            text,
            label,
            hint,
            showError,
            null,
            false,
            error,
            supporting,
            onClick,
            onSelect,
            onChange,
        )
    }

    /**
     * The default onDismiss sits inside remember, so the same DefaultCallback instance survives
     * recomposition.
     */
    @Composable
    fun TextInputDialog(
        model: InputModel,
        focusManager: FocusManager,
        onTextInput: (InputModel) -> Unit,
        containerColor: androidx.compose.ui.graphics.Color = Palette.defaultContainer,
        onDismiss: (Any?) -> Unit = remember { DefaultCallback(6) },
    ) {
        // The action callback is built here, keyed on model and onTextInput, and handed down to
        // TextInputField. The field's action therefore works with the same model and callback as
        // the dialog.
        val onAction = remember(model, onTextInput) { ModelAction(23, model, onTextInput) }
        // The panel title comes from the model through InputTexts.titleText, and the field below
        // is its content.
        FormFields.InputPanel(
            onDismiss,
            containerColor,
            title = InputTexts.titleText(model),
        ) {
            TextInputField(model, focusManager, onTextInput, onAction)
        }
    }

    @Composable
    fun TextInputField(
        model: InputModel,
        focusManager: FocusManager,
        onTextInput: (InputModel) -> Unit,
        onAction: () -> Unit,
    ) {
        val text = model.text
        val hint = InputTexts.hintText(model)
        val error = model.errorRes?.let { stringResource(it) }
        // A missing helper text becomes "", whereas a missing error stays null.
        val helper = model.helperRes?.let { stringResource(it) } ?: ""
        val showError = model.showError
        // Keyboard type and IME action both come from the model, so each model chooses its own
        // keyboard.
        val keyboardOptions = KeyboardOptions(keyboardType = model.keyboardType, imeAction = model.imeAction)
        // The done action is keyed on both focusManager and model, so it is rebuilt when either
        // changes.
        val onDone = remember(focusManager, model) { FocusKeyboardAction(10, focusManager, model) }
        val keyboardActions = KeyboardActions(onDone = onDone)
        val visualTransformation = model.visualTransformation
        val maxLength = model.maxLength
        // Keyed on model and onTextInput, this rebuilds the value handler whenever either changes,
        // so edits always go to the current callback.
        val onValueChange = remember(model, onTextInput) { InputChangeHandler(model, onTextInput, 1) }
        // The focus and clear callbacks depend only on model and are rebuilt when it changes.
        val onFocus = remember(model) { ModelCallback(model, 0) }
        val onClear = remember(model) { ModelCallback(model, 1) }
        // The first eleven arguments are positional and must keep SelectField-style ordering
        // against OutlinedInputField's parameters. The last three are named.
        FormFields.OutlinedInputField(
            text,
            hint,
            onValueChange,
            onFocus,
            maxLength,
            true,
            error,
            helper,
            showError,
            keyboardOptions,
            keyboardActions,
            visualTransformation = visualTransformation,
            onAction = onAction,
            onClear = onClear,
        )
    }

    @Composable
    fun LottieAnimationWithDefaults(
        composition: LottieComposition?,
        modifier: Modifier,
    ) {
        val renderMode = RenderMode.AUTOMATIC
        val alignment = Alignment.Center
        val asyncUpdates = AsyncUpdates.AUTOMATIC
        // SharedHelpers.animateComposition receives true as its second argument. Its returned
        // state feeds the progress reader below.
        val state = SharedHelpers.animateComposition(composition, true)
        // The remembered ProgressReader is the () -> Float that LottieAnimation expects. It is
        // rebuilt only when state changes.
        val progress = remember(state) { ProgressReader(11, state) }
        // Every value passed here equals LottieAnimation's own default for that parameter. The
        // call differs from relying on defaults only in supplying progress and modifier.
        LottieAnimation(
            composition,
            progress,
            modifier,
            false,
            false,
            false,
            renderMode,
            false,
            alignment,
            ContentScale.Fit,
            true,
            false,
            null,
            asyncUpdates,
        )
    }

    @Composable
    fun LottieAnimation(
        composition: LottieComposition?,
        progress: () -> Float,
        modifier: Modifier,
        isPlaying: Boolean = false,
        iterate: Boolean = false,
        restart: Boolean = false,
        renderMode: RenderMode = RenderMode.AUTOMATIC,
        clipSpec: Boolean = false,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        applyOpacity: Boolean = true,
        useCompositionFrame: Boolean = false,
        addOrderedPartnerProduct: Map<*, *>? = null,
        asyncUpdates: AsyncUpdates = AsyncUpdates.AUTOMATIC,
    ) {
        // The drawable and matrix are remembered without keys, so one instance of each is reused
        // for as long as this call stays in the composition.
        val drawable = remember { LottieDrawable() }
        val matrix = remember { Matrix() }
        // Keyed on composition, this state is reset to null whenever a different composition
        // arrives.
        val bitmapState = remember(composition) { mutableStateOf<Any?>(null) }
        // A null composition or a zero duration draws nothing. The Box keeps the caller's
        // modifier, so the layout still takes its space.
        if (composition != null && composition.duration != 0.0f) {
            val bounds = composition.bounds
            // The size element gets the composition's bounds, e.g. 200 and 100 for a 200x100
            // composition, and is chained after the caller's modifier.
            Canvas(
                modifier.then(LottieAnimationSizeElement(bounds.width(), bounds.height())),
                CompositionDrawer(
                    bounds,
                    contentScale,
                    alignment,
                    matrix,
                    drawable,
                    restart,
                    renderMode,
                    asyncUpdates,
                    composition,
                    addOrderedPartnerProduct,
                    isPlaying,
                    iterate,
                    clipSpec,
                    applyOpacity,
                    useCompositionFrame,
                    progress,
                    bitmapState,
                ),
            )
        } else {
            Box(modifier)
        }
    }

    // Starts the function with a wrapper that matches the caller's coroutine context.
    fun runSuspending(
        method: (Any?, Continuation<Any?>) -> Any?,
        obj: Any?,
        continuation: Continuation<Any?>,
    ): Any? {
        // The context is compared by identity with EmptyCoroutineContext, so only that exact
        // singleton selects EmptyContextWrapper.
        val context = continuation.context
        val wrapped: BaseContinuation = if (context === EmptyCoroutineContext) {
            EmptyContextWrapper(continuation)
        } else {
            ContextWrapper(continuation, context)
        }
        // Whatever method returns is passed back unchanged.
        return method(obj, wrapped)
    }

    /**
     * Koin's NoDefinitionFoundException becomes a ConfigurationException whose message points to
     * androidContext(). Any other exception from scope.get reaches the caller unchanged.
     */
    fun resolveApplication(scope: InjectionScope): Application {
        var application: Application
        try {
            application = scope.get(Application::class, null, null)
            return application
        } catch (unused: NoDefinitionFoundException) {
            throw ConfigurationException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.", 2)
        }
    }

    /**
     * A null closeable is a no-op. With a pending error e, a failure from close is caught and
     * added to e as suppressed instead of being thrown, so e stays the primary error. Without e, a
     * failure from close reaches the caller.
     */
    fun closeWithSuppressed(closeable: AutoCloseable?, e: Throwable?) {
        if (closeable != null) {
            if (e != null) {
                try {
                    closeable.close()
                } catch (closeError: Throwable) {
                    e.addSuppressed(closeError)
                }
            } else if (closeable is AutoCloseable) {
                closeable.close()
            } else if (closeable is ExecutorService) {
                val executorService = closeable as ExecutorService?
                if (executorService != ForkJoinPool.commonPool()) {
                    var terminated = false
                    if (!executorService!!.isTerminated()) {
                        executorService.shutdown()
                        var interrupted = false
                        while (!terminated) {
                            try {
                                terminated = executorService.awaitTermination(
                                    1,
                                    TimeUnit.DAYS
                                )
                            } catch (unused: InterruptedException) {
                                if (!interrupted) {
                                    executorService.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                    }
                }
            } else {
                throw IllegalArgumentException()
            }
        }
    }

    /**
     * A lambda that is already a BaseContinuation builds the coroutine itself through create. Any
     * other lambda is wrapped in a starter chosen, as in runSuspending, by whether continuation2's
     * context is exactly EmptyCoroutineContext.
     */
    fun createCoroutineFrom(
        continuation: Continuation<*>,
        continuation2: Continuation<Any?>,
        suspendLambda: Function2<*, *, *>,
    ): Continuation<*> {
        return if (suspendLambda is BaseContinuation) {
            suspendLambda.create(continuation, continuation2)
        } else {
            val context = continuation2.context
            return if (context === EmptyCoroutineContext) {
                // The two starters take continuation in different argument positions, and only
                // ContextStarter also receives the context, so each argument order must stay as
                // written.
                EmptyContextStarter(continuation2, continuation, suspendLambda)
            } else ContextStarter(continuation2, context, suspendLambda, continuation)
        }
    }

    // Opens and closes a sink when the path does not exist yet.
    fun closeQuietly(fileSystem: FileSystem, path: Path) {
        // An existing file is never touched; the only effect is an empty file at a path that did
        // not exist.
        if (!fileSystem.exists(path)) {
            // Opening a sink with mustCreate set to false creates the file. Exceptions from exists
            // or sink are not caught here.
            val sink = fileSystem.sink(path, false)
            try {
                sink.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (unused: Exception) {
                // Ignore.
            }
        }
    }

    fun getCreationExtras(owner: ViewModelStoreOwner): CreationExtras {
        // An owner without a default factory gets CreationExtras.Empty instead of an error.
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }

    // Deletes everything below the path; the first failure is rethrown after all children were tried.
    fun deleteRecursively(fileSystem: FileSystem, path: Path) {
        // A path that cannot be listed with FileNotFoundException counts as already gone, and the
        // function returns silently. The path itself is never deleted, only its children.
        val children = try {
            fileSystem.list(path)
        } catch (e: FileNotFoundException) {
            return
        }
        var throwable: IOException? = null
        for (child in children) {
            try {
                val metadata = fileSystem.metadata(child)
                // A directory is emptied by recursion before it is deleted. If the recursion
                // throws, the IOException is caught in this loop, and the delete of that directory
                // is skipped.
                if (metadata.isDirectory) {
                    AppHelpers.deleteRecursively(fileSystem, child)
                }
                fileSystem.delete(child)
            } catch (e: IOException) {
                // Only the first IOException is kept. For children a, b and c where a and c fail,
                // every child is tried and a's error is thrown at the end.
                if (throwable == null) {
                    throwable = e
                }
            }
        }
        if (throwable != null) {
            throw throwable
        }
    }

    fun parseColorJson(json: JsonMap?): Int? {
        // A null json, or one whose u0 is empty, returns null without logging.
        if (json == null || json.u0.isEmpty()) {
            return null
        }
        // A null result for the hex lookup becomes "", which the length check below logs and
        // rejects.
        val hex = json.e("hex").n() ?: ""
        // f_2.l (left out with the saved colours' file) is coerceIn.
        val alpha = json.e("alpha").getFloat(1.0f).coerceIn(0.0f, 1.0f)
        if (hex.length == 0) {
            UALog.w("Invalid Color json: %s", json.k(false))
            return null
        }
        return try {
            // Color.parseColor accepts #RRGGBB, #AARRGGBB and a set of colour names. Anything else
            // throws IllegalArgumentException, which is logged and gives null.
            val parsed = Color.parseColor(hex)
            // Any alpha other than exactly 1.0 replaces the alpha byte of the parsed colour,
            // overriding an alpha given in #AARRGGBB. For example, 0.5 gives (0.5 * 255).toInt() =
            // 127.
            if (alpha != 1.0f) ColorUtils.setAlphaComponent(parsed, (alpha * 255).toInt()) else parsed
        } catch (e: Exception) {
            UALog.e(e, LogMessage(hex, 23))
            null
        }
    }

    @Throws(JsonException::class)
    fun parseTriggerSchedule(jsonValue: JsonValue): JsonTask {
        val json: JsonMap = jsonValue.u()
        // Each child value is parsed by this same function, so the children form a tree. A
        // JsonException in any descendant aborts the whole parse, and mapValues keeps the
        // children's keys.
        val children = json.i("children").u().u0.toMap().mapValues { AppHelpers.parseTriggerSchedule(it.value) }

        // scheduleID, triggerID and count are required, and a missing one throws JsonException
        // naming the field.
        val scheduleIdValue = json.d("scheduleID")
            ?: throw JsonException("Missing required field: 'scheduleID'", 0)
        val scheduleIdType: KClass<*> = String::class
        // Since scheduleIdType is String::class, the String branch is selected, and a null read
        // becomes "". triggerID below works the same way.
        val scheduleId: String = when (scheduleIdType) {
            String::class -> scheduleIdValue.n() ?: ""
            CharSequence::class -> scheduleIdValue.n() ?: ""
            Boolean::class -> scheduleIdValue.getBoolean(false) as String
            Long::class -> scheduleIdValue.getLong(0L) as String
            ULong::class -> scheduleIdValue.getLong(0L).toULong() as String
            Double::class -> scheduleIdValue.getDouble(0.0) as String
            Float::class -> scheduleIdValue.getFloat(0.0f) as String
            java.lang.Integer::class -> scheduleIdValue.getInt(0) as String
            UInt::class -> scheduleIdValue.getInt(0).toUInt() as String
            JsonList::class -> scheduleIdValue.q() as String
            JsonMap::class -> scheduleIdValue.r() as String
            JsonValue::class -> scheduleIdValue as String
            else -> throw JsonException("Invalid type 'String' for field 'scheduleID'", 0)
        }

        val triggerIdValue = json.d("triggerID")
            ?: throw JsonException("Missing required field: 'triggerID'", 0)
        val triggerIdType: KClass<*> = String::class
        val triggerId: String = when (triggerIdType) {
            String::class -> triggerIdValue.n() ?: ""
            CharSequence::class -> triggerIdValue.n() ?: ""
            Boolean::class -> triggerIdValue.getBoolean(false) as String
            Long::class -> triggerIdValue.getLong(0L) as String
            ULong::class -> triggerIdValue.getLong(0L).toULong() as String
            Double::class -> triggerIdValue.getDouble(0.0) as String
            Float::class -> triggerIdValue.getFloat(0.0f) as String
            java.lang.Integer::class -> triggerIdValue.getInt(0) as String
            UInt::class -> triggerIdValue.getInt(0).toUInt() as String
            JsonList::class -> triggerIdValue.q() as String
            JsonMap::class -> triggerIdValue.r() as String
            JsonValue::class -> triggerIdValue as String
            else -> throw JsonException("Invalid type 'String' for field 'triggerID'", 0)
        }

        val countValue = json.d("count")
            ?: throw JsonException("Missing required field: 'count'", 0)
        val countType: KClass<*> = java.lang.Double::class
        // count is read as a Double and passed to JsonTask without range checks.
        val count: Double = when (countType) {
            String::class -> (countValue.n() ?: "") as Double
            CharSequence::class -> (countValue.n() ?: "") as Double
            Boolean::class -> countValue.getBoolean(false) as Double
            Long::class -> countValue.getLong(0L) as Double
            ULong::class -> countValue.getLong(0L).toULong() as Double
            Double::class -> countValue.getDouble(0.0)
            Float::class -> countValue.getFloat(0.0f) as Double
            java.lang.Integer::class -> countValue.getInt(0) as Double
            UInt::class -> countValue.getInt(0).toUInt() as Double
            JsonList::class -> countValue.q() as Double
            JsonMap::class -> countValue.r() as Double
            JsonValue::class -> countValue as Double
            else -> throw JsonException("Invalid type 'Double' for field 'count'", 0)
        }

        val stateValue = json.d("lastTriggerableState")
        // lastTriggerableState is optional. Without it the task gets a null state; with it a
        // StartupInfo is built from its two fields.
        val triggerableState = if (stateValue != null) {
            val state = stateValue.u()

            val appSessionIdValue = state.d("appSessionID")
            // Within the state, a missing appSessionID gives null, while a present one whose
            // string read yields null gives "". versionUpdated follows the same rule.
            val appSessionId: String? = if (appSessionIdValue == null) {
                null
            } else {
                val appSessionIdType: KClass<*> = String::class
                when (appSessionIdType) {
                    String::class -> appSessionIdValue.n() ?: ""
                    CharSequence::class -> appSessionIdValue.n() ?: ""
                    Boolean::class -> appSessionIdValue.getBoolean(false) as String?
                    Long::class -> appSessionIdValue.getLong(0L) as String?
                    ULong::class -> appSessionIdValue.getLong(0L).toULong() as String?
                    Double::class -> appSessionIdValue.getDouble(0.0) as String?
                    Float::class -> appSessionIdValue.getFloat(0.0f) as String?
                    java.lang.Integer::class -> appSessionIdValue.getInt(0) as String?
                    Int::class -> appSessionIdValue.getInt(0) as String?
                    UInt::class -> appSessionIdValue.getInt(0).toUInt() as String?
                    JsonList::class -> appSessionIdValue.q() as String?
                    JsonMap::class -> appSessionIdValue.r() as String?
                    JsonValue::class -> appSessionIdValue as String?
                    else -> throw JsonException("Invalid type 'String' for field 'appSessionID'", 0)
                }
            }

            val versionUpdatedValue = state.d("versionUpdated")
            val versionUpdated: String? = if (versionUpdatedValue == null) {
                null
            } else {
                val versionUpdatedType: KClass<*> = String::class
                when (versionUpdatedType) {
                    String::class -> versionUpdatedValue.n() ?: ""
                    CharSequence::class -> versionUpdatedValue.n() ?: ""
                    Boolean::class -> versionUpdatedValue.getBoolean(false) as String?
                    Long::class -> versionUpdatedValue.getLong(0L) as String?
                    ULong::class -> versionUpdatedValue.getLong(0L).toULong() as String?
                    Double::class -> versionUpdatedValue.getDouble(0.0) as String?
                    Float::class -> versionUpdatedValue.getFloat(0.0f) as String?
                    java.lang.Integer::class -> versionUpdatedValue.getInt(0) as String?
                    Int::class -> versionUpdatedValue.getInt(0) as String?
                    UInt::class -> versionUpdatedValue.getInt(0).toUInt() as String?
                    JsonList::class -> versionUpdatedValue.q() as String?
                    JsonMap::class -> versionUpdatedValue.r() as String?
                    JsonValue::class -> versionUpdatedValue as String?
                    else -> throw JsonException("Invalid type 'String' for field 'versionUpdated'", 0)
                }
            }

            StartupInfo(appSessionId, versionUpdated)
        } else {
            null
        }

        // JsonTask receives its values by position, in this order: schedule id, trigger id, count,
        // children and state.
        return JsonTask(
            scheduleId,
            triggerId,
            count,
            children,
            triggerableState
        )
    }

    @Throws(JSONException::class)
    fun parseIntegerValues(obj: JSONObject): List<Int>? {
        // A missing or non-array values entry gives null. An empty array gives an empty list.
        val optJSONArray = obj.optJSONArray("values") ?: return null
        val arrayList: MutableList<Int> = ArrayList<Int>()
        val length = optJSONArray.length()
        for (i in 0 until length) {
            // Each element must already be an Int instance, so [1, 2] yields [1, 2], while [1,
            // 2.5] or [1, "2"] throws JSONException and discards the whole list.
            if (optJSONArray.opt(i) !is Int) {
                throw JSONException("type is not integer")
            }
            arrayList.add(
                java.lang.Integer.valueOf(
                    optJSONArray.optInt(i)
                )
            )
        }
        // The returned list is unmodifiable, so callers cannot add to it or change it.
        return Collections.unmodifiableList(arrayList)
    }

    fun parseStringList(json: JsonValue): List<String> {
        // When json.u0 is a String, the result is a one-element list. Otherwise each item of
        // json.q() is read, and items whose n() is null are skipped.
        if (json.u0 is String) {
            return listOf(json.n() ?: "")
        }
        val list = json.q()
        val arrayList = ArrayList<String>()
        val items = list.u0
        val size = items.size
        for (i in 0 until size) {
            // The cast throws ClassCastException for an item that is not a JsonValue.
            val item = items.get(i) as JsonValue
            val n = item.n()
            if (n != null) {
                arrayList.add(n)
            }
        }
        return arrayList
    }

    fun createErrorMap(s: String?): WritableMap {
        // The map holds one entry, "message", and a null s is stored as a null value under that
        // key.
        val createMap = Arguments.createMap()
        createMap.putString("message", s)
        return createMap
    }

    fun interceptContinuation(continuation: Continuation<Any?>): Continuation<Any?> {
        // Only an InterceptableContinuation is intercepted. Any other continuation, or a null
        // result from intercepted(), returns the argument itself.
        return (continuation as? InterceptableContinuation)?.intercepted() ?: continuation
    }
}
