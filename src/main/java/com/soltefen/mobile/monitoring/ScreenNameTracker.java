package com.soltefen.mobile.monitoring;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.async.TaskScheduler;
import com.soltefen.mobile.context.ContextProvider;
import com.soltefen.mobile.event.EventDispatcher;
import com.soltefen.mobile.event.ScreenHistoryEntry;
import com.soltefen.mobile.event.UiEvent;
import com.soltefen.mobile.lifecycle.EventBus;
import com.soltefen.mobile.lifecycle.ScreenStateTracker;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.FragmentDescriptor;
import com.soltefen.mobile.service.LoginSnackbarContinuation;
import com.soltefen.mobile.service.configuration.Configuration2;
import com.soltefen.mobile.service.configuration.ConfigurationListener;
import com.soltefen.mobile.utils.CollectionUtils;
import com.soltefen.mobile.utils.Exposed;
import com.soltefen.mobile.utils.ObjectUtils;
import com.soltefen.mobile.view.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * Tracks the current screen name and a history of earlier screens, and decides which activity
 * screens are excluded by the startup settings or the configuration.
 */
public class ScreenNameTracker implements EventBus.ActivityListener, ConfigurationListener {

    public static final int MAX_SCREEN_NAME_LENGTH = 250;
    public static final long EXTRA_RENDER_DELAY_MS = 50L;
    public static final long SAME_SCREEN_WINDOW_MS = 200;

    public static final String LEGACY_SCREEN_MONITORING_KEY = "legacyScreenMonitoring";

    public static final Logger LOGGER = LogFactory.getLogger(ScreenNameTracker.class);
    public final EventDispatcher eventDispatcher;
    public final ContextProvider contextProvider;
    public final TaskScheduler taskScheduler;
    public final ScreenStateTracker screenTracker;
    public final boolean manualScreenNamesEnabled;
    public final boolean discardAllNativeScreens;

    // read from the startup settings key useMultipleFragmentsForExclusion
    public final boolean useMultipleFragmentsForExclusion;

    /**
     * Holds the startup setting list until a configuration with a non-empty screensToExclude list
     * replaces it.
     */
    public Collection<String> excludedScreens;

    /**
     * defaults to 750ms, updated by key screenRenderTimeDelayMs in the configuration
     */
    public long screenRenderDelayMs = 750L;

    public List<ScreenHistoryEntry> screenHistory;
    public String screenName;


    /**
     * toggled by key {@value ScreenNameTracker#LEGACY_SCREEN_MONITORING_KEY}
     */
    public boolean legacyScreenMonitoring = false;

    public long lastScreenChangeTime;

    /**
     * Exclusion flags and the initial exclusion list come from the startup settings. A null
     * screensToExclude value is treated as an empty list, and the values are copied into a new
     * HashSet.
     */
    public ScreenNameTracker(EventDispatcher eventDispatcher,
                             ContextProvider contextProvider,
                             TaskScheduler taskScheduler,
                             boolean manualScreenNamesEnabled,
                             LoginSnackbarContinuation loginSnackbarContinuation,
                             ScreenStateTracker screenTracker) {
        this.eventDispatcher = eventDispatcher;
        this.contextProvider = contextProvider;
        this.taskScheduler = taskScheduler;
        this.screenTracker = screenTracker;
        screenHistory = Collections.synchronizedList(new ArrayList<>());
        this.manualScreenNamesEnabled = manualScreenNamesEnabled;
        Collection<String> screensToExclude = loginSnackbarContinuation.get("screensToExclude", Collections.<String>emptyList());
        this.excludedScreens = new HashSet<>(screensToExclude == null ? Collections.<String>emptySet() : screensToExclude);
        this.discardAllNativeScreens = loginSnackbarContinuation.get("discardAllNativeScreens", false);
        this.useMultipleFragmentsForExclusion = loginSnackbarContinuation.get("useMultipleFragmentsForExclusion", false);
    }

