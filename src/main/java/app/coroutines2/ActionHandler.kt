/*
 * Reacts to each value collected from a flow in one of many unrelated ways, chosen by the integer
 * kind fixed at construction. Each branch casts both owner and the emitted value to the types that
 * branch expects, so a handler built with a mismatched kind, owner or value type fails with a
 * ClassCastException on its first emit. Most branches act directly on owner state, for example
 * updating state flows, toggling views or logging. A few suspend: they emit into shared flows,
 * wait for a launched job, or delegate to the three helper methods at the end. Any kind outside 0
 * to 28 falls through to the color visualizer branch.
 */
package app.coroutines2

import app.commerce.UserProfile
import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import app.norvatra.VisualizerViewModel
import cart.CartItem
import checkout.CartViewModel
import app.cart.ui.CheckoutViewModel
import colorvisualizer.ColorVisualizerViewModel
import com.google.firebase.sessions.SessionData
import com.evdarex.diy.service.authentication.domain.InvalidSessionError2
import com.urbanairship.UALog
import app.form.FormEvent
import imaging.ComponentImageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.NamedScreen
import app.navigation.OnboardingViewModel
import app.featureflags.VisualizerCallbacks
import visualizerstate.ColorVisualizerState
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.Duration.Companion.milliseconds

/**
 * kind selects the branch in emit and owner is the object that branch casts and mutates; both are
 * fixed, so one instance always performs the same reaction.
 */
class ActionHandler(val kind: Int, val owner: Any) : FlowCollector<Any?> {

