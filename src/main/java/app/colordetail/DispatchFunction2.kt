/*
 * Adapts many unrelated two-argument callbacks to one Function2 type and picks the behaviour by
 * dispatchId. Each branch casts the bound receiver and both arguments to the types it expects, so
 * a mismatched id, receiver or argument ends in a ClassCastException. Most branches hand the work
 * to the receiver, either by calling one of its methods or by launching a coroutine in its
 * viewModelScope, and then return Unit. Id 1 returns the chosen Boolean, and ids 3 and 4 return
 * whatever runWithFallback yields. The branch for id 2 keeps the fragment's color job, flow hookup
 * and favorite entry in step with the item's selection.
 */
package app.colordetail

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.coroutines.DispatchLambda
import app.background.PhotoUploadAction
import app.cart.ui.CheckoutViewModel
import app.colordetail3.ToColorDetailAction
import app.coloritem.ColorItem
import app.coloritem.ColorItemState
import app.norvatra.ColorToolsViewModel
import app.norvatra.SyncViewModel
import app.colorselection.ColorSelectionHandler
import app.colorupdate.FlagUpdateAction
import app.colorupdate.LocalizationViewModel
import app.coroutines.MultiStepContinuation
import app.coroutines2.SuspendTask
import app.feature.tiles.LoadState
import app.feature.tiles.PromoCarouselItem
import app.invalidation.ColorRepository
import app.lifecycleutil.LifecycleUtils
import app.scene.VisualizerViewModel
import app.scoring.SelectUiModel
import app.screen.SuspendTaskLambda
import app.support.CommonUtils
import app.util.coroutines.Coroutines
import app.util.lists.ListUtils
import adapters.SampleSelection
import cart.ColorFilter
import colors.carousel.CarouselViewModel
import com.adyen.checkout.components.core.PaymentMethod
import events.FavoriteEntry
import events.FavoriteRemoval
import googlepay.state.PaymentViewModel
import kotlin.coroutines.Continuation
import overscroll.ColorDetailFragment2
import photo.navigation.CameraScreenViewModel
import scroll.fling.ColorJob
import view.render.ColorListViewModel
import java.util.Locale

/**
 * The first six parameters are passed to the superclass in a different order from how they are
 * declared here; dispatchId stays on this object and is read on every call.
 */