    /**
     * Handles an activity load event: the current screen name is reset unless the loaded screen
     * is excluded by configuration.
     *
     * @param event      the lifecycle event
     * @param window     the activity
     * @param screenName the screen name of the loaded activity
     */
    @Override
    public void onActivityLoaded(Object event, Activity window, String screenName) {
        // native events are ignored when manual screen names are enabled
        if (manualScreenNamesEnabled || contextProvider.isNativeScreenNamingDisabled()) {
            return;
        }

        // A screen that is not excluded clears any screen name set through the API. An excluded
        // screen leaves the current name in place.
        if (!isScreenExcluded(screenName)) {
            this.screenName = null;
            return;
        }

        // retaining user configured screen even though activity got discarded
        if (this.screenName != null) {
            LOGGER.log('d', "Received activity load event for screen %s, avoid resetting user configured screen %s as activity discarded by exclusion configuration", screenName, this.screenName);
        }


    }

    @Override
    public void onActivityStopped(Object event,  Activity window, String screenName) {
    }

    @Override
    public void onActivityStarted(Object event, Activity window, String screenName) {
    }

    @Override
    public void onActivityVisible(Object event, Activity window, String screenName) {
    }

    public final void applyScreenName(String screenName) {
        setScreenName(screenName);
    }

    /**
     * Order matters here. The outgoing name goes into the history and is ended before the new name
     * replaces it. The change time is also recorded before the start event, because startScreen
     * compares against it to drop repeats.
     */
    public final void setScreenName(String screenName) {
        if (TextUtils.isEmpty(screenName)) {
            LOGGER.log('s', "Empty screen name is not permitted");
            return;
        }

        // Names longer than 250 characters are cut to the first 250 rather than rejected.
        if (screenName.length() > MAX_SCREEN_NAME_LENGTH) {
            screenName = screenName.substring(0, MAX_SCREEN_NAME_LENGTH);
        }

        addToHistory(this.screenName);
        screenTracker.endScreen(this.screenName);
        this.screenName = screenName;
        this.lastScreenChangeTime = System.currentTimeMillis();

        screenTracker.startScreen(screenName);

        dispatchStartScreenEvent();
    }

    public ScreenNamesState getScreenNamesState() {
        return new ScreenNamesState(getScreenName(), contextProvider.getFragments(), contextProvider.getActivityName());
    }

    /**
     * Returns the last screen name registered with this ScreenNameTracker.
     * @return The last screen name registered with this ScreenNameTracker;
     */
    public final String getLastHistoryScreen() {
        String res = null;
        if (!screenHistory.isEmpty()) {
            res = screenHistory.get(screenHistory.size() - 1).getName();
        }
        return res;
    }


    /**
     * Get the current screen name from this ScreenNameTracker.
     * @return The current screen name of this ScreenNameTracker;
     */
    public String getScreenName() {
        return screenName;
    }

    /**
     * Walks the history backwards to the newest entry older than the render delay, trims the history
     * to start at that entry and returns its screen name.
     * @return the previous screen name, or null if no entry is old enough
     */
    public String getPreviousScreen() {
        // The search walks from the newest entry and copies each visited entry into a new list.
        // When it finds the first entry older than the render delay, that list replaces the
        // history, so that entry and everything newer are kept. For example, with a 750 ms delay,
        // entries at 0, 1000 and 1500, and now at 2000, the entry at 1000 is returned and the
        // history becomes [1000, 1500]. If no entry qualifies, the history is left unchanged.
        synchronized (this) {
            long eventTime = System.currentTimeMillis();
            List<ScreenHistoryEntry> curList = screenHistory;
            List<ScreenHistoryEntry> newList = Collections.synchronizedList(new ArrayList<>());
            for (ListIterator<ScreenHistoryEntry> i = curList.listIterator(curList.size()); i.hasPrevious(); ) {
                ScreenHistoryEntry entry = i.previous();
                newList.add(0, entry);
                if (isOlderThanRenderDelay(eventTime, entry.getTimestamp())) {
                    screenHistory = newList;
                    LOGGER.log('d', "retrieving prevScreen %s", entry.getName());
                    return entry.getName();
                }
            }
            return null;
        }
    }

    public final int getHistorySize() {
        return screenHistory.size();
    }

    /**
     * Checks if screen name has been set
     * @return true if not null or empty
     */
    public boolean hasScreenName() {
        return !TextUtils.isEmpty(screenName);
    }

    /**
     * Checks if manual screen naming is enabled
     * @return whether manual screen naming is enabled
     */
    @Exposed
    public boolean isManualScreenNamesEnabled() {
        return manualScreenNamesEnabled;
    }