    /**
     * Runs once per collected value; anything thrown here, including cast failures and the throw
     * in kind 26, propagates to the collecting coroutine and ends that collection.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be a Pair and only its first component is read; only
                // DISPLAY_NOTIFICATIONS triggers work, and every other permission is ignored.
                val permission = (value as Pair<*, *>).first as z30.b
                val pushManager = owner as com.urbanairship.push.a_2
                when (permission) {
                    z30.b.DISPLAY_NOTIFICATIONS -> {
                        pushManager.g.j()
                        pushManager.q()
                    }
                    else -> {}
                }
            }
            1 -> {
                val activated = value as Boolean
                val view = owner as d20.j1_2
                // Assigning only on change skips the setter when the flow repeats the current
                // state.
                if (view.isActivated != activated) view.isActivated = activated
            }
            2 -> {
                // The emitted value is ignored. Iterating a CopyOnWriteArrayList walks a snapshot,
                // so listeners added or removed during the loop do not disturb this pass.
                for (listener in (owner as i10.i0_2).f as CopyOnWriteArrayList<i10.h0_2>) {
                    listener.a()
                }
            }
            3 -> {
                val data = value as SessionData
                val repository = owner as iq.u0
                // The session data is stored on the repository before the call that receives its
                // session id with GENERAL.
                repository.h = data
                iq.u0.a(repository, data.sessionDetails.sessionId, iq.q0_2.GENERAL)
            }
            4 -> {
                val items = value as List<CartItem>
                (owner as CheckoutViewModel).cartSource.update { state ->
                    state.copy(cartItems = ArrayList<CartItem>().also { destination ->
                        for (element in items) {
                            // Keeps only items with a positive peel-stick or color-chip quantity.
                            // For example, items with quantities (0,0), (2,0) and (0,1) leave the
                            // last two. update may rerun this lambda if the state changes
                            // concurrently.
                            if (element.peelStickQuantity > 0 || element.colorChipQuantity > 0) {
                                destination.add(element)
                            }
                        }
                    })
                }
            }
            5 -> {
                val vm = owner as CartViewModel
                // The value is ignored; each emission starts a separate load without waiting for
                // earlier ones.
                vm.viewModelScope.launch { vm.loadCart() }
            }
            6 -> {
                val stickyTypes = value as Set<*>
                UALog.d(null, l20.m0_2(stickyTypes, 0))
                val manager = owner as l20.p0_2
                val entries = manager.q as MutableStateFlow<Set<l20.u_2>>
                // Picks the entry with the lowest d value
                val invalidEntry = entries.value.minByOrNull { it.d }
                // An empty set does nothing. Otherwise the chosen entry is removed from the state
                // flow before the coroutine is launched.
                if (invalidEntry != null) {
                    UALog.d(null, l20.p_2(invalidEntry, 0))
                    entries.update { current -> current.toMutableSet().apply { remove(invalidEntry) } }
                    // finished is handed only to the launched block. The first { it } call below
                    // suspends this emit until it becomes true, so the upstream flow delivers no
                    // further value until then.
                    val finished = MutableStateFlow(false)
                    manager.m_2.launch(
                        block = l20.d0_2(finished, manager, invalidEntry, null, 1) as suspend CoroutineScope.() -> Unit,
                    )
                    finished.first { it }
                }
            }
            7 -> forwardEvents(value as List<l20.s0_2>?)
            // Any Number is converted to Float, whatever its original numeric type.
            8 -> (owner as n3.p1_2).u0.j((value as Number).toFloat())
            9 -> {
                val channel = owner as m50.t_2
                // Null values are sent as the flow's null surrogate
                (channel as m50.s_2).x0.h(value ?: o50.b.b_3)
            }
            10 -> handleConsent(value as p20.q_2)
            11 -> {
                val event = value as FormEvent
                val step = owner as NorvaTraStep
                when (event) {
                    is FormEvent.Submit -> step.submit(event.value)
                    is FormEvent.Fail -> step.fail(event.error)
                }
            }
            12 -> {
                val imageAvailable = value as ComponentImageState
                val vm = owner as VisualizerViewModel
                // Loading state follows only the selected component. For example, an event for
                // component 3 while 5 is selected changes nothing.
                if (imageAvailable.componentId == vm.selectedId.value) vm.isLoading.value = imageAvailable.available
            }
            13 -> applyInput(value as UserProfile?)
            14 -> {
                when (value as s10.j0_2) {
                    // Only ERROR and PENDING_VALIDATION call H; other states are ignored.
                    s10.j0_2.ERROR, s10.j0_2.PENDING_VALIDATION -> (owner as x.d1_2).H()
                    else -> {}
                }
            }
            15 -> (owner as t20.n_2).j()
            16 -> {
                val v = owner as u1.j_2
                // startStylusHandwriting exists on View only from API 34, so older devices skip
                // this branch silently.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    v.r().startStylusHandwriting(v.v0 as View)
                }
            }
            17 -> (owner as v20.o_2).f.j()
            18 -> (owner as v20.e1_2).h(u30.i_2.KEEP)
            19 -> {
                val checked = value as Boolean
                val model = owner as w10.z_2
                val environment = model.p
                val info = model.a as v10.i_2
                val identifier = info.c_4.a
                val attributeName = info.k
                val attributeValue = info.h
                // A one-entry map is built only when both name and value are present; otherwise
                // attributes is null.
                val attributes = if (attributeName != null && attributeValue != null) mapOf(attributeName to attributeValue) else null
                // An unchecked box with info.j.a set yields a value with no payload. Any other
                // case wraps the checked state and the attributes; for example, checked=false with
                // the flag clear still yields y10.s_2(false, null, attributes).
                val fieldValue = if (!checked && info.j.a) {
                    y10.o_2(null)
                } else {
                    y10.o_2(y10.s_2(checked, null, attributes))
                }
                environment.F(y10.x_2(identifier, checked, fieldValue), model.c.a)
                if (ke.g_2.t(info.d.a as ArrayList<*>)) {
                    model.f(x10.u_2.FORM_INPUT, checked)
                }
            }
            20 -> {
                val isSubmitting = value as Boolean
                (owner as w10.i0_2).m_2?.isEnabled = !isSubmitting
            }
            21 -> {
                val holder = owner as ek.h_2
                val controller = holder.b_3 as x10.a1_2
                val completed = holder.h as MutableStateFlow<Boolean>
                val pages = holder.a as ArrayList<w10.v1_2>
                val state = (holder.c as StateFlow<*>).value as s10.k0_2
                val history = holder.g as ArrayList<w10.v1_2>
                // Seeds the history with the first page when nothing has been visited yet, giving
                // the walk below a starting page.
                if (history.isEmpty() && pages.isNotEmpty()) {
                    history.add(pages.first())
                }
                val changed: Boolean
                // Nothing else in this branch sets completed, so once true it stays true. changed
                // is true only on the emission that first finds a controller entry whose predicate
                // holds for state; a null predicate counts as a match.
                if (!completed.value) {
                    changed = controller.u0.firstOrNull { it.u0?.a(state) ?: true } != null
                    completed.update { changed }
                } else {
                    changed = false
                }
                val onPathChanged = holder.d as ax.s_2
                // The callback gets the history without its last page, followed by the walk
                // starting from that page, so that page appears once. For example, history [A,B]
                // with a walk B→C gives [A,B,C]. If the last page is not in pages, only the
                // earlier history is sent.
                val previous = history.dropLast(1)
                var path: List<w10.v1_2> = emptyList()
                var index = pages.indexOf(history.last())
                if (index >= 0) {
                    // Follows the branch targets from the last visited page until none matches or a loop is found
                    val visited = ArrayList<w10.v1_2>()
                    while (index >= 0 && index < pages.size) {
                        val page = pages[index]
                        if (visited.contains(page)) {
                            UALog.w(null, tj.a_2(7, page))
                            break
                        }
                        visited.add(page)
                        val branching = page.g ?: break
                        // The first branch target whose predicate matches state (a null predicate
                        // matches) gives the next page id, and no match ends the walk. An id
                        // absent from pages sets index to -1 and stops the loop.
                        val nextId = branching.u0?.firstOrNull { it.u0?.a(state) ?: true }?.v0 ?: break
                        index = pages.indexOfFirst { it.b == nextId }
                    }
                    path = visited.toList()
                }
                onPathChanged.invoke(previous + path, completed.value)
                // Actions fire only when completion first becomes true. They gather the actions of
                // every matching entry in controller order, not just the first match.
                if (changed) {
                    val matching = controller.u0.filter { it.u0?.a(state) ?: true }
                    val actions = matching.mapNotNull { it.v0 }
                    (holder.e as t3.i_2).invoke(actions.flatten())
                }
            }
            22 -> {
                val model = owner as w10.p1_2
                val pagerId = ((model.n.b.u0 as MutableStateFlow<*>).value as s10.y_2).c
                val environment = model.b_3
                val tracker = environment.i as q10.b
                val displayTime = (environment.d as y10.c_2).a().milliseconds
                ((tracker.w0 as MutableStateFlow<*>).value as Map<String, s10.p_2>)[pagerId]?.a(displayTime)
                val pagerTracker = environment.i as q10.b
                // Builds a summary for every tracked pager, each paired with its recorded views or
                // an empty list. Only the current pager's summary is then reported, and nothing is
                // reported if it has none.
                val summaries = ((pagerTracker.v0 as MutableStateFlow<*>).value as Map<String, t10.t_2>).map { (key, pagerState) ->
                    val views = ((pagerTracker.w0 as MutableStateFlow<*>).value as Map<String, s10.p_2>)[key]?.b ?: emptyList()
                    t10.p_2(key, views, pagerState.y0, pagerState.z0)
                }
                val summary = summaries.firstOrNull { it.u0 == pagerId }
                if (summary != null) {
                    val reportingState = s10.m.a(model.k, null, null, null, 7)
                    (environment.b as q5.h_2).h(t10.w_2(summary, reportingState))
                }
            }
            23 -> {
                val pagerState = value as s10.y_2
                val indicator = (owner as w10.q1_2).m as PagerIndicatorBinding?
                if (indicator != null) {
                    val pages = pagerState.g.size
                    val idx = pagerState.d
                    val indicatorView = indicator.indicatorView as d20.j0_2
                    // setCount runs only when the page count differs from the cached count, which
                    // is then stored; the position is set on every emission.
                    if (pages != indicator.count) {
                        indicatorView.setCount(pages)
                        indicator.count = pages
                    }
                    indicatorView.setPosition(idx)
                }
            }
            24 -> {
                val update = value as w10.z2_2
                val first = update.a
                val second = update.b
                val third = update.c
                val items = update.d
                val flag = update.e
                // A null listener makes this branch a no-op.
                val listener = (owner as w10.q1_2).m as b0.g_2?
                listener?.y(first, second, third, items, flag)
            }
            25 -> (owner as w10.x0_2).f(x10.u_2.TAP, null)
            26 -> {
                // Throws on any emission while d is non-empty, which ends the collection; an empty
                // d lets the value pass with no effect.
                val iterator = (owner as x30.a_2).d.iterator()
                if (iterator.hasNext()) {
                    throw b1.m1_2.f(iterator)
                }
            }
            27 -> {
                val loader = owner as x5.x_2
                // e is called with true unless loader.h.d() already returns an x5.h0_2.
                if (loader.h.d() !is x5.h0_2) {
                    x5.x_2.e(loader, true)
                }
            }
            28 -> {
                // Each name in the result of P is passed to the registry's a in iteration order.
                val names = k40.a0_2.P(value as List<String>, k40.a0_2.p0(xv.i_2.i)) as Iterable<String>
                val registry = owner as xv.i_2
                for (name in names) {
                    registry.a(name)
                }
            }
            else -> {
                // Only a state with complete set sends Initial; incomplete states are ignored.
                if ((value as ColorVisualizerState).complete) {
                    (owner as ColorVisualizerViewModel).events.send(VisualizerCallbacks.Initial)
                }
            }
        }
    }

    /**
     * Returns early for a null profile or a null or empty commerce id. Otherwise it fetches the
     * profile, and only an InvalidSessionError2 result copies its payload's first name into
     * chipState; any other result leaves uiState unchanged.
     */
    suspend fun applyInput(b: UserProfile?) {
        val owner = owner as OnboardingViewModel
        val commerceId = b?.commerceId
        if (commerceId.isNullOrEmpty()) return
        val result = owner.profileRepository.fetchUserProfile()
        if (result is InvalidSessionError2) {
            owner.uiState.update { state ->
                state.copy(
                    chipState = NamedScreen(
                        result.payload.firstName,
                    ),
                )
            }
        }
    }

