/*
 * Maps one bound, no-argument function reference onto many screen actions: invoke() casts the
 * bound receiver to the view model, view or state holder that its dispatchId expects, then runs
 * that case. Most cases do one of two things. Some launch a suspend call on the receiver's
 * viewModelScope and return at once. Others rewrite one field of a MutableStateFlow in a
 * compareAndSet retry loop. Navigation cases go through an optional callback or NavController and
 * do nothing when it is null. Every case returns Unit except the content-capture case.
 */
package app.checkout2

import app.address.ui.AddressLoadingState
import app.address.ui.ContentState as AddressValidationState
import app.address.ui.CheckoutShippingViewModel
import app.address.ui.CheckoutShippingInputData as InputValidator
import app.address.ui.ScreenState as ScreenState3
import app.address.ui.State as State3
import app.analytics.ScreenViewParams
import android.os.Bundle
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import capture.ContentCaptureSessionWrapper
import app.colordetail.FlowCollectorAdapter
import app.norvatra.ColorToolsViewModel
import qx.RecommendationsViewModel
import app.norvatra.ToCameraDirection
import com.evdarex.diy.R
import com.evdarex.diy.service.payment.presentation.googlepay.GooglePayUnavailableException
import debug.DebugUtil
import app.navigation.OnboardingViewModel as EnrollmentViewModel
import app.enrollment.EnrollmentState2 as FavoritesUiState2
import app.favorites.ui.SavedColorsViewModel as FavoritesViewModel
import flows.Flows
import focus.ColorItemState
import focus.FocusEventListener
import focus.FocusNodeHolder
import focus.FocusTarget
import focus.FocusTargetState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import modifier.Node
import navigation.ColorToolsRepo
import node.BackwardsCompatNode
import node.LayoutNode
import app.color2.DialogDismissible
import checkout.card.PaymentViewModel
import photo.navigation.CameraScreenViewModel
import photo.navigation.PhotoConfirmAction
import app.favorites.ui.FavoritesUiState as FavoritesUiState3
import app.favorites.ui.copy
import app.favorites.ui.FavoritesViewModel as SavedColorsViewModel
import app.norvatra.SyncViewModel
import app.util3.AppHelpers
import app.scene.VisualizerViewModel