    public final void dispatchStartScreenEvent() {
        View rootView = null;
        Class<?> context = null;
        Activity activity = contextProvider.getCurrentActivity();

        if (activity != null) {
            rootView = ViewUtils.getRootView(activity.getWindow());
            context = activity.getClass();
        }

        UiEvent rootViewEvent = new UiEvent("View");

        rootViewEvent.rootView = rootView;
        rootViewEvent.activityClass = context;

        eventDispatcher.dispatch(EventDispatcher.EventType.StartScreenName, rootViewEvent);
    }

    /**
     * Sets the current screen name for this ScreenNameTracker.
     * @see #startScreen(String, int)
     * @param screenName String with the name of the screen name to be set.
     */
    public final void applyLegacyScreenName(String screenName) {
        setScreenName(screenName);
    }

    /**
     * Sets the current screen name for this ScreenNameTracker with a delay.
     * @param screenName String with the name of the screen name to be set.
     * @param delay The time in milliseconds to wait before the screen name is set.
     * @throws IllegalArgumentException If delay is negative.
     */
    public void startScreen(String screenName, int delay) {
        if (TextUtils.isEmpty(screenName)) {
            LOGGER.log('s', "Empty screen name is not permitted");
            return;
        }

        // with manual screen names enabled, a repeated start of the current screen
        // within SAME_SCREEN_WINDOW_MS is ignored.
        if (isManualScreenNamesEnabled() && screenName.equals(this.screenName) &&
                System.currentTimeMillis() - lastScreenChangeTime < SAME_SCREEN_WINDOW_MS)
            return;

        if (delay < 0) {
            throw new IllegalArgumentException("Start screen delay must be greater or equal to zero");
        }

        // Mode 1 is used for the current path and mode 0 for legacy monitoring. Both modes end in
        // setScreenName. Scheduling failures are logged and not propagated to the caller.
        try {
            if (!legacyScreenMonitoring) {
                taskScheduler.schedule(new ScreenTask(this, screenName, 1),
                        TaskScheduler.TaskType.StartScreen, false, true, delay, false, TimeUnit.MILLISECONDS, -1L);
                return;
            }

            // legacy screen monitoring
            taskScheduler.schedule(new ScreenTask(this, screenName, 0), TaskScheduler.TaskType.StartScreen, true, delay);
        } catch (Exception e) {
            LOGGER.log('e', "Could not schedule task %s due to exception", e, TaskScheduler.TaskType.StartScreen);
        }
    }

    public void endScreen() {
        LOGGER.log('d', "Setting user configured screen %s to null as user called endScreen api explicitly", screenName);

        // The history is not updated here, so a screen ended this way does not reach
        // getPreviousScreen.
        screenTracker.endScreen(screenName);
        screenName = null;
    }

    /**
     * Adds a screen message to the history for this ScreenNameTracker.
     * If screenMessage receives a null or empty string the operation will not proceed.
     * A screen equal to the last history entry only refreshes that entry's timestamp.
     * @param screenMessage String containing the screen message to be added.
     */
    public synchronized void addToHistory(String screenMessage) {
        if (TextUtils.isEmpty(screenMessage)) {
            return;
        }

        // Consecutive duplicates are merged, so the history never holds the same name twice in a
        // row.
        if (screenMessage.equals(getLastHistoryScreen())) {
            screenHistory.get(screenHistory.size() - 1).setTimestamp(System.currentTimeMillis());
        } else {
            screenHistory.add(new ScreenHistoryEntry(screenMessage, System.currentTimeMillis()));
        }
    }

    /**
     * Verifies using configured list, if given screen name should be discarded
     *
     * @param screenName screen name to be verified
     * @return true if screen name should be discarded
     */
    public boolean isScreenExcluded(String screenName) {
        return discardAllNativeScreens || excludedScreens.contains(screenName);
    }

    @Override
    public void onConfigurationChanged(Configuration2 config) {
        // With no configured value this gives 50 + 700 = 750 ms, the same as the field default.
        screenRenderDelayMs = EXTRA_RENDER_DELAY_MS + config.get("screenRenderTimeDelayMs", 700L);

        legacyScreenMonitoring = config.get(LEGACY_SCREEN_MONITORING_KEY, false);
        final Set<String> screensToExclude = new HashSet<>(config.get("screensToExclude", Collections.<String>emptySet()));
        // An empty or absent list in the configuration keeps the startup exclusions. A non-empty
        // list replaces them instead of being merged.
        if (!screensToExclude.isEmpty()) {
            if (!excludedScreens.isEmpty()) {
                LOGGER.log('w', "Excluded screens %s from configuration are overriding excluded screens from startup settings %s",
                        screensToExclude, excludedScreens
                );
            }
            excludedScreens = screensToExclude;
        }
    }

