/*
 * Runs one of many small callbacks through a single Function0: each instance holds an integer
 * selector and two untyped captured values, and invoke() casts the values to the types the chosen
 * branch needs and then runs that branch. Most branches act on view models, fragments, views or
 * Compose state and return Unit. A few return a built view, a message string or a name-to-index
 * map instead. The caller must pair each selector with arguments of the matching types in the
 * matching order, because a mismatch fails with ClassCastException only when the callback is
 * invoked. The file-level suppression allows use of internal kotlinx.serialization members such as
 * decodeCaseInsensitive and JsonDecodingException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.completeprofile

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.ComponentDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.collection.ScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.colordetail.BottomSheetState
import app.colordetail.ColorDetailFragmentArgs
import app.colordetail.ColorDetailSuspendAction
import app.colordetail.ColorToolViewModel
import app.colordetail.CoroutineTask
import app.colordetail.FlowCollectorAdapter
import app.colordetail.RefreshStep
import app.colors.ColorActionEvent
import app.colors.ColorDetailsPageModel
import app.colors.NetworkStateListener
import app.colors.toColorModel
import app.colors.toDomainColor
import app.colorupdate.ButtonState
import app.colorupdate.ColorLocaleViewModel
import app.colorupdate.ColorUpdateViewModel
import app.colorupdate.StartupCoroutine
import app.dalroren.VisualizerScene
import app.visualizer.ExteriorViews
import app.visualizer.InteriorViews
import app.visualizer.ViewMode
import app.datastore.ResumableTask
import app.colorupdate.LocaleUpdateTask as SuspendTask
import app.notifications.NotificationToggleCoroutine
import app.notifications.NotificationsViewModel
import app.color.option.LocationOption
import app.accountdeletion.RefreshResult
import app.accountdeletion.RemoteDataSource
import app.accountdeletion.RemoteDataState
import app.accountdeletion.ResultStatus
import app.email.EmailAppOpener
import app.forms2.WorkTypeConverters
import androidx.work.Logger
import app.network.NetworkCallbackRegistry
import app.activity.result.ChannelRegistrar
import app.channels.ChannelListener
import adapters.SampleOrderState
import adapters.SampleLoadCoroutine
import adapters.SampleViewModel
import cart.SampleModel
import app.ui3.FragmentVisibilityTracker
import app.forminput.InputModel
import app.forminput.CeInputModel
import app.forminput.LocaleEnabledInputModel
import profile.ProviderLinkState
import flows.Flows
import com.facebook.react.views.modal.ReactModalHostView
import com.evdarex.diy.R
import com.evdarex.diy.account.manager.presentation.notifications.NotificationsFragment
import com.evdarex.diy.account.manager.presentation.profile.EditProfileDetailsFragment
import com.evdarex.diy.account.manager.presentation.profile.LinkProfileFragment
import com.evdarex.diy.account.manager.presentation.profile.LoadProfileDetails
import com.evdarex.diy.account.manager.presentation.profile.ProfileFragment
import com.evdarex.diy.feature.colorDetail.presentation.ColorDetailFragment
import com.evdarex.diy.feature.consult.presentation.screen.consult.ConsultFragment
import ui.pager.TextInputContainer
import ui.pager.ViewPagerHolder
import ui.widget.LayoutImageView
import view.render.ImageModel
import view.render.InputValidatorHolder
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.internal.decodeCaseInsensitive

// Zero-argument callback: [classId] selects the action, the two captured values are its inputs.
class BranchedLambda(
    val classId: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Function0<Any?> {

    /**
     * Any classId outside 0 to 28, negative values included, falls to the else branch, so a wrong
     * selector still runs and then fails on its casts.
     */
    override fun invoke(): Any? = when (classId) {
    0 -> {
        val context = this.firstArg as Context
        val viewModel = this.secondArg as VerifyEmailViewModel
        // The email app is opened before the flag is set, so hasOpenedEmail becomes true even if
        // nothing handles the request.
        EmailAppOpener.openEmailApp(context)
        viewModel.uiState.update { currentState ->
            currentState.copy(hasOpenedEmail = true)
        }
        Unit
    }
    1 -> {
        val fragment = this.firstArg as ColorDetailFragment
        val args = this.secondArg as ColorDetailFragmentArgs
        // Marks the fragment visible through its lazily created tracker before any state is built.
        val visibilityTracker = (fragment.fullscreenLazy.value as FragmentVisibilityTracker)
        visibilityTracker.setVisible(true)
        val viewModel = fragment.viewModel
        val pendingItems = viewModel.pendingItems
        val uiState = viewModel.uiState
        // The initial color comes from the current bottom-sheet details. It is applied only to
        // interior scenes; exterior scenes get a null color.
        val initialColor = (uiState.value as BottomSheetState).details
            .toColorModel()
            .toDomainColor()
        // Each view group becomes one scene whose id is based on its position, so three interior
        // groups give interior_0, interior_1 and interior_2.
        val interiorScenes = InteriorViews.groupsForView(ViewMode.DETAIL).mapIndexed { index, group ->
            VisualizerScene(
                id = "interior_$index",
                image = group,
                color = initialColor
            )
        }
        val exteriorScenes = ExteriorViews.groupsForView(ViewMode.DETAIL).mapIndexed { index, group ->
            VisualizerScene(
                id = "exterior_$index",
                image = group,
                color = null
            )
        }
        uiState.update { currentState ->
            currentState.copy(
                stockInteriorScenes = interiorScenes,
                stockExteriorScenes = exteriorScenes
            )
        }
        // The connection flag is seeded once from the palette store here; later changes come from
        // the collectors started below.
        uiState.update { currentState ->
            currentState.copy(connection = viewModel.paletteStore.isNetworkAvailable())
        }
        // distinctUntilChanged stops ResumableTask from seeing repeated equal states.
        Flows.collectIn(FlowCollectorAdapter(uiState, 0).distinctUntilChanged(), viewModel.viewModelScope,
            ResumableTask(viewModel, null, 5))
        // Each refresh job is kept in pendingItems. They start in the order 3, 4, 0, 2, 1, 5, 6,
        // and activeState is set between the second and third launch.
        pendingItems.add(viewModel.viewModelScope.launch(
            block = RefreshStep(viewModel, null, 3)))
        pendingItems.add(viewModel.viewModelScope.launch(
            block = RefreshStep(viewModel, null, 4)))
        viewModel.activeState.update { currentState ->
            !viewModel.cacheWriter.isLite()
        }
        pendingItems.add(viewModel.viewModelScope.launch(
            block = RefreshStep(viewModel, null, 0)))
        pendingItems.add(viewModel.viewModelScope.launch(
            block = RefreshStep(viewModel, null, 2)))
        pendingItems.add(viewModel.viewModelScope.launch(
            block = RefreshStep(viewModel, null, 1)))
        pendingItems.add(viewModel.viewModelScope.launch(
            block = RefreshStep(viewModel, null, 5)))
        pendingItems.add(viewModel.viewModelScope.launch(
            block = RefreshStep(viewModel, null, 6)))
        val detailIdentifier = args.identifier
        // This last job, keyed by the navigation identifier, is launched without being added to
        // pendingItems.
        viewModel.viewModelScope.launch(
            block = ColorDetailSuspendAction(viewModel, detailIdentifier, 0))
        Unit
    }
    2 -> {
        val detailsHeightState = this.firstArg as MutableIntState
        val identifyState = this.secondArg as MutableState<*>
        // Copies the reveal threshold out of the sheet state into an int state, so readers of the
        // int state do not have to read the whole sheet state.
        detailsHeightState.intValue =
            (identifyState.value as BottomSheetState).revealThreshold
        Unit
    }
    3 -> {
        val fragment = this.firstArg as ColorDetailFragment
        val loadedDetails = this.secondArg as ColorDetailsPageModel
        ColorDetailFragment.onDetailsLoaded(fragment, loadedDetails)
        Unit
    }
    4 -> {
        val viewModel = this.firstArg as ColorToolViewModel
        val onImageDeleted = this.secondArg as () -> Unit
        viewModel.viewModelScope.launch(
            block = ResumableTask(viewModel, onImageDeleted, null, 6))
        Unit
    }
    5 -> {
        val onAction = this.firstArg as (ColorActionEvent) -> Unit
        val event = this.secondArg as ColorActionEvent
        onAction.invoke(event)
        Unit
    }
    6 -> {
        val showResetDialog = this.firstArg as MutableState<Boolean>
        val resetWarning = this.secondArg as () -> Unit
        // The dialog flag is cleared before the reset callback runs, so the dialog is already
        // marked closed when the reset starts.
        showResetDialog.value = false
        resetWarning.invoke()
        Unit
    }
    7 -> {
        val unusedDescriptor = this.firstArg as SerialDescriptor
        val json = this.secondArg as Json
        // Builds a map from alternative JSON names to element index. For example, element 0 named
        // Color with @JsonNames("colour","shade") under case-insensitive decoding gives colour→0,
        // shade→0 and color→0.
        val serialNamesMap = LinkedHashMap<String?, Int?>()
        val useLowercaseEnums = json.decodeCaseInsensitive(unusedDescriptor)
        val elementsCount = unusedDescriptor.elementsCount
        for (i in 0 until elementsCount) {
            val annotations = unusedDescriptor.getElementAnnotations(i)
            val jsonNamesAnnotations = annotations.filterIsInstance<JsonNames>()
            // An alternative name is read only when exactly one JsonNames annotation is present on
            // the element. With none, or with several, no alternative names are added.
            val jsonNames = (if (jsonNamesAnnotations.size == 1)
                jsonNamesAnnotations.get(0)
            else {
                null
            }) as JsonNames?
            if (jsonNames != null) {
                val names = jsonNames.names
                if (names != null) {
                    for (name in names) {
                        val kind = if (unusedDescriptor.kind == SerialKind.ENUM)
                            "enum value"
                        else
                            "property"
                        // If a later element also lists shade, the map already holds it, so
                        // decoding stops with a message naming both elements and the descriptor.
                        if (serialNamesMap.containsKey(name)) {
                            throw JsonDecodingException(
                                "The suggested name '" + name + "' for " + kind + " " +
                                    unusedDescriptor.getElementName(i) +
                                    " is already one of the names for " + kind + " " +
                                    unusedDescriptor.getElementName(serialNamesMap.getValue(name) as Int) +
                                    " in " + unusedDescriptor
                            )
                        }
                        serialNamesMap.put(name, i)
                    }
                }
            }
            if (useLowercaseEnums) {
                // The lowercase element name is put without a duplicate check, so it replaces any
                // earlier entry with the same key.
                serialNamesMap.put(unusedDescriptor.getElementName(i).lowercase(), i)
            }
        }
        // A descriptor with no alternative names and no case-insensitive decoding yields an empty
        // map.
        if (serialNamesMap.isEmpty()) emptyMap() else serialNamesMap
    }
    8 -> {
        val modifiedValues = this.firstArg as ScatterSet<Any>
        val composition = this.secondArg as ControlledComposition
        // Every value in the set is reported to the composition as written, one call per element.
        modifiedValues.forEach { value ->
            composition.recordWriteOf(value)
        }
        Unit
    }
    9 -> {
        val textView = this.firstArg as AppCompatEditText
        val watcher = this.secondArg as TextWatcher
        // Detaches the given watcher, so further edits no longer reach it.
        textView.removeTextChangedListener(watcher)
        Unit
    }
    10 -> {
        val channelRegistrationObserver = this.firstArg as ChannelRegistrar
        val channelRegistrar = this.secondArg as ChannelListener
        channelRegistrationObserver.unregister(channelRegistrar)
        Unit
    }
    11 -> {
        val fileName = this.firstArg as String
        val errors = this.secondArg as ArrayList<*>
        "Preparing assets $fileName: $errors"
    }
    12 -> {
        val reactModalHostView = this.firstArg as ReactModalHostView
        val lifecycleEventListener = this.secondArg as ComponentDialog
        // Throws IllegalStateException when no close listener is set. Otherwise the listener's
        // result becomes the callback's return value.
        checkNotNull(reactModalHostView.onRequestCloseListener).onRequestClose(lifecycleEventListener)
    }
    13 -> {
        val webView = this.firstArg as WebView
        val fragment = this.secondArg as ConsultFragment
        // History and cache are cleared, and about:blank is loaded, before loading is set to
        // false, so the view shows no earlier page when the spinner goes away. Passing true also
        // clears the disk cache.
        webView.clearHistory()
        webView.clearCache(true)
        webView.loadUrl("about:blank")
        val viewModel = fragment.viewModel
        viewModel.loading.update { currentState ->
            false
        }
        Unit
    }
    14 -> {
        val state = this.firstArg as ViewPagerHolder
        val imageHolder = this.secondArg as ImageModel
        val context = state.getContext()
        val defaultImage = LayoutImageView(context)
        defaultImage.setId(imageHolder.viewId)
        // A width and height of -1 mean match_parent, so the image fills its FrameLayout.
        defaultImage.setLayoutParams(FrameLayout.LayoutParams(-1, -1))
        defaultImage.setAdjustViewBounds(true)
        defaultImage.setPadding(0, 0, 0, 0)
        val context2 = defaultImage.getContext()
        val loadedString = imageHolder.contentDescription(context2)
        // Content description is set only for a non-null, non-empty string; otherwise the view
        // keeps its default.
        if (loadedString != null && loadedString.length != 0) {
            defaultImage.setContentDescription(loadedString)
        }
        // Returns the new image view, not Unit.
        defaultImage
    }
    15 -> {
        val state = this.firstArg as TextInputContainer
        val textHolder = this.secondArg as InputValidatorHolder
        val context = state.getContext()
        val defaultText = AppCompatEditText(context)
        // Scrolling movement lets long text scroll inside the field. With a null background and
        // clipping to the outline, the field follows its container's shape.
        defaultText.setMovementMethod(ScrollingMovementMethod())
        defaultText.setBackground(null)
        defaultText.setClipToOutline(true)
        defaultText.setId(textHolder.viewId)
        // Returns the new text field, not Unit.
        defaultText
    }
    16 -> {
        val context = this.firstArg as Context
        val notificationsFragment = this.secondArg as NotificationsFragment
        val result = ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS")
        // A result of 0 is PERMISSION_GRANTED, so any other result, such as denied, is passed on
        // as false.
        val isPermissionGranted = result == 0
        val viewModel = notificationsFragment.viewModelDelegate.value
        viewModel.viewModelScope.launch(
            block = NotificationToggleCoroutine(isPermissionGranted, viewModel, null))
        Unit
    }
    17 -> {
        val onLocationSelected = this.firstArg as (LocationOption) -> Unit
        val locationOption = this.secondArg as LocationOption
        onLocationSelected.invoke(locationOption)
        Unit
    }
    18 -> {
        val description = this.firstArg as RefreshResult
        val status = this.secondArg as ResultStatus
        "Remote data refresh result: $description status: $status"
    }
    19 -> {
        val requestDescription = this.firstArg as RemoteDataState
        val remoteDataSource = this.secondArg as RemoteDataSource
        val lastRemoteDataResult = remoteDataSource.lastRefreshState()
        // If no refresh has been recorded, the message shows null for the last state.
        val remoteDataResultY = lastRemoteDataResult?.dataState
        "Remote data info $requestDescription does not match last refresh state $remoteDataResultY"
    }
    20 -> {
        val editProfile = this.firstArg as EditProfileDetailsFragment
        val keyboardController = this.secondArg as SoftwareKeyboardController?
        val editProfileViewModel = editProfile.viewModel
        // The save starts before the keyboard is hidden. A null controller skips only the hide.
        editProfileViewModel.saveProfile()
        keyboardController?.hide()
        Unit
    }
    21 -> {
        val linkProfile = this.firstArg as LinkProfileFragment
        val providerLinkState = this.secondArg as State<*>
        // The email is stored before the forgotten-password section opens (LinkProfileAction 2 closes it).
        linkProfile.sessionViewModel.updateEmail(
            (providerLinkState.value as ProviderLinkState).email
        )
        // Loading is turned on after the email is stored, so the stored email is in place before
        // loading begins.
        linkProfile.sessionViewModel.setLoading(true)
        Unit
    }
    22 -> {
        val profileFragment = this.firstArg as ProfileFragment
        val hostView = this.secondArg as View
        val profileViewModel = profileFragment.viewModel
        // The profile reload is launched first. The toast is shown only when the host view still
        // has a context.
        profileViewModel.viewModelScope.launch(
            block = LoadProfileDetails(profileViewModel, null, 1))
        val context = hostView.getContext()
        if (context != null) {
            WorkTypeConverters.showToast(context, R.string.edit_profile_exit_link)
        }
        Unit
    }
    23 -> {
        val inputModel = this.firstArg as InputModel
        val onInputChange = this.secondArg as (InputModel) -> Unit
        // Clearing happens by passing a copy with empty text to the callback. Input models of any
        // other type get no callback at all.
        if (inputModel is CeInputModel) {
            onInputChange.invoke(inputModel.copy(text = ""))
        } else if (inputModel is LocaleEnabledInputModel) {
            onInputChange.invoke(inputModel.copy(text = ""))
        }
        Unit
    }
    24 -> {
        val updateViewModel = this.firstArg as ColorUpdateViewModel
        val buttonState = this.secondArg as State<*>
        // Reads the button state at click time, so a disabled button launches nothing.
        if ((buttonState.value as ButtonState).isEnabled) {
            updateViewModel.viewModelScope.launch(
                block = StartupCoroutine(updateViewModel, null, 0))
        }
        Unit
    }
    25 -> {
        val localeViewModel = this.firstArg as ColorLocaleViewModel
        val resetState = this.secondArg as State<*>
        // Same rule as the update button: the task starts only while the reset button is enabled.
        if ((resetState.value as ButtonState).isEnabled) {
            localeViewModel.viewModelScope.launch(
                block = SuspendTask(localeViewModel, null, 28))
        }
        Unit
    }
    26 -> {
        val networkMonitor = this.firstArg as NetworkStateListener
        val connectivityManager = this.secondArg as ConnectivityManager
        // The lock keeps removal and the empty check together. Without it, another thread could
        // register between them and lose the shared callback.
        synchronized(NetworkCallbackRegistry.lock) {
            val listeners = NetworkCallbackRegistry.listeners
            listeners.remove(networkMonitor)
            // Only the removal of the last listener unregisters the shared callback. lastState and
            // isRegistered are then reset so the next registration starts fresh.
            if (listeners.isEmpty()) {
                Logger.get()
                connectivityManager.unregisterNetworkCallback(NetworkCallbackRegistry.networkCallback)
                NetworkCallbackRegistry.lastState = null
                NetworkCallbackRegistry.isRegistered = false
            }
        }
        Unit
    }
    27 -> {
        val sampleViewModel = this.firstArg as SampleViewModel
        val sampleOrderState = this.secondArg as State<*>
        sampleViewModel.viewModelScope.launch(
            block = CoroutineTask(sampleViewModel, null, 5))
        val mutableState = sampleViewModel.uploadRepository.state
        // Clears the upload state to null after task 5 is launched, not after it finishes.
        mutableState.update { currentState ->
            null
        }
        val colorIdentifier = (sampleOrderState.value as SampleOrderState).colorIdentifier
        // A sample load is started only when the order state holds a non-empty color identifier.
        if (colorIdentifier.length > 0) {
            sampleViewModel.viewModelScope.launch(
                block = { SampleLoadCoroutine(sampleViewModel, colorIdentifier) })
        }
        Unit
    }
    28 -> {
        val sampleViewModel = this.firstArg as SampleViewModel
        val onConfirm = this.secondArg as () -> Unit
        sampleViewModel.viewModelScope.launch(
            block = StartupCoroutine(sampleViewModel, null, 3))
        // The confirm callback runs right after the launch, without waiting for the coroutine.
        onConfirm.invoke()
        Unit
    }
    else -> {
        val onSampleClick = this.firstArg as (SampleModel) -> Unit
        val sample = this.secondArg as SampleModel
        // Passes the captured sample to the click handler unchanged.
        onSampleClick.invoke(sample)
        Unit
    }
    }
}
