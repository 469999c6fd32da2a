/*
 * Holds the state for updating colours for a locale: a button state labelled
 * update_color_for_locale, the current locale, a loading flag that starts false, a selected colour
 * that starts null, and the colour cache's update records. All of it is set up in the constructor.
 * The locale provider is read once, to seed currentLocale, and is not kept.
 */
package app.colorupdate;

import androidx.lifecycle.ViewModel;

import com.evdarex.diy.R;

import app.credentials.DefaultLocaleProvider;
import app.colors.cache.LocaleSource;
import timing.StageTimer;
import app.experience.AuthProvider;

import app.colormodel.ColorsLoadedEntityModel;

import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ColorLocaleViewModel extends ViewModel {
    public final LocaleSource localeSource;
    public final StageTimer colorRepository;
    public final MutableStateFlow<ButtonState> title;
    public final MutableStateFlow<Locale> currentLocale;
    public final MutableStateFlow<Boolean> isLoading;
    public final MutableStateFlow selectedColor;
    /** The colour cache's update records. */
    public final StateFlow<List<ColorsLoadedEntityModel>> cacheEntries;

    public ColorLocaleViewModel(AuthProvider localeProvider, LocaleSource localeSource,
            StageTimer colorRepository) {
        this.localeSource = localeSource;
        this.colorRepository = colorRepository;
        title = StateFlowKt.MutableStateFlow(new ButtonState(R.string.update_color_for_locale));
        // The provider must be a DefaultLocaleProvider; any other AuthProvider fails this cast
        // with ClassCastException.
        currentLocale = StateFlowKt.MutableStateFlow(((DefaultLocaleProvider) localeProvider).resolveLocale());
        isLoading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        selectedColor = StateFlowKt.MutableStateFlow(null);
        // Taken directly from the locale source rather than copied into a new flow.
        cacheEntries = localeSource.getCacheEntries();
    }
}
