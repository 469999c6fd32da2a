package app.collection.group

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accountdeletion.CombinedFlow
import app.colorapi.ColorService
import app.colors.loader.TranslationRepository
import app.color.option.FilterInteractionLogger
import app.colors2.CollectionScreenMarker
import app.colors2.ItemComparator
import app.colors2.Level1Position
import app.colors2.ColorSortRule
import app.colors2.SortMode
import app.colors2.findCollectionByIdentifier
import app.colors2.getCollectionsWithSortRule
import app.colors2.isBasicColorCollection
import app.datastore.SuspendTask
import app.nav.deeplink.DeepLinkNavigator
import app.palette.FullGroup
import app.palette.RemoteSourceRef
import app.resources.ResourceProvider
import app.ui.util3.ApiEnvironment
import app.ui.util3.Initial
import kotlinx.coroutines.flow.*

class SearchViewModel(
    private val config: RemoteSourceRef,
    private val collectionRepository: ResourceProvider,
    private val deepLinkHandler: DeepLinkNavigator,
    private val analytics: ColorService,
    private val eventSink: ApiEnvironment,
    private val settings: FilterInteractionLogger,
) : ViewModel() {

    private val uiState = MutableStateFlow(
        InternalState(
            groupIdentifier = "",
            groupName = "",
            tabDetails = emptyMap(),
            allColors = emptyList(),
            selectedTab = null,
            screenState = OtherScreen,
            isLoading = null,
        )
    )

    // Upstream runs only while collected and stops 5 s after the last collector leaves; the
    // initial value is shown until the combined flows first emit.
    val state: StateFlow<GroupState> = CombinedFlow(
        flow = uiState,
        flow2 = settings.state,
        operation = SuspendTask(3, null, 4),
        priority = 2,
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = GroupState(
            content = "",
            collectionName = "",
            groupIdentifier = emptyMap(),
            selectedTab = null,
            screenState = OtherScreen,
            tabDetails = null,
            allColors = emptyList(),
            isLoading = false,
        ),
    )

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
            ?.rules?.firstOrNull { it is ColorSortRule } as ColorSortRule?
        colors = when (sortRule?.sortBy ?: SortMode.DEFAULT) {
            SortMode.LRV_ASCENDING -> colors.sortedWith(ItemComparator(5))
            SortMode.LRV_DESCENDING -> colors.sortedWith(ItemComparator(6))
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
        eventSink.send(state = Initial)
        screen.track(collectionRepository)
    }

    suspend fun resolveIdentifier(identifier: String, uniqueName: String): ScreenState {
        val isBasic = isBasicColorCollection(identifier)
        val sortRule = getCollectionsWithSortRule()
            .firstOrNull { it.identifier == identifier }
            ?.rules?.firstOrNull { it is ColorSortRule } as ColorSortRule?
        val family = sortRule?.collection?.identifier?.let {
            val w = (analytics as TranslationRepository).fetchMissingFamilies(listOf(it))
            // An empty result leaves family null, so the collection rules below decide the screen.
            w.firstOrNull()
        }

        val collection = findCollectionByIdentifier(identifier)
        // An unknown identifier counts as having no rules and falls through to OtherScreen unless
        // a family was found.
        val cleanups = collection?.rules ?: emptyList()

        // Order matters: a found family wins over collection rules, and Level1Position is checked
        // before CollectionScreenMarker, so a collection with both gets dashboardOption 0.
        return if (family != null && isBasic) {
            AllColorsFilterScreen(stepName = family.stepName, title = family.name)
        } else if (family != null) {
            SubcolorFilterScreen(stepName = family.stepName, familyName = family.name, variationName = uniqueName)
        } else if (cleanups.any { it is Level1Position }) {
            CollectionScreen(collectionName = uniqueName, dashboardOption = 0)
        } else if (cleanups.contains(CollectionScreenMarker)) {
            CollectionScreen(collectionName = uniqueName, dashboardOption = 1)
        } else {
            OtherScreen
        }
    }
}