    public boolean isStateExcluded(ScreenNamesState screenNamesState) {
        // Unlike isScreenExcluded, this also checks fragment names and the activity name, not only
        // one screen name.
        return discardAllNativeScreens || screenNamesState.isExcluded(excludedScreens, useMultipleFragmentsForExclusion);
    }

    @Override
    public Collection<Integer> getConfigurationSections() {
        return Configuration2.SECTIONS;
    }

    public final void clearScreenName() {
        screenName = null;
    }

    public final boolean isOlderThanRenderDelay(long eventTime, long screenChangeTime) {
        // The comparison is strict. An entry exactly screenRenderDelayMs old does not count as
        // older.
        return eventTime - screenChangeTime > screenRenderDelayMs;
    }


    /**
     * A snapshot of the explicit screen name, the attached fragment names and the activity name.
     * fragmentNames stays null when there are no fragments.
     */
    public static final class ScreenNamesState {

        public final String screenName;
        public List<String> fragmentNames;
        public final String activityName;

        public ScreenNamesState(String screenName, List<FragmentDescriptor> fragments, String activityName) {
            this.screenName = screenName;
            if (!CollectionUtils.isEmpty(fragments)) {
                this.fragmentNames = (List<String>) CollectionUtils.map(fragments,
                        (Function<FragmentDescriptor, String>) ScreenNamesState::fragmentName);
            }
            this.activityName = activityName;
        }

        public static String fragmentName(FragmentDescriptor fragment) {
            return fragment == null ? null : fragment.getName();
        }

        public List<String> getFragmentNames() {
            return fragmentNames;
        }

        /**
         * The priority is: explicit name, then the last fragment name, then the activity name.
         */
        public String getEffectiveScreenName() {
            // explicitly set screen name first
            if (!TextUtils.isEmpty(screenName)) {
                return screenName;
            }

            // then a fragment name, if any fragment is attached
            if (!CollectionUtils.isEmpty(fragmentNames)) {
                return CollectionUtils.getLast(fragmentNames);
            }

            // then the activity name
            if (!TextUtils.isEmpty(activityName)) {
                return activityName;
            }

            return null;
        }

        public String getScreenName() {
            return screenName;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getFragmentName() {
            return CollectionUtils.getLast(fragmentNames);
        }

        public boolean isExcluded(Collection<String> excludedScreens, boolean multipleFragmentsForExclusion) {
            // A null or empty exclusion collection never excludes anything.
            if (CollectionUtils.isEmpty(excludedScreens)) {
                return false;
            }

            return excludedScreens.contains(screenName) ||
                    areFragmentsExcluded(excludedScreens, multipleFragmentsForExclusion) ||
                    excludedScreens.contains(activityName);
        }

        public final boolean areFragmentsExcluded(Collection<String> excludedScreens, boolean multipleFragmentsForExclusion) {
            // When the flag is on, any attached fragment can exclude the state. Otherwise only the
            // last fragment is checked.
            if (multipleFragmentsForExclusion) {
                return CollectionUtils.containsAny(excludedScreens, fragmentNames);
            }
            return excludedScreens.contains(CollectionUtils.getLast(fragmentNames));
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || ScreenNamesState.class != o.getClass()) return false;
            ScreenNamesState that = (ScreenNamesState) o;
            return ObjectUtils.areEqual(screenName, that.screenName) &&
                    CollectionUtils.listsEqual(fragmentNames, that.fragmentNames) &&
                    ObjectUtils.areEqual(activityName, that.activityName);
        }

        @Override
        public int hashCode() {
            // Uses the same three fields as equals, so equal states hash equally.
            int result = 31 + (screenName == null ? 0 : screenName.hashCode());
            result = 31 * result + (fragmentNames == null ? 0 : CollectionUtils.hashCodeOf(fragmentNames));
            result = 31 * result + (activityName == null ? 0 : activityName.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return new StringBuilder("ScreenNamesState{screenName='").append(screenName)
                    .append("', fragmentName='").append(CollectionUtils.asString(fragmentNames))
                    .append("', activityName='")
                    .append(activityName).append("'}").toString();
        }
    }

}