// Bound function reference whose body is selected by dispatchId
public class CheckoutCallbackFunction(arity: Int, receiver: Any?, clazz: Class<*>, name: String, descriptor: String, flags: Int, val dispatchId: Int) : FunctionReferenceImpl(arity, receiver, clazz, name, descriptor, flags), Function0<Any?> {
    /**
     * Each call reads dispatchId and runs exactly one branch. A receiver of the wrong type for
     * that id fails its `as` cast with a ClassCastException before any state changes.
     */
    override fun invoke(): Any? {
        // The receiver bound at construction; invoke takes no arguments, so this object is the
        // only input a branch has.
        val receiverVm: Any? = receiver
        when (dispatchId) {
            0 -> {
                val state: MutableStateFlow<CheckoutState> = (receiverVm as CheckoutViewModel2).uiState
                // sectionStates is copied inside the loop, so a retry starts from the latest
                // section states.
                // Retries compareAndSet until no concurrent write lands between the read and the
                // swap, so fields changed elsewhere are not lost.
                while (true) {
                    val oldValue: CheckoutState = state.value
                    // Only contactInfoState moves to EDITING; addressState and paymentState keep
                    // whatever the latest state holds.
                    val sectionStates: ExpandedSectionsState = oldValue.sectionStates.copy(contactInfoState = CheckoutStep.EDITING)
                    if (state.compareAndSet(oldValue, oldValue.copy(sectionStates = sectionStates))) {
                        return Unit
                    }
                }
            }
            1 -> {
                // Three outcomes, decided by the validity of the entered input and by whether it
                // differs from the use case's stored shippingAddress.
                val shippingViewModel = receiverVm as CheckoutShippingViewModel
                val state2: MutableStateFlow<State3> = shippingViewModel.uiState
                val inputValidator: InputValidator = state2.value.inputData
                val originalAddress = shippingViewModel.useCase.state.value.shippingAddress
                if (inputValidator.valid) {
                    // Changed input is saved asynchronously and the screen state is left as it is;
                    // the save runs after this call returns.
                    if (AppHelpers.isAddressChanged(inputValidator.validator, originalAddress)) {
                        shippingViewModel.viewModelScope.launch { shippingViewModel.saveShippingAddress() }
                    } else {
                        // The new screen state is chosen once, from a single read taken before the
                        // loop. A retry keeps this choice and only re-reads the rest of the state.
                        val currentScreenState: ScreenState3 = state2.value.screenState
                        // For example, a ContentState with hasBackground true becomes
                        // ContentState(true, true). Any other screen state, or hasBackground
                        // false, becomes AddressLoadingState(false).
                        val newScreenState: ScreenState3 = if (currentScreenState is AddressValidationState && currentScreenState.hasBackground) {
                            AddressValidationState(true, true)
                        } else {
                            AddressLoadingState(false)
                        }
                        while (true) {
                            val oldValue2: State3 = state2.value
                            if (state2.compareAndSet(oldValue2, oldValue2.copy(screenState = newScreenState))) {
                                return Unit
                            }
                        }
                    }
                } else {
                    // Invalid input always replaces the screen state with ContentState(false,
                    // false). No save is attempted.
                    while (true) {
                        val oldValue3: State3 = state2.value
                        if (state2.compareAndSet(oldValue3, oldValue3.copy(screenState = AddressValidationState(false, false)))) {
                            return Unit
                        }
                    }
                }
                // Reached only after the save was launched.
                return Unit
            }
            2 -> {
                val checkoutViewModel = receiverVm as CheckoutViewModel2
                val state3: CheckoutState = checkoutViewModel.uiState.value
                // Nothing happens unless all info is valid. When payment is required, only the
                // card method leads anywhere: with G_PAY selected this case returns without
                // acting.
                if (state3.allInfoIsValid) {
                    if (!state3.requiresPayment) {
                        // No payment needed: placeOrder submits at once, setting the loading
                        // indicator around the submit.
                        checkoutViewModel.viewModelScope.launch { placeOrder(checkoutViewModel) }
                    } else if (state3.selectedPayMethod == PaymentMethod.CC) {
                        // With no navigation callback set, the card path silently does nothing.
                        val cb = checkoutViewModel.navigator.navigationCallback
                        if (cb != null) {
                            cb.invoke(ActionOnlyNavDirections(R.id.toBillingAndPayment))
                        }
                    }
                }
                return Unit
            }
            3 -> {
                (receiverVm as CheckoutViewModel2).onError(GooglePayUnavailableException())
                return Unit
            }
            4 -> {
                val state4: MutableStateFlow<CheckoutState> = (receiverVm as CheckoutViewModel2).uiState
                while (true) {
                    val oldValue4: CheckoutState = state4.value
                    // Clears the max-orders flag. Any other field written concurrently survives,
                    // because a failed swap re-reads the state.
                    if (state4.compareAndSet(oldValue4, oldValue4.copy(hasReachedMaxOrders = false))) {
                        return Unit
                    }
                }
            }
            5 -> {
                val paymentViewModel = receiverVm as PaymentViewModel
                // Fire-and-forget: the payment methods load after this returns, and its result
                // lands wherever loadPaymentMethods puts it.
                paymentViewModel.viewModelScope.launch { paymentViewModel.loadPaymentMethods() }
                return Unit
            }
            6 -> {
                (receiverVm as VisualizerViewModel).eventTracker.track(ScreenViewParams("Visualizer", null))
                return Unit
            }
            7 -> {
                // The dialog's dismiss that app.color2.DialogDismissible hands its dialogs (dispatchId 7).
                (receiverVm as DialogDismissible).resetState()
                return Unit
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val source: MutableStateFlow<FavoritesUiState2> = (receiverVm as app.enrollment.EnrollmentViewModel).uiState as MutableStateFlow<FavoritesUiState2>
                while (true) {
                    val oldValue6: FavoritesUiState2 = source.value
                    // Flips checkboxState relative to the value just read, so two quick calls
                    // leave it unchanged overall.
                    if (source.compareAndSet(oldValue6, oldValue6.copy(checkboxState = !oldValue6.checkboxState))) {
                        return Unit
                    }
                }
            }
            9 -> {
                val favoritesViewModel = receiverVm as FavoritesViewModel
                // Launched, not awaited; overlapping calls start separate refreshes.
                favoritesViewModel.viewModelScope.launch { favoritesViewModel.refreshFavorites() }
                return Unit
            }
            10 -> {
                val syncViewModel = receiverVm as SyncViewModel
                // Each call starts its own sync coroutine on the view model's scope.
                syncViewModel.viewModelScope.launch { syncViewModel.sync() }
                return Unit
            }
            11 -> {
                val view = receiverVm as View
                // Value 1 is View.IMPORTANT_FOR_CONTENT_CAPTURE_YES, set before the session is
                // read.
                view.setImportantForContentCapture(1)
                val session: ContentCaptureSession? = view.contentCaptureSession
                // The only branch that returns something other than Unit: null when the view has
                // no content-capture session, otherwise a new wrapper around the session and the
                // view.
                return (if (session == null) null else ContentCaptureSessionWrapper(5, session, view))
            }
            12 -> {
                val colorToolsViewModel = receiverVm as ColorToolsViewModel
                colorToolsViewModel.viewModelScope.launch { colorToolsViewModel.loadColorTools() }
                return Unit
            }
            13 -> {
                val repo: ColorToolsRepo = (receiverVm as ColorToolsViewModel).repo
                val destinationId: Int = R.id.toCRTIntro
                val bundle: Bundle = bundleOf()
                // Single-top with state restore, and pop up to toColorToolIntro while saving that
                // back stack's state.
                val navOptions: NavOptions = navOptions {
                    launchSingleTop = true
                    restoreState = true
                    popUpTo(R.id.toColorToolIntro) { saveState = true }
                }
                // Without a host the navigate step is skipped, but navigateUp below still runs in
                // both cases.
                val host: NavController? = repo.host
                if (host != null) {
                    host.navigate(destinationId, bundle, navOptions)
                }
                // Runs after the navigate call and regardless of whether a host was present.
                repo.navigateUp()
                return Unit
            }
            14 -> {
                val repo2: ColorToolsRepo = (receiverVm as ColorToolsViewModel).repo
                val cb2 = repo2.navigationCallback
                if (cb2 != null) {
                    // Emits the camera direction only when a navigation callback is set; otherwise
                    // nothing happens.
                    cb2.invoke(ToCameraDirection())
                }
                return Unit
            }
            15, 16, 17, 18 -> {
                (receiverVm as RecommendationsViewModel).start()
                return Unit
            }
            19 -> {
                val recommendationsViewModel = receiverVm as RecommendationsViewModel
                recommendationsViewModel.viewModelScope.launch { recommendationsViewModel.loadRecommendations() }
                return Unit
            }
            20 -> {
                val recommendationsViewModel = receiverVm as RecommendationsViewModel
                // Keeps the Job handle so the view model can reach it later. Each invocation adds
                // one more job to collectedColorsJobs.
                val job: Job = recommendationsViewModel.viewModelScope.launch { recommendationsViewModel.collectColors() }
                recommendationsViewModel.collectedColorsJobs.add(job)
                return Unit
            }
            21 -> {
                val recommendationsViewModel = receiverVm as RecommendationsViewModel
                val form = recommendationsViewModel.form
                // Wraps the form; the meaning of 20 is left to FlowCollectorAdapter.
                val task = FlowCollectorAdapter(form, 20)
                val scope: CoroutineScope = recommendationsViewModel.viewModelScope
                // The lambda hands each value it receives to onFormChanged. Collection runs in the
                // view model's scope.
                Flows.launchCollect(task, scope) { recommendationsViewModel.onFormChanged(it) }
                return Unit
            }
            22 -> {
                val enrollmentViewModel = receiverVm as EnrollmentViewModel
                // Launched on the scope, so navigation happens after this call returns.
                enrollmentViewModel.viewModelScope.launch { enrollmentViewModel.navigateToLogin() }
                return Unit
            }
            23, 24 -> {
                val enrollmentViewModel = receiverVm as EnrollmentViewModel
                // Two dispatch ids share the same prompt dismissal.
                enrollmentViewModel.viewModelScope.launch { enrollmentViewModel.dismissPrompt() }
                return Unit
            }
            25 -> {
                val cb3 = (receiverVm as CameraScreenViewModel).repo.navigationCallback
                if (cb3 != null) {
                    // Goes to photo confirmation only when a navigation callback is set.
                    cb3.invoke(PhotoConfirmAction())
                }
                return Unit
            }
            26 -> {
                val cameraViewModel = receiverVm as CameraScreenViewModel
                // Save and retake (next case) are both launched without waiting, so their order
                // relative to other work is not fixed here.
                cameraViewModel.viewModelScope.launch { cameraViewModel.savePhoto() }
                return Unit
            }
            27 -> {
                val cameraViewModel = receiverVm as CameraScreenViewModel
                cameraViewModel.viewModelScope.launch { cameraViewModel.retakePhoto() }
                return Unit
            }
            28 -> {
                // Delivers pending focus changes. targetNodes holds nodes waiting for a focus
                // reset, and eventNodes holds listeners still owed an update.
                val eventState: FocusTargetState = receiverVm as FocusTargetState
                val nextUnfocused = eventState.targetNodes
                val activeSubTree = eventState.eventNodes
                val root: FocusNodeHolder = eventState.holder
                val focusedNode: FocusTarget? = root.activeNode
                if (focusedNode == null) {
                    // Every remaining event node becomes inactive
                    val data: Array<Any?> = activeSubTree.elements
                    val conditionScan: LongArray = activeSubTree.metadata
                    // Metadata is scanned one word at a time, and each byte of a word covers one
                    // slot of elements; last is the index of the final word scanned.
                    val last: Int = conditionScan.size - 2
                    if (last >= 0) {
                        var i: Int = 0
                        while (true) {
                            var slot: Long = conditionScan[i]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // Slot count per word: when i < last, (i - last).inv() is
                                // non-negative, so ushr 31 gives 0 and cSlot is 8. When i == last
                                // it is -1, ushr 31 gives 1, and cSlot is 7.
                                val cSlot: Int = (8 - ((i - last).inv() ushr 31))
                                for (i2 in 0 until cSlot) {
                                    if ((slot and 0xFFL) < 128L) {
                                        (data[(i shl 3) + i2] as FocusEventListener).onFocusChanged(ColorItemState.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                // A word with fewer than 8 slots can only be the last, so the scan
                                // ends here.
                                if (cSlot != 8) break
                            }
                            if (i == last) break
                            i++
                        }
                    }
                } else {
                    if (focusedNode.isAttached) {
                        if (nextUnfocused.contains(focusedNode)) {
                            // A focused node also waiting for reset is reset first, so nextState
                            // below reflects the reset.
                            focusedNode.resetFocus()
                        }
                        val nextState: ColorItemState = focusedNode.focusState
                        if (!focusedNode.node.isAttached) {
                            DebugUtil.fail("visitAncestors called on an unattached node")
                        }
                        // The walk starts at the focused node's own modifier node and climbs
                        // parents. It then moves to the containing layout node's tail, up to the
                        // root.
                        var activeDescendantHierarchyMask: Node? = focusedNode.node
                        var layoutNode: LayoutNode? = BackwardsCompatNode.layoutNodeOf(focusedNode)
                        var ancestorHierarchyMask: Int = 0
                        // Walks the ancestors, counting focus targets on the way
                        while (layoutNode != null) {
                            // A whole layout node is skipped unless its aggregate child kinds
                            // share a bit with 5120.
                            if ((layoutNode.nodes.root.aggregateChildKindSet and 5120) != 0) {
                                while (activeDescendantHierarchyMask != null) {
                                    if ((activeDescendantHierarchyMask.kindSet and 5120) != 0) {
                                        val nextState2: Int = activeDescendantHierarchyMask.kindSet
                                        if ((nextState2 and 1024) != 0) {
                                            // Counts nodes whose kindSet has bit 1024, before the
                                            // listener check on the same node.
                                            ancestorHierarchyMask++
                                        }
                                        if (activeDescendantHierarchyMask is FocusEventListener) {
                                            if (activeSubTree.contains(activeDescendantHierarchyMask)) {
                                                // A listener reached while the count is at most 1
                                                // gets the focused node's own state. For example,
                                                // with count 2 it gets ActiveParent instead.
                                                if (ancestorHierarchyMask <= 1) {
                                                    (activeDescendantHierarchyMask as FocusEventListener).onFocusChanged(nextState)
                                                } else {
                                                    (activeDescendantHierarchyMask as FocusEventListener).onFocusChanged(ColorItemState.ActiveParent)
                                                }
                                                // Removed once notified, so the scan below does not
                                                // also mark it Inactive.
                                                activeSubTree.remove(activeDescendantHierarchyMask)
                                            }
                                        }
                                    }
                                    activeDescendantHierarchyMask = activeDescendantHierarchyMask.parent
                                }
                            }
                            layoutNode = layoutNode.containingLayoutNode
                            activeDescendantHierarchyMask = layoutNode?.nodes?.tail
                        }
                        // Event nodes not reached above become inactive
                        val data5: Array<Any?> = activeSubTree.elements
                        val asStack: LongArray = activeSubTree.metadata
                        val last3: Int = asStack.size - 2
                        if (last3 >= 0) {
                            var i3: Int = 0
                            while (true) {
                                var slot2: Long = asStack[i3]
                                // Same word scan as above: the 7-or-8 slot count and the break at
                                // the last word apply unchanged.
                                if (((slot2.inv() shl 7) and slot2 and -9187201950435737472L) != -9187201950435737472L) {
                                    val cSlot2: Int = (8 - ((i3 - last3).inv() ushr 31))
                                    for (count2 in 0 until cSlot2) {
                                        if ((slot2 and 0xFFL) < 128L) {
                                            (data5[(i3 shl 3) + count2] as FocusEventListener).onFocusChanged(ColorItemState.Inactive)
                                        }
                                        slot2 = slot2 shr 8
                                    }
                                    if (cSlot2 != 8) break
                                }
                                if (i3 == last3) break
                                i3++
                            }
                        }
                    }
                }
                // Re-checked after the updates: a missing active node or an Inactive root state
                // triggers a reset of the holder.
                if (root.activeNode == null || root.rootNode.focusState === ColorItemState.Inactive) {
                    root.reset()
                }
                // Both sets are emptied and isDirty is cleared, so the next invocation starts with
                // nothing pending.
                nextUnfocused.clear()
                activeSubTree.clear()
                eventState.isDirty = false
                return Unit
            }
            else -> {
                // Any dispatchId outside 0 to 28 lands here and is treated as the saved-colors
                // edit toggle.
                @Suppress("UNCHECKED_CAST")
                val state6: MutableStateFlow<FavoritesUiState3> = (receiverVm as SavedColorsViewModel).uiState as MutableStateFlow<FavoritesUiState3>
                // Does nothing while the icon is hidden. isEditing is read inside the loop, so a
                // retry flips the latest value.
                if (state6.value.iconIsVisible) {
                    while (true) {
                        val oldValue5: FavoritesUiState3 = state6.value
                        val isEditing: Boolean = oldValue5.isInEditMode
                        if (state6.compareAndSet(oldValue5, oldValue5.copy(isInEditMode = !isEditing))) {
                            return Unit
                        }
                    }
                }
                return Unit
            }
        }
    }
}
