/*
 * Function object whose kind selects one of nine behaviors, with the four stored values cast to
 * the types each branch needs. The branches build lazy grid and list contents, set up a WebView,
 * and register layout and lifecycle observers that return handles. Others launch a result task,
 * record an id in capped preference history, push a back-stack entry, or update React surface
 * props. The argument of invoke is the receiver for the grid, list, preferences and navigation
 * branches, and the other branches ignore it.
 */
package app.colors

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.lifecycle.Lifecycle
import bridge.PropsEmitter
import bridge.PropsEmitterImpl
import collections.CollectionGroup
import collections.GroupHeaderContent
import colortool.ResultTask
import colortool.RowContent
import com.facebook.imagepipeline.nativecode.b
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.runtime.ReactSurfaceImpl
import com.evdarex.diy.feature.collections.presentation.screen.groups.collection.CollectionGroupFragment
import com.evdarex.diy.feature.consult.presentation.screen.consult.ConsultFragment
import common.ContentSlot
import effects.NoOpDisposable
import environment.EnvironmentConfig
import history.HistoryStore
import host.SurfaceHost
import host.SurfaceHostImpl
import java.util.Base64
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navcontrol.BackStackController
import navdata.BackStackEntry
import navdata.Destination
import results.ResultLauncher
import runtime.SnapshotStateHolder
import storage.valueOrDefault
import surface.SurfaceHolder
import viewtree.LayoutChangeListener

/**
 * A value of the wrong type for the chosen kind fails with ClassCastException only when invoke
 * runs, not at construction.
 */
class ScreenLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Fixes kind 6; the fragment argument is not kept, and the rest are stored in the order branch
     * 6 casts them back.
     */
    constructor(
        fragment: CollectionGroupFragment,
        group: CollectionGroup,
        state: SnapshotStateHolder,
        itemContent: ComposableLambda,
        onClick: (Any?) -> Unit
    ) : this(group, state, onClick, itemContent, 6)

    /**
     * Fixes kind 0, storing the footer third and the item content fourth to match branch 0.
     */
    constructor(
        items: List<*>,
        header: (Composer, Int) -> Unit,
        itemContent: ComposableLambda,
        footer: (Composer, Int) -> Unit
    ) : this(items, header, footer, itemContent, 0)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val items = first as List<*>
                val header = second as (Composer, Int) -> Unit
                val footer = third as (Composer, Int) -> Unit
                val itemContent = fourth as ComposableLambda
                val scope = value as LazyGridScope
                // The header goes first as one item spanning per SpanProvider(14), followed by one
                // cell per list element and then the footer.
                scope.item(span = SpanProvider(14), content = composableLambdaInstance(-366681237, true, ItemContentLambda(0, header)))
                // Each cell's GridItemContent looks up items[index] itself, so the count passed
                // here must equal the size of the list the cells read.
                scope.items(
                    items.size,
                    contentType = ListItemGetter(0, items),
                    itemContent = composableLambdaInstance(699646206, true, GridItemContent(0, items, itemContent))
                )
                scope.item(span = SpanProvider(15), content = composableLambdaInstance(-1602721068, true, ItemContentLambda(1, footer)))
                return Unit
            }
            1 -> {
                val view = first as WebView
                val fragment = second as ConsultFragment
                val uri = third as String
                val fallbackUri = fourth as String
                // Software rendering and JavaScript are set before the first load so they apply to
                // it.
                view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                view.settings.javaScriptEnabled = true
                view.webViewClient = WebViewClient()
                val authConfig = fragment.authConfig
                // When the environment requires auth, uri is loaded with a Basic Authorization
                // header; otherwise fallbackUri is loaded with no headers.
                if ((authConfig.value as EnvironmentConfig).requiresAuth()) {
                    val encoder = Base64.getEncoder()
                    val bytes = "".toByteArray(Charsets.UTF_8)
                    val credentials = "Basic " + encoder.encodeToString(bytes)
                    view.loadUrl(uri, mapOf("Authorization" to credentials))
                }
                else {
                    view.loadUrl(fallbackUri)
                }
                // Returns the configured WebView itself rather than Unit.
                return view
            }
            2 -> {
                val observer = first as ViewTreeObserver
                val view = second as View
                val primaryAction = third as () -> Unit
                val secondaryAction = fourth as () -> Unit
                // The listener is registered right away, and the returned DisposeHandle keeps
                // references to both the observer and the listener.
                val listener = LayoutChangeListener(view, primaryAction, secondaryAction)
                observer.addOnGlobalLayoutListener(listener)
                return DisposeHandle(6, observer, listener)
            }
            3 -> {
                val scope = first as CoroutineScope
                val context = second as Context
                val launcher = third as ResultLauncher
                val onResult = fourth as (Any?) -> Unit
                // The task is launched on the given scope, so its lifetime follows that scope; the
                // returned NoOpDisposable is not tied to the job.
                scope.launch(block = ResultTask(context, launcher, onResult, 4))
                return NoOpDisposable(1)
            }
            4 -> {
                val store = first as HistoryStore
                val id = second as String
                val keyName = third as String
                val key = fourth as Preferences.Key<Set<String>>
                val prefs = value as MutablePreferences
                // A repeat of the last recorded id only moves it, and only when it is found under
                // a different key name. It is removed, then added to the set at key, and the count
                // is left alone.
                if ((valueOrDefault(prefs, HistoryStore.lastIdKey, "") as String) == id) {
                    val existing = store.findKey(prefs, id)
                    if (existing != null && existing.name != keyName) {
                        // Holding the store's monitor keeps these reads and writes from
                        // interleaving with other blocks synchronized on the same store.
                        synchronized(store) {
                            store.removeId(prefs, id)
                            val set = HashSet(valueOrDefault(prefs, key, HashSet<String>()) as Collection<String>)
                            set.add(id)
                            prefs[key] = set
                        }
                    }
                }
                else {
                    // A new id raises the count by one, and reaching exactly 30 first evicts the
                    // oldest entry so the count stays at 29. For example, a stored count of 29 is
                    // cut to 28, then written back as 29.
                    val countKey = HistoryStore.countKey
                    var count = valueOrDefault(prefs, countKey, 0L) as Long
                    if (count + 1L == 30L) {
                        synchronized(store) {
                            // The count is read again under the lock, and the decrement is based
                            // on this value.
                            val currentCount = valueOrDefault(prefs, countKey, 0L) as Long
                            // Find the smallest stored id across all string sets and drop it
                            var oldestKeyName = ""
                            var oldestSet: Set<String> = HashSet()
                            var oldest: String? = null
                            // Every Set-valued preference is scanned, so the eviction can come
                            // from any key, including the one about to receive id.
                            for (entry in prefs.asMap().entries) {
                                if (entry.value is Set<*>) {
                                    val entrySet = entry.value as Set<String>
                                    for (item in entrySet) {
                                        // Comparison uses lexicographic String order and ties keep
                                        // the first match, so the smallest string wins; for
                                        // example, "a10" comes before "a9".
                                        if (oldest != null && oldest <= item) {
                                            continue
                                        }
                                        oldestKeyName = entry.key.name
                                        oldest = item
                                        oldestSet = entrySet
                                    }
                                }
                            }
                            val trimmed = HashSet(oldestSet)
                            if (oldest != null) {
                                trimmed.remove(oldest)
                            }
                            // The trimmed set is written back as a new set under a string-set key
                            // rebuilt from the found name.
                            prefs[stringSetPreferencesKey(oldestKeyName)] = trimmed
                            count = currentCount - 1L
                            prefs[HistoryStore.countKey] = count
                        }
                    }
                    // Copying into a fresh HashSet leaves the set held by prefs unmodified until
                    // the new one is assigned.
                    val set = HashSet(valueOrDefault(prefs, key, HashSet<String>()) as Collection<String>)
                    set.add(id)
                    prefs[key] = set
                    // This uses count, which holds the decremented value if trimming ran. Setting
                    // lastIdKey makes an immediate repeat of id take the first branch.
                    prefs[HistoryStore.countKey] = count + 1L
                    prefs[HistoryStore.lastIdKey] = id
                }
                return null
            }
            5 -> {
                val lifecycle = first as Lifecycle
                val trigger = second as androidx.lifecycle.t_2
                val action = third as () -> Unit
                val state = fourth as MutableState<*>
                val observer = androidx.core.view.j_2(trigger, action, state, 1)
                // The observer is added at once, and DisposeHandle(12) keeps the lifecycle and
                // observer together.
                lifecycle.addObserver(observer)
                return DisposeHandle(12, lifecycle, observer)
            }
            6 -> {
                val group = first as CollectionGroup
                val state = second as SnapshotStateHolder
                val onClick = third as (Any?) -> Unit
                val itemContent = fourth as ComposableLambda
                val scope = value as LazyListScope
                // The list order is header, spacer, content slot, spacer, the group's items in
                // rows of two, then a final spacer; every spacer is 10f.
                scope.item(content = composableLambdaInstance(825367327, true, GroupHeaderContent(state, group, 0)))
                val spacing = 10f
                CollectionGroupFragment.addSpacer(scope, spacing)
                scope.item(content = composableLambdaInstance(-1016279530, true, ContentSlot(5, itemContent)))
                CollectionGroupFragment.addSpacer(scope, spacing)
                // chunked(2) leaves a final single-item row for odd counts; for example, 5 items
                // give rows of 2, 2 and 1.
                val rows = group.items.chunked(2)
                for (row in rows) {
                    scope.item(content = composableLambdaInstance(-1966661414, true, RowContent(11, row, onClick)))
                }
                CollectionGroupFragment.addSpacer(scope, spacing)
                return Unit
            }
            7 -> {
                val navigated = first as Ref.BooleanRef
                val controller = second as BackStackController
                val destination = third as Destination
                val args = fourth as Bundle
                val entry = value as BackStackEntry
                // The shared BooleanRef records that this callback ran. The entry is then added
                // with args and an empty list.
                navigated.element = true
                controller.addToBackStack(destination, args, entry, emptyList())
                return Unit
            }
            else -> {
                val componentId = first as String
                val props = second as WritableMap
                val host = third as SurfaceHost
                val holderState = fourth as MutableState<*>
                val holder = holderState.value as SurfaceHolder
                // A different component id means new initial props are stored on the holder. When
                // the surface is a ReactSurfaceImpl, they are also pushed to it.
                if (componentId != holder.initialProps.getString("componentID")) {
                    val current = holderState.value as SurfaceHolder
                    val bundle = b.r(componentId, props)
                    val surface = current.surface
                    val impl = surface as? ReactSurfaceImpl
                    impl?.updateInitProps(bundle)
                    current.initialProps = bundle
                }
                else {
                    // For the same component, the new props are sent as an onPropsChanged event
                    // carrying componentID and newProps. Nothing is sent while no emitter exists.
                    val bundle = b.r(componentId, props)
                    val hostImpl = host as SurfaceHostImpl
                    val emitter = hostImpl.emitterState.value as PropsEmitter?
                    if (emitter != null) {
                        val emitterImpl = emitter as PropsEmitterImpl
                        val map = Arguments.createMap()
                        val newProps = Arguments.fromBundle(bundle)
                        map.putString("componentID", componentId)
                        map.putMap("newProps", newProps)
                        emitterImpl.spec.emitOnPropsChanged(map)
                    }
                }
                return Unit
            }
        }
    }
}