class DispatchFunction2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val dispatchId: Int) : kotlin.jvm.internal.i_2(arity, flags, owner, receiver, name, signature), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Some ids share a body: 3 and 4, 5 to 7, 8 to 10, and 13 and 14 each behave the same for
        // the same receiver and arguments.
        when (dispatchId) {
            0 -> {
                val bitmap = p1 as Bitmap
                val uri = p2 as Uri
                val vm = receiver as PhotoSelectionViewModel
                // The task is started with the view model's viewModelScope, which Android cancels
                // when the view model is cleared.
                Coroutines.launch(vm.viewModelScope, null, null, PhotoUploadAction(vm, bitmap, uri, null, 6), 3)
                return Unit
            }
            1 -> {
                val descriptor = p1 as x50.g_2
                val idx = (p2 as Number).toInt()
                val handler = receiver as ColorSelectionHandler
                // The handler gets false whenever the check on the descriptor at idx passes;
                // otherwise the value comes from the element at idx. The same Boolean is then
                // returned to the caller.
                val selectedVal = if (descriptor.j(idx)) {
                    false
                } else {
                    descriptor.i(idx).c()
                }
                handler.setSelected(selectedVal)
                return selectedVal
            }
            2 -> {
                val oldColor = p1 as ColorItem
                val newColor = p2 as ColorItem
                val fragment = receiver as ColorDetailFragment2
                // A detached fragment is skipped entirely, so its job, flow and favorite state
                // stay as they were.
                if (!fragment.isAttached()) {
                    return Unit
                }
                val isSelected = (newColor as ColorItemState).is_selected()
                val oldSelected = (oldColor as ColorItemState).is_selected()
                // Only a real change in selection goes further; an update where both items are
                // selected, or both are not, is ignored.
                if (isSelected == oldSelected) {
                    return Unit
                }
                // The callback is optional; when it is null, the rest of the branch still runs.
                fragment.onSelectionChanged?.invoke(isSelected)
                if (isSelected) {
                    // Launch coroutine
                    Coroutines.launch(fragment.getCoroutineScope(), null, null, SuspendTask(fragment, null, 17), 3)
                    // The job is read back through a reference that is handed to the resumed-state
                    // observer. If nothing is stored in it by the time of the read, colorJob is
                    // null, nothing is started and null is stored on the fragment.
                    val colorJobRef = kotlin.jvm.internal.c0(0)
                    LifecycleUtils.observeWhenResumed(fragment, DispatchLambda(5, colorJobRef, fragment))
                    val colorJob = colorJobRef.u0 as ColorJob?
                    colorJob?.start()
                    fragment.setColorJob(colorJob)
                    val colorFlowRef = fragment.getColorFlow()
                    // The flow goes to the host only when the flow exists, reports itself attached
                    // and a host is present; otherwise the host keeps what it had.
                    if (colorFlowRef != null && colorFlowRef.isAttached()) {
                        val host = fragment.host()
                        if (host != null) {
                            host.attachFlow(fragment.getColorFlow())
                        }
                    }
                } else {
                    // Deselection undoes the selected path: it cancels any running job, clears the
                    // stored one and detaches the flow from the host.
                    val currentJob = fragment.getColorJob()
                    if (currentJob != null) {
                        currentJob.cancel()
                    }
                    fragment.setColorJob(null)
                    val host = fragment.host()
                    if (host != null) {
                        host.attachFlow(null)
                    }
                }
                // Runs after both paths and before any favorite events are sent.
                LifecycleUtils.lifecycleOf(fragment).commitNow()
                // Without an event channel, the favorite handle is left untouched in both the
                // selected and the deselected case.
                val channel = fragment.getEventChannel()
                if (channel != null) {
                    if (isSelected) {
                        // The earlier entry is removed before a new one is sent, so the stored
                        // handle always refers to the entry just dispatched.
                        val favoriteHandle = fragment.getFavorite()
                        if (favoriteHandle != null) {
                            fragment.dispatchEvent(channel, FavoriteRemoval(favoriteHandle))
                            fragment.setFavorite(null)
                        }
                        val favoriteEntry = FavoriteEntry()
                        fragment.dispatchEvent(channel, favoriteEntry)
                        fragment.setFavorite(favoriteEntry)
                        return Unit
                    }
                    // On deselection only the removal is sent, and the handle is cleared so a
                    // later selection does not remove the same entry again.
                    val favoriteHandle = fragment.getFavorite()
                    if (favoriteHandle != null) {
                        fragment.dispatchEvent(channel, FavoriteRemoval(favoriteHandle))
                        fragment.setFavorite(null)
                    }
                    return Unit
                }
                return Unit
            }
            3 -> {
                val fn = p1 as Function1<*, *>
                val cont = p2 as Continuation<Any?>
                val repo = receiver as ColorRepository
                // The result is passed back unchanged, so the caller sees whatever runWithFallback
                // returns for this continuation.
                return CommonUtils.runWithFallback(repo, cont, fn)
            }
            4 -> {
                val fn = p1 as Function1<*, *>
                val cont = p2 as Continuation<Any?>
                val repo = receiver as ColorRepository
                return CommonUtils.runWithFallback(repo, cont, fn)
            }
            5 -> {
                val locale = p1 as Locale
                val key = p2 as String
                val vm = receiver as LocalizationViewModel
                // Ids 5 to 7 remove a translation and 8 to 10 restore one; in each call the key
                // comes before the locale, the reverse of the argument order.
                vm.removeTranslation(key, locale)
                return Unit
            }
            6 -> {
                val locale = p1 as Locale
                val key = p2 as String
                val vm = receiver as LocalizationViewModel
                vm.removeTranslation(key, locale)
                return Unit
            }
            7 -> {
                val locale = p1 as Locale
                val key = p2 as String
                val vm = receiver as LocalizationViewModel
                vm.removeTranslation(key, locale)
                return Unit
            }
            8 -> {
                val locale = p1 as Locale
                val key = p2 as String
                val vm = receiver as LocalizationViewModel
                vm.restoreTranslation(key, locale)
                return Unit
            }
            9 -> {
                val locale = p1 as Locale
                val key = p2 as String
                val vm = receiver as LocalizationViewModel
                vm.restoreTranslation(key, locale)
                return Unit
            }
            10 -> {
                val locale = p1 as Locale
                val key = p2 as String
                val vm = receiver as LocalizationViewModel
                vm.restoreTranslation(key, locale)
                return Unit
            }
            11 -> {
                val sample = p1 as SelectUiModel
                val filter = p2 as ColorFilter
                val vm = receiver as CheckoutViewModel
                val flow = vm.getBannerState()
                // Retry until the new selection is swapped in atomically
                while (true) {
                    // The current value is read again on every pass and a fresh SampleSelection is
                    // built each time; the loop exits only when the call on the flow returns true.
                    val current = flow.getValue()
                    if (flow.k(current, SampleSelection(sample, filter))) {
                        return Unit
                    }
                }
            }
            12 -> {
                val bitmap = p1 as Bitmap
                val uri = p2 as Uri
                val vm = receiver as VisualizerViewModel
                Coroutines.launch(vm.viewModelScope, null, null, SuspendTaskLambda(vm, bitmap, uri, null, 15), 3)
                return Unit
            }
            13 -> {
                val code = p1 as String
                val id = p2 as String
                val vm = receiver as CarouselViewModel
                // Both carousel ids send the same navigation action, built from code and id, to
                // the card repository.
                val repo = vm.getColorCardRepository()
                repo.dispatch(ToColorDetailAction(code, id))
                return Unit
            }
            14 -> {
                val code = p1 as String
                val id = p2 as String
                val vm = receiver as CarouselViewModel
                val repo = vm.getColorCardRepository()
                repo.dispatch(ToColorDetailAction(code, id))
                return Unit
            }
            15 -> {
                val flag = p1 as Boolean
                val paymentMethod = p2 as PaymentMethod
                val vm = receiver as PaymentViewModel
                // The update task receives the flag, the payment method and the view model, and
                // runs in that view model's scope.
                Coroutines.launch(vm.viewModelScope, null, null, FlagUpdateAction(flag, paymentMethod, vm, null), 3)
                return Unit
            }
            16 -> {
                val key = p1 as String
                val status = p2 as LoadState
                val vm = receiver as CarouselViewModel
                val itemsList = vm.getPendingResults()
                // The search stops at the first item whose key matches, so with duplicate keys
                // only the earliest is updated; foundIndex stays -1 when no key matches.
                var foundIndex = -1
                var count = 0
                for (item in itemsList) {
                    if (item.getKey() == key) {
                        foundIndex = count
                        break
                    }
                    ++count
                }
                if (foundIndex != -1) {
                    val currentItem = itemsList.get(foundIndex)
                    // State is replaced and published only when the status actually changes. For
                    // example, with items keyed a and b, a call for key b with a status different
                    // from b's puts a new item at index 1 that keeps b's key and promo, then
                    // stores the list and publishes. Repeating the same call finds the status
                    // equal and does nothing.
                    if (currentItem.getStatus() != status) {
                        // The list is copied rather than edited in place, and the copy is set on
                        // the view model before publishState is called.
                        val mutable = ListUtils.toMutableList(itemsList)
                        val existingItem = mutable.get(foundIndex)
                        mutable.set(foundIndex, PromoCarouselItem(
                            existingItem.getKey(),
                            existingItem.getPromo(),
                            status
                        ))
                        vm.setPendingResults(mutable)
                        vm.publishState()
                    }
                }
                return Unit
            }
            17 -> {
                val bitmap = p1 as Bitmap
                val uri = p2 as Uri
                val vm = receiver as ColorToolsViewModel
                Coroutines.launch(vm.viewModelScope, null, null, SuspendTaskLambda(vm, bitmap, uri, null, 26), 3)
                return Unit
            }
            18 -> {
                val bitmap = p1 as Bitmap
                val uri = p2 as Uri
                val vm = receiver as SyncViewModel
                Coroutines.launch(vm.viewModelScope, null, null, SuspendTaskLambda(vm, bitmap, uri, null, 27), 3)
                return Unit
            }
            19 -> {
                val bitmap = p1 as Bitmap
                val uri = p2 as Uri
                val vm = receiver as CameraScreenViewModel
                // Uses a different task type from the other bitmap-and-uri ids, but starts it the
                // same way in the view model's scope.
                Coroutines.launch(vm.viewModelScope, null, null, MultiStepContinuation(vm, bitmap, uri, null, 4), 3)
                return Unit
            }
            else -> {
                // Every id outside 0 to 19, negative ones included, lands here; the list and the
                // Boolean flag are passed straight to updateList.
                val colors = p1 as List<*>
                val fetchFromDb = p2 as Boolean
                val vm = receiver as ColorListViewModel
                vm.updateList(colors, fetchFromDb)
                return Unit
            }
        }
    }
}
