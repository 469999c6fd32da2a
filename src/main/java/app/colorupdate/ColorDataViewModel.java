package app.colorupdate;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i1_2;

import com.evdarex.diy.R;

import app.accountdeletion.CombinedFlow;
import app.invalidation.ColorRepository;
import app.launch.Coroutines;
import app.version.FeatureFlags;
import app.build.NetworkAvailability;
import app.credentials.AccountService;
import app.experience.AuthProvider;
import app.colors.loader.ColorQuery;
import app.featureflags.AppStateStore;
import app.user.session.ContactViewModel;
import app.session3.DraftStore;
import app.cards.ColorStateHolder;
import app.config.AppCheckTokenProvider;
import app.account2.EditorSource;
import state.ThemeStore;
import navigation.NavControllerHolder;
import navigation.ReturningUsersFetcher;
import database.AppDatabase;
import app.color.data2.ColorDetailsRepository;
import database.ColorFamilyRepository;
import app.color.data2.ColorSummaryRepository;
import app.inapp.ModelMapper;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds UI state plus six observed streams. Summaries, families and details each come with a
 * translations stream.
 */
public final class ColorDataViewModel extends ViewModel {
    public final NavControllerHolder colorService;
    public final FeatureFlags config;
    public final AppCheckTokenProvider colorCache;
    public final EditorSource logger;
    public final ThemeStore themeStore;
    public final NetworkAvailability session;
    public final AppStateStore tracker;
    public final AccountService featureFlags;
    public final AuthProvider localeProvider;
    public final ContactViewModel translationSource;
    public final ReturningUsersFetcher preferenceStore;
    public final DraftStore connectivity;
    public final SharedPreferences preferences;
    public final ColorStateHolder navigator;
    public final MutableStateFlow<SampleOrderState> uiState;
    public final MutableStateFlow searchQuery;
    public final MutableStateFlow isLoading;
    public final CombinedFlow colorSummaries;
    public final CombinedFlow colorSummaryTranslations;
    public final CombinedFlow colorFamilies;
    public final CombinedFlow colorFamilyTranslations;
    public final CombinedFlow colorDetails;
    public final CombinedFlow colorDetailTranslations;

    public ColorDataViewModel(NavControllerHolder colorService, FeatureFlags config, AppCheckTokenProvider colorCache,
            EditorSource logger, ThemeStore themeStore, NetworkAvailability session, AppStateStore tracker,
            AccountService featureFlags, AuthProvider localeProvider, ContactViewModel translationSource,
            ReturningUsersFetcher preferenceStore, DraftStore connectivity, SharedPreferences preferences,
            ColorStateHolder navigator, ColorQuery colorQuery) {
        this.colorService = colorService;
        this.config = config;
        this.colorCache = colorCache;
        this.logger = logger;
        this.themeStore = themeStore;
        this.session = session;
        this.tracker = tracker;
        this.featureFlags = featureFlags;
        this.localeProvider = localeProvider;
        this.translationSource = translationSource;
        this.preferenceStore = preferenceStore;
        this.connectivity = connectivity;
        this.preferences = preferences;
        this.navigator = navigator;
        // Positional defaults for the UI state. Their order must match the SampleOrderState
        // constructor.
        uiState = StateFlowKt.MutableStateFlow(new SampleOrderState(false, R.string.default_snackbar_message, "", false,
                R.string.qa, false, "", ""));
        searchQuery = StateFlowKt.MutableStateFlow("");
        // Starts true: loading is assumed until something sets it false.
        isLoading = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        // Each repository cast throws ClassCastException if colorQuery holds a different type.
        ColorSummaryRepository summaryRepository = (ColorSummaryRepository) colorQuery.summaries;
        AppDatabase summaryDatabase = summaryRepository.database;
        // Both summary streams use the same database instance. Only the table name and the mapper
        // differ.
        colorSummaries = ColorRepository.observe(summaryDatabase, new String[]{"colorSummaries"},
                new ModelMapper(25, summaryRepository));
        // This translation mapper gets no repository, unlike the base-table mapper. The family
        // translations follow the same pattern.
        colorSummaryTranslations = ColorRepository.observe(summaryDatabase, new String[]{"colorSummaryTranslations"},
                new ModelMapper(24));
        ColorFamilyRepository familyRepository = (ColorFamilyRepository) colorQuery.families;
        AppDatabase familyDatabase = familyRepository.database;
        colorFamilies = ColorRepository.observe(familyDatabase, new String[]{"colorFamilies"},
                new ModelMapper(21, familyRepository));
        colorFamilyTranslations = ColorRepository.observe(familyDatabase, new String[]{"colorFamilyTranslations"},
                new ModelMapper(22));
        ColorDetailsRepository detailsRepository = (ColorDetailsRepository) colorQuery.details;
        AppDatabase detailsDatabase = detailsRepository.database;
        colorDetails = ColorRepository.observe(detailsDatabase, new String[]{"colorDetails"},
                new ModelMapper(19, detailsRepository));
        // Unlike the other translation streams, detail translations pass the repository to their
        // mapper.
        colorDetailTranslations = ColorRepository.observe(detailsDatabase, new String[]{"colorDetailTranslations"},
                new ModelMapper(18, detailsRepository));
        // Launched last, after every field is assigned, so the coroutine reads no unset field.
        Coroutines.launch(i1_2.d(this), null, null, new LoadStateCoroutine(this, null, 1), 3);
    }
}
