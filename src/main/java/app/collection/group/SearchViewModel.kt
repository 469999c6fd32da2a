package app.collection.group

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accountdeletion.CombinedFlow
import colorservice.ColorService
import app.colors.loader.TranslationRepository
import app.color.option.FilterInteractionLogger
import app.color.option.PaintAvailabilityFilterState
import app.color.option.filterByState
import app.colors.PaintAvailAwareColorDetails
import app.colors2.ColorCollection.Companion.findCollectionByIdentifier
import app.colors2.ItemConfig.Companion.getCollectionsWithSortRule
import app.colors2.ItemConfig.Companion.isBasicColorCollection
import app.colors2.Level1Position
import app.colors2.Level4Position
import app.colors2.ColorSortRule
import app.colors2.SortMode
import app.nav.deeplink.DeepLinkNavigator
import app.palette.FullGroup
import app.palette.RemoteSourceRef
import usecases.LogScreenViewUsecase
import app.ui.util3.ApiEnvironment
import app.ui.util3.Initial
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import repository.result.Success

class SearchViewModel(
    private val config: RemoteSourceRef,
    private val collectionRepository: LogScreenViewUsecase,
    // The collections module registers this view model with the first two; the others are the
    // app's single ones.
    private val deepLinkHandler: DeepLinkNavigator = GlobalContext.get().get(),
    private val analytics: ColorService = GlobalContext.get().get(),
    private val eventSink: ApiEnvironment = ApiEnvironment.instance,
    private val settings: FilterInteractionLogger = GlobalContext.get().get(),
) : ViewModel() {

    private val uiState = MutableStateFlow(
        InternalState(
            groupIdentifier = "",
            groupName = "",
            tabDetails = emptyMap(),
            allColors = emptyList(),
            selectedTab = null,
            screenState = Other,
            dialogData = null,
        )
    )

    // Upstream runs only while collected and stops 5 s after the last collector leaves; the
    // initial value is shown until the combined flows first emit.
    val state: StateFlow<GroupState> = CombinedFlow(
        flow = uiState,
        flow2 = settings.state,
        operation = ::buildGroupState,
        priority = 2,
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = GroupState(
            groupIdentifier = "",
            groupName = "",
            tabDetails = emptyMap(),
            selectedTab = null,
            screenState = Other,
            dialogData = null,
            colors = emptyList(),
            showFilter = false,
        ),
    )

    /** Loads the group [identifier] with its colours and its subgroups as tabs. */
    fun load(identifier: String) {
        viewModelScope.launch {
            val outcome = config.getSwatches(identifier)
            if (outcome is Success) updateState(identifier, outcome.value)
        }
    }

    /** Shows the colours of the group's tab [name]. */
    fun selectTab(name: String) = uiState.update { it.copy(selectedTab = name) }

    // The combine step (app/datastore/SuspendTask.kt's buildGroupState): the selected tab's colours,
    // or all of them without a tab, through the paint availability filter.
    private suspend fun buildGroupState(state: InternalState, filter: PaintAvailabilityFilterState): GroupState {
        val items = state.selectedTab?.let { state.tabDetails[it] } ?: state.allColors
        return GroupState(
            state.groupIdentifier,
            state.groupName,
            state.tabDetails,
            state.selectedTab,
            state.screenState,
            state.dialogData,
            filterByState(items, filter).map { it as PaintAvailAwareColorDetails },
            filter.isEnabled && state.isCustom
        )
    }

    suspend fun updateState(identifier: String, group: FullGroup) {
        val screen = resolveIdentifier(identifier, group.name)
        val subGroups = group.subGroups
        // LinkedHashMap keeps tabs in subGroups order; with duplicate names, the later subgroup's
        // colors win.
        val subGroupMap = subGroups.associateTo(LinkedHashMap()) { sub -> sub.name to sub.allColors }

        // The previous tab is kept only if the new group still has a subgroup by that name;
        // otherwise the first subgroup is used, or null when there are none.
        val selected = uiState.value.selectedTab
            .let { tab -> if (tab != null && subGroupMap.keys.contains(tab)) tab else null }
            ?: subGroups.firstOrNull()?.name

        var colors = group.allColors
        // Only the first ColorSortRule of the first collection matching identifier counts; without
        // one, colors keep their given order.
        val sortRule = getCollectionsWithSortRule()
            .firstOrNull { it.identifier == identifier }
            ?.attributes?.firstOrNull { it is ColorSortRule } as ColorSortRule?
        colors = when (sortRule?.sortBy ?: SortMode.DEFAULT) {
            SortMode.LRV_ASCENDING -> colors.sortedBy { it.lrv }
            SortMode.LRV_DESCENDING -> colors.sortedByDescending { it.lrv }
            else -> colors
        }

        // isLoading is not touched here, so it keeps its current value.
        uiState.update {
            it.copy(
                groupIdentifier = identifier,
                groupName = group.name,
                tabDetails = subGroupMap,
                allColors = colors,
                selectedTab = selected,
                screenState = screen,
            )
        }

        // The event is sent only after the new state is published.
        eventSink.setState(Initial)
        screen.logScreenView(collectionRepository)
    }

    suspend fun resolveIdentifier(identifier: String, uniqueName: String): ScreenState {
        val isBasic = isBasicColorCollection(identifier)
        val sortRule = getCollectionsWithSortRule()
            .firstOrNull { it.identifier == identifier }
            ?.attributes?.firstOrNull { it is ColorSortRule } as ColorSortRule?
        val family = sortRule?.collection?.identifier?.let {
            val w = (analytics as TranslationRepository).fetchMissingFamilies(listOf(it))
            // An empty result leaves family null, so the collection rules below decide the screen.
            w.firstOrNull()
        }

        val collection = findCollectionByIdentifier(identifier)
        // An unknown identifier counts as having no rules and falls through to OtherScreen unless
        // a family was found.
        val cleanups = collection?.attributes ?: emptyList()

        // Order matters: a found family wins over collection rules, and Level1Position is checked
        // before CollectionScreenMarker, so a collection with both gets dashboardOption 0.
        return if (family != null && isBasic) {
            AllColorsFilterScreen(parentColorSingular = family.stepName, parentColorPlural = family.name)
        } else if (family != null) {
            SubcolorFilterScreen(parentColorSingular = family.stepName, parentColorPlural = family.name, groupName = uniqueName)
        } else if (cleanups.any { it is Level1Position }) {
            CollectionScreen(groupName = uniqueName, variant = 0)
        } else if (cleanups.any { it is Level4Position }) {
            CollectionScreen(groupName = uniqueName, variant = 1)
        } else {
            Other
        }
    }
}