    /**
     * A null list is ignored. Each item is emitted to f before its session effect, and that emit
     * may suspend, holding back later items. FOREGROUND stores a fresh random UUID string even
     * without an intervening BACKGROUND, while BACKGROUND clears it to null.
     */
    suspend fun forwardEvents(list: List<l20.s0_2>?) {
        if (list == null) return
        val self = owner as l20.y0_2
        for (item in list) {
            (self.f as MutableSharedFlow<l20.s0_2>).emit(item)
            if (item is l20.q0_2) {
                when (item.a) {
                    h20.d0_2.FOREGROUND -> (self.g as MutableStateFlow<l20.m2_2>).update { it.copy(UUID.randomUUID().toString()) }
                    h20.d0_2.BACKGROUND -> (self.g as MutableStateFlow<l20.m2_2>).update { it.copy(null) }
                    else -> {}
                }
            }
        }
    }

    /**
     * Consent is applied only when b returns true; otherwise a warning is logged and nothing
     * changes. The verbose logs bracket the check and the application.
     */
    suspend fun handleConsent(consent: p20.q_2) {
        val payload = owner as hp.c_2
        UALog.v(null, m10.j_2(9, consent))
        if (!hp.c_2.b(payload, consent)) {
            UALog.w(null, ly.k_2(20))
            return
        }
        hp.c_2.a(payload, consent)
        UALog.v(null, ly.k_2(21))
    }
}
