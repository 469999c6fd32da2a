/*
 * Turns platform callbacks and registry triggers into UserEvent objects and pushes each one
 * through a processor chain before dispatching it. Touch, key, lifecycle and configuration
 * callbacks, plus the handlers registered in the constructor, build an event and pick a
 * CoroutineScopeProvider. That choice decides the event's timestamp and its source type. An
 * EventWorker then runs a chain from ProcessorChains, dispatches the event when asked to, and
 * releases its scope in every case. Work runs either on the calling thread or through the
 * AsyncExecutor, sometimes after screenRenderDelay, while lastTouch and the tilt flag in
 * ContextProvider carry state from one callback to the next.
 */
package com.soltefen.mobile.event.process;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.soltefen.mobile.Settings;
import com.soltefen.mobile.async.AsyncExecutor;
import com.soltefen.mobile.context.ContextProvider;
import com.soltefen.mobile.context.ServiceLocator;
import com.soltefen.mobile.context.WindowInfo.WindowType;
import com.soltefen.mobile.context.window.AppWindow;
import com.soltefen.mobile.context.window.WindowItem;
import com.soltefen.mobile.event.EventCategory;
import com.soltefen.mobile.event.EventData;
import com.soltefen.mobile.event.EventDispatcher;
import com.soltefen.mobile.event.EventHandlerFactory;
import com.soltefen.mobile.event.EventRegistry;
import com.soltefen.mobile.event.EventRegistry.Trigger;
import com.soltefen.mobile.event.EventType;
import com.soltefen.mobile.event.network.RequestResponseInfo;
import com.soltefen.mobile.event.process.handlers.BoundsProvider;
import com.soltefen.mobile.event.process.handlers.ProcessorChains;
import com.soltefen.mobile.event.process.handlers.ProcessorNode;
import com.soltefen.mobile.event.touch.TouchDetector;
import com.soltefen.mobile.event.touch.TouchInfo;
import com.soltefen.mobile.event.touch.TouchReporter;
import com.soltefen.mobile.exceptions.AbortedEventException;
import com.soltefen.mobile.exceptions.EventProcessingException;
import com.soltefen.mobile.exceptions.TaskRejectedException;
import com.soltefen.mobile.lifecycle.LifecycleCallbacks.ActivityListener;
import com.soltefen.mobile.lifecycle.LifecycleCallbacks.ActivityTriggerListener;
import com.soltefen.mobile.lifecycle.LifecycleCallbacks.FragmentListener;
import com.soltefen.mobile.lifecycle.LifecycleCallbacks.KeyListener;
import com.soltefen.mobile.lifecycle.LifecycleTracker;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.AttributeMap;
import com.soltefen.mobile.model.factory.ModelFactory;
import com.soltefen.mobile.model.json.JsonSerializer;
import com.soltefen.mobile.monitoring.PageUnloadMetrics;
import com.soltefen.mobile.monitoring.ScreenNameTracker;
import com.soltefen.mobile.service.configuration.Configuration;
import com.soltefen.mobile.service.configuration.ConfigurationListener;
import com.soltefen.mobile.utils.CollectionUtils;
import com.soltefen.mobile.utils.ThrowableUtils;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.view.hybrid.HybridDom;
import com.soltefen.mobile.view.hybrid.HybridElement;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class UserEventProcessor implements EventProcessor, TouchDetector.Listener, KeyListener, FragmentListener, ActivityListener, ConfigurationListener, ActivityTriggerListener {

    public static final Logger LOG = LogFactory.getLogger(UserEventProcessor.class);

    public final Settings settings;
    public final ModelFactory modelFactory;
    public final EventDispatcher eventDispatcher;
    public final ScreenNameTracker monitor;
    public final AsyncExecutor asyncExecutor;
    public final ContextProvider contextProvider;
    public final LifecycleTracker lifecycleTracker;
    public final TouchReporter touchReporter;

    /**
     * Last touch that produced an event; onTouch and onTouchWithSource both read and write it, so
     * a touch equal to the previous one from either callback is dropped.
     */
    public TouchInfo lastTouch;
    /**
     * Delay in milliseconds before activity and fragment screens are processed; 700 until
     * setConfiguration replaces it, and only tasks scheduled after that see the new value.
     */
    public long screenRenderDelay = 700l;
    /**
     * Supplies the main, layout, finder and light chains that EventWorker chooses between.
     */
    public final ProcessorChains handlers;

    public UserEventProcessor(EventDispatcher eventDispatcher, ProcessorChains handlers, AsyncExecutor asyncExecutor,
                              ModelFactory modelFactory, EventRegistry registry, ContextProvider contextProvider,
                              Settings settings, EventHandlerFactory eventHandlerFactory,
                              ScreenNameTracker monitor, ServiceLocator serviceLocator, BoundsProvider boundsProvider,
                              LifecycleTracker lifecycleTracker) {
        this.handlers = handlers;
        this.asyncExecutor = asyncExecutor;
        this.modelFactory = modelFactory;
        this.eventDispatcher = eventDispatcher;
        this.contextProvider = contextProvider;
        this.settings = settings;
        this.monitor = monitor;
        this.lifecycleTracker = lifecycleTracker;
        // The reporter is looked up by numeric service id and cast; logFailure depends on it for
        // every processing failure.
        this.touchReporter = (TouchReporter) serviceLocator.getService(33);

        // registering events
        registry.register(Trigger.Error, eventHandlerFactory.wrap(eventData -> onErrorEvent(eventData)));
        registry.register(Trigger.ViewFocusedChanged, eventData -> onViewFocusedEvent(modelFactory, boundsProvider, eventData));
        registry.register(Trigger.WebViewEvent, eventData -> onHybridDomEvent(modelFactory, eventData));
        registry.register(Trigger.DialogPopup, eventData -> onDialogEvent(modelFactory, eventData));
        registry.register(Trigger.StartScreenName, eventData -> onStartScreenName(eventData));
        registry.register(Trigger.Custom, eventData -> onCustomEvent(modelFactory, eventData));
        registry.register(Trigger.PayLoad, eventData -> onPayLoadEvent(modelFactory, eventData));
        registry.register(Trigger.PageUnload, eventData -> onPageUnloadEvent(modelFactory, eventData));
        registry.register(Trigger.Debug, eventData -> onDebugEvent(modelFactory, eventData));
        registry.register(Trigger.Background, eventData -> onAppBackgroundEvent(modelFactory, eventData));
        registry.register(Trigger.DomBlob, eventData -> onDomBlobEvent(modelFactory, eventData));
        registry.register(Trigger.Stats, eventData -> onStatsEvent(modelFactory, eventData));
    }

    /**
     * Device stats skip the executor: the worker runs on the calling thread through the layout
     * chain with dispatch enabled, and the event uses the default JSON serializer.
     */
    public final void onStatsEvent(ModelFactory modelFactory, EventData eventData) {
        UserEvent event = new UserEvent(modelFactory.getSessionId(), EventCategory.deviceStats);
        event.serializer = JsonSerializer.DEFAULT;
        new EventWorker(CoroutineScopeProvider.Metrics, event).process(handlers.getLayoutChain(), true);
    }

    /**
     * The flag decides where the main chain runs: true submits the worker to the executor with no
     * delay, false runs it on the calling thread. Either way the event is dispatched, because run
     * passes true to process.
     */
    public void processEvent(CoroutineScopeProvider eventType, UserEvent event, boolean isMainThread) {
        EventWorker worker = new EventWorker(eventType, event);
        if (isMainThread) {
            try {
                // If the executor refuses the task, recover runs the finder chain on the calling
                // thread instead. The event is still dispatched, but through a different chain.
                asyncExecutor.execute(worker, AsyncExecutor.TaskType.Event, false, 0L);
            } catch (TaskRejectedException tre) {
                LOG.log('e', "could not start processing event %s due to exception %s", event.getEventType(), tre.getMessage());
                LOG.log('d', "Attempting recovery for event %s", event.getEventType());
                worker.recover();
            }
        } else {
            worker.run();
        }
    }

    @Override
    public void connected(Object view) {
        LOG.log('d', "connected to detector %s", view);
    }

    @Override
    public void onTouch(Object pressedView, TouchInfo touchInfo, EventType eventType, View rootView) {
        // A null touch, or one equal to lastTouch, only logs a warning. lastTouch is updated after
        // sendEvent, so a send that throws leaves the old value in place.
        if (touchInfo != null && !touchInfo.equals(lastTouch)) {
            UserEvent event = new UserEvent(modelFactory.getSessionId(), eventType);
            event.touchId = touchInfo.getId();
            event.touchInfo = touchInfo;
            event.rootView = rootView;
            sendEvent(CoroutineScopeProvider.Touch, event);
            lastTouch = touchInfo;
        } else {
            LOG.log('w', "drop event after repeat it %s", lastTouch);
        }
    }

    @Override
    public void onTouchWithSource(Object pressedView, TouchInfo touchInfo, TouchInfo sourceTouchInfo, EventType eventType, View rootView) {
        if (touchInfo != null && !touchInfo.equals(lastTouch)) {
            UserEvent event = new UserEvent(modelFactory.getSessionId(), eventType);
            event.touchId = touchInfo.getId();
            event.touchInfo = touchInfo;
            event.rootView = rootView;
            event.sourceTouchInfo = sourceTouchInfo;
            sendEvent(CoroutineScopeProvider.Touch, event);
            lastTouch = touchInfo;
        } else {
            LOG.log('w', "drop event after repeat it %s", lastTouch);
        }
    }

    /**
     * Activity hooks.
     */
    @Override
    public void onActivityResumed(Object activity, Activity nativeActivity, String activityName) {
        LOG.log('d', "onActivityResumed");
    }

    @Override
    public void onOrientationChanged(Object gesture, int deviceRotation) {
        LOG.log('d', "On Orientation changed");
        // Tilt events are sent only while the app is in the foreground with a visible activity.
        // The tilt flag set here is read and cleared by the next onActivityTriggered, which marks
        // that activity event as triggered by tilt.
        if (!contextProvider.isInBackground() &&
                contextProvider.hasVisibleActivity()) {
            UserEvent event = new UserEvent(modelFactory.getSessionId(), deviceRotation);
            contextProvider.setTiltTriggered(true);
            sendEvent(CoroutineScopeProvider.Tilt, event);
        } else {
            LOG.log('d', "Detected application orientation change while application is background. not sending tilt event");
        }
    }

    @Override
    public void onActivityDisplayed(Object activity, Activity nativeActivity, String activityName) {
        // The time is captured before the delayed task is scheduled, so the activity event carries
        // the display time and not the time it actually runs, which is about screenRenderDelay
        // milliseconds later.
        long resumeTime = System.currentTimeMillis();
        monitor.onScreenShown(activityName);
        // Scheduled once, not repeated, and delayed by screenRenderDelay so that the layout can
        // settle before the root view is read.
        scheduleTask(AsyncExecutor.TaskType.Activity, () -> onActivityScheduled(nativeActivity, resumeTime), false, true, screenRenderDelay);
    }

    @Override
    public void onActivityPaused(Object activity, Activity nativeActivity, String activityName) {
    }

    @Override
    public void onActivityStopped(Object activity, Activity nativeActivity, String activityName) {
    }

    /**
     * Fragment hooks
     */
    @Override
    public void onFragmentResumed(String screenName, EventData eventData) {

        try {
            // Only an explicit Boolean TRUE marks a system fragment; a missing or non-Boolean
            // value lets the fragment through.
            if (Boolean.TRUE.equals(eventData.get("isSystemComponent"))) {
                LOG.log('w', "Ignoring fragment %s as it is a system fragment", screenName);
                return;
            }
            if (monitor.isExcluded(screenName)) {
                LOG.log('w', "Ignoring fragment %s as it is configured to be excluded", screenName);
                return;
            }
            // Processing waits screenRenderDelay milliseconds on the executor. Any exception while
            // scheduling, including a rejected task, is logged and the fragment is dropped.
            asyncExecutor.schedule(() -> processFragment(screenName, eventData), AsyncExecutor.TaskType.Fragment, false, true, screenRenderDelay, false, TimeUnit.MILLISECONDS, 0L);
        } catch (Exception e) {
            LOG.log('e', "Could not schedule task %s due to exception", e, new Object[]{AsyncExecutor.TaskType.Fragment});
        }
    }

    @Override
    public void onFragmentStopped(String activityName, EventData eventData) {

    }

    @Override
    public void onBackKeyPressed(Object key) {
        LOG.log('d', "On Back Key clicked");
        // The back event records the current screen name and runs the main chain on the calling
        // thread, with dispatch.
        UserEvent event = new UserEvent(modelFactory.getSessionId(), EventType.Back, contextProvider.getScreenName());
        processEvent(CoroutineScopeProvider.Key, event, false);
    }

    @Override
    public void onMenuKeyPressed(Object key) {
        LOG.log('d', "On Menu Key clicked");
    }

    @Override
    public void onFragmentPaused(String shownViewScreenName, EventData eventData) {

    }

    @Override
    public void setConfiguration(Configuration configuration) {
        // A missing key keeps the 700 ms default. For example, a configuration holding 1200 makes
        // later activity and fragment tasks wait 1.2 seconds.
        screenRenderDelay = configuration.get("screenRenderTimeDelayMs", Long.valueOf(700l)).longValue();
    }

    @Override
    public Collection<Integer> getConfigurationKeys() {
        return Configuration.USER_EVENT_KEYS;
    }

    /**
     * Runnable that carries one event through a chosen chain. Its scope is fixed at construction,
     * and the constructor stamps the timestamp right away, so a worker queued for later still
     * keeps its creation time.
     */
    public class EventWorker implements Runnable {
        public final CoroutineScopeProvider eventType;
        public final UserEvent event;
        /**
         * Per-worker scope handed to the chain and released in process's finally block.
         */
        public final ProcessingScope processingScope = new ProcessingScope();

        public EventWorker(CoroutineScopeProvider eventType, UserEvent event) {
            this.eventType = eventType;
            this.event = event;
            prepareEvent(eventType, event);
        }

        @Override
        public void run() {
            // Entry point used by the executor and by inline processing: main chain with dispatch.
            process(handlers.getMainChain(), true);
        }

        public void processWithLayout(boolean isAsyncThread) {
            // The argument only controls whether the event is dispatched after the layout chain
            // runs.
            process(handlers.getLayoutChain(), isAsyncThread);
        }

        /**
         * Fallback used by processEvent when the executor rejects the worker.
         */
        public void recover() {
            process(handlers.getFinderChain(), true);
        }

        /**
         * Used for custom events: light chain with dispatch.
         */
        public void processLight() {
            process(handlers.getLightChain(), true);
        }

        /**
         * Order matters here. The lifecycle tracker is told first, the chain then fills in the
         * event, the source type is set from the view the chain may have attached, and dispatch
         * comes last, only when isAsyncThread is true.
         */
        public final void process(ProcessorNode handler, boolean isAsyncThread) {
            try {
                LOG.log('d', "Processing start for event %s", event.getEventType());
                lifecycleTracker.onEventStarted(event);
                System.currentTimeMillis();
                handler.process(eventType, event, processingScope);
                setSourceType(event, eventType);
                // A failure in the chain skips both setSourceType and dispatch, so a failed event
                // is never dispatched.
                if (isAsyncThread) {
                    eventDispatcher.dispatch(event);
                }
                System.currentTimeMillis();
            } catch (EventProcessingException epe) {
                logFailure(epe);
                LOG.log('e', epe.getMessage());

            } catch (AbortedEventException pnee) {
                logFailure(pnee);
                LOG.log('e', "Aborted exception : %s", pnee.getMessage());

            } catch (Exception ex) {
                logFailure(ex);
                LOG.log('e', "Failed processing event", ex, new Object[0]);

            } catch (OutOfMemoryError oe) {
                logFailure(oe);
                settings.onOutOfMemory(oe);

            } finally {
                // Runs on success and on every caught failure, so the scope is released exactly
                // once per call.
                processingScope.release();
                LOG.log('d', "Processing end for event %s", event.getEventType());
            }
        }

        /**
         * The report joins the event type, the throwable, its message and its stack trace into one
         * string. Any throwable raised while reporting is logged and swallowed, so reporting never
         * escapes the catch blocks in process.
         */
        public final void logFailure(Throwable t) {
            try {
                touchReporter.report("UserEventProcessChain", "action: " + event.getEventType() + ", " + t.toString() + ": " + t.getMessage() + ", stackTrace: " + ThrowableUtils.getStackTrace(t));
            } catch (Throwable debugEx) {
                LOG.log('e', "Failed collecting to log debug", debugEx, new Object[0]);
            }
        }

        @Override
        public String toString() {
            return "User Event Processor Event Worker runnable";
        }

    }

    /**
     * Sets the timestamp of events that require special handling.
     */
    public static void prepareEvent(CoroutineScopeProvider eventType, UserEvent event) {
        setTimestamp(eventType, event);
    }

    /**
     * Any positive timestamp already on the event is kept. Otherwise, for example, a PayLoad-scope
     * event with timestamp 0 takes the network info's timestamp, and a View-scope event takes the
     * current clock.
     */
    public static void setTimestamp(CoroutineScopeProvider eventType, UserEvent event) {
        if (event.getTimestamp() > 0) {
            LOG.log('d', "skip set timestamp for method=%s", eventType);
            return;
        }
        // Web events take the hybrid DOM's own timestamp when a DOM is present, and PayLoad events
        // take the network info's timestamp. The network info must already be on the event when
        // the worker is constructed.
        if (CoroutineScopeProvider.Web == eventType && event.getHybridDom() != null) {
            event.setTimestamp(event.getHybridDom().getTimestamp());
        } else if (CoroutineScopeProvider.PayLoad == eventType) {
            event.setTimestamp(event.getNetworkInfo().getTimestamp());
        } else {
            event.setTimestamp(System.currentTimeMillis());
        }
    }

    // 1 = web event, 6 = native WebView, 2 = other native views
    public final void setSourceType(UserEvent event, CoroutineScopeProvider eventType) {
        // Web scope wins even when the view is a WebView: a Web event on a WebView still gets 1, a
        // non-Web event on a WebView gets 6, and a null view gets 2.
        event.setSourceType(CoroutineScopeProvider.Web == eventType ? 1 : event.getView() instanceof WebView ? 6 : 2);
    }

    /**
     * processEvent receives the inverse of the window's flag. When the current window reports the
     * main thread, the worker runs inline; otherwise it goes to the executor.
     */
    public final void sendEvent(CoroutineScopeProvider eventType, UserEvent event) {
        boolean isMainThread = contextProvider.getCurrentWindow().isMainThread();
        processEvent(eventType, event, !isMainThread);
    }

    @Override
    public void onConnectivityChanged(boolean isNetworkConnected) {
        LOG.log('d', "On Connectivity changed");
        UserEvent event = new UserEvent(modelFactory.getSessionId(), EventCategory.deviceStats);
        // One deviceStats event, with the scope chosen by the connection state, carries the
        // connected or lost distinction.
        sendEvent(isNetworkConnected ? CoroutineScopeProvider.NetworkConnected : CoroutineScopeProvider.NetworkLost, event);
    }


    public final void onHybridDomEvent(ModelFactory modelFactory, EventData eventData) {
        LOG.log('d', "On hybrid dom event");
        HybridDom dom = (HybridDom) eventData.get("dom");
        // Without a DOM the event type falls back to NonNative, and setTimestamp falls back to the
        // current clock.
        EventType eventType = dom != null ? dom.getEventType() : EventType.NonNative;
        UserEvent event = new UserEvent(modelFactory.getSessionId(), eventType);
        event.setDom(dom);
        event.targetView = eventData.getTargetView();
        processEvent(CoroutineScopeProvider.Web, event, false);
    }

    public final void onErrorEvent(EventData eventData) {
        LOG.log('d', "On error event %s", eventData);
        // isFatal is true only when the flag is exactly Boolean.FALSE. In that case
        // buildCrashEvent dispatches the event through the worker, and dispatchCrash receives it
        // as well. A TRUE or missing flag leaves the built event undispatched by either path.
        boolean isFatal = Boolean.FALSE.equals(eventData.get("isFatalException"));
        UserEvent event = buildCrashEvent(eventData, isFatal);
        if (!isFatal) {
            eventDispatcher.dispatchCrash(event);
        }
    }

    @Override
    public void onInteractionStart(String interactionType) {

    }

    @Override
    public void onInteractionEnd(String type) {

    }

    public final void onStartScreenName(EventData eventData) {
        // Start-screen events always pass true for isTilt and run the main chain on the calling
        // thread against the current activity.
        View view = eventData.getTargetView();
        dispatchActivity(view, contextProvider.getCurrentActivity(), System.currentTimeMillis(),
                true, CoroutineScopeProvider.StartScreenName);
    }

    public final void processFragment(String screenName, EventData eventData) {
        monitor.onScreenShown(screenName);
        View view = eventData.getRootView();
        Collection<AppWindow> windows = contextProvider.getWindows();
        // When more than one window is open, the last window's view replaces the root view from
        // the event data; with one window the event data's root view is used.
        if (windows.size() > 1) {
            WindowItem windowItem = (WindowItem) CollectionUtils.last(windows);
            if (windowItem != null) {
                view = windowItem.getView();
            }
        }
        UserEvent event = new UserEvent(modelFactory.getSessionId(), view, eventData.getTargetView());
        String prevScreenName = (String) eventData.get("dismissedScreen");
        // The dismissed screen's name is attached only when the event data carries one.
        if (prevScreenName != null) {
            event.addProperty("PREV_DISMISSED_SCREEN", prevScreenName);
        }
        processEvent(CoroutineScopeProvider.Fragment, event, false);
    }

    public final void onDialogEvent(ModelFactory modelFactory, EventData eventData) {
        LOG.log('d', "onDialog event triggered post delay ");
        Object defaults = UserEvent.DEFAULT;
        String sessionId = modelFactory.getSessionId();
        View view = eventData.getRootView();
        // Only the root view from the event data is copied; the dialog event's type is always
        // Alert.
        UserEvent event = new UserEvent(sessionId, EventType.Alert);
        event.rootView = view;
        processEvent(CoroutineScopeProvider.Dialog, event, false);
    }

    public final void onCustomEvent(ModelFactory modelFactory, EventData eventData) {
        Map parameters = (Map) eventData.get("parameters");
        Map objKeys = (Map) eventData.get("objKeys");
        int pageId = eventData.getPageId();

        Map extraInfo = (Map) eventData.get("extraInfo");
        // Parameters, object keys and extra info may be absent; extraInfo is wrapped in an
        // AttributeMap only when present.
        UserEvent event = new UserEvent(modelFactory.getSessionId(), eventData.getCustomEventName(), pageId, objKeys, parameters);
        if (extraInfo != null) {
            event.extraInfo = new AttributeMap(extraInfo);
        }
        // Runs the light chain synchronously on the calling thread and dispatches the result.
        new EventWorker(CoroutineScopeProvider.Custom, event).processLight();
    }

    public final void onViewFocusedEvent(ModelFactory modelFactory, BoundsProvider boundsProvider, EventData eventData) {
        if (eventData == null) {
            LOG.log('w', "event notification with null parameters !");
            return;
        }
        LOG.log('d', "On Event for event %s", eventData.getEventName());
        UserEvent event = new UserEvent(modelFactory.getSessionId(), EventType.SetText);
        event.targetView = eventData.getTargetView();
        // FocusTime is copied only when it is stored as a Long; any other type leaves focusTime
        // unset.
        if (eventData.get("FocusTime") instanceof Long) {
            event.focusTime = (Long) eventData.get("FocusTime");
        }

        Object tree = eventData.get("flutterTreeMap");
        // The tree is keyed by the current window and tied to the target view's hash code; the
        // third part of the entry is null here.
        if (tree instanceof Map) {
            AppWindow appWindow = contextProvider.getCurrentWindow();
            event.getFlutterData().put(appWindow,
                    new BoundsProvider.FlutterTreeEntry(
                            eventData.getTargetView().hashCode(),
                            (Map) tree,
                            null
                    )
            );
        }

        Double x = (Double) eventData.get("x");
        Double y = (Double) eventData.get("y");
        Double w = (Double) eventData.get("w");
        Double h = (Double) eventData.get("h");
        // Bounds are created only when all four coordinates are present. For example, x=10, y=20,
        // w=100 with no h leaves bounds unset.
        if (x != null && y != null && w != null && h != null) {
            event.bounds = boundsProvider.createBounds(x, y, w, h);
        }
        processEvent(CoroutineScopeProvider.View, event, false);
    }

    public final void onDomBlobEvent(ModelFactory modelFactory, EventData eventData) {
        LOG.log('d', "On dom blob event");
        HybridElement dom = (HybridElement) eventData.get("dom");
        UserEvent event = new UserEvent(modelFactory.getSessionId(), dom);
        // Unlike most registry handlers, this one goes through sendEvent, so the window's thread
        // flag decides between the executor and inline processing.
        sendEvent(CoroutineScopeProvider.View, event);
    }

    public final void onDebugEvent(ModelFactory modelFactory, EventData eventData) {
        LOG.log('d', "On Debug event");
        final String message = (String) eventData.get("message");
        final String errorMessage = (String) eventData.get("errorMessage");
        // timestamp and id are unboxed from the map, so both entries must be present and of the
        // boxed types; prev and the messages may be null.
        final long timestamp = (long) eventData.get("timestamp");
        final int id = (int) eventData.get("id");
        final Collection prev = (Collection) eventData.get("prev");
        UserEvent event = new UserEvent(modelFactory.getSessionId(), id, message, timestamp, errorMessage, prev);
        processEvent(CoroutineScopeProvider.Debug, event, false);
    }

    public final void onPayLoadEvent(ModelFactory modelFactory, EventData eventData) {
        RequestResponseInfo requestResponseInfo = (RequestResponseInfo) eventData.get("rawhttp");
        LOG.log('d', "On PayLoad event, requestResponseInfo=%s", requestResponseInfo);
        // The raw capture is stored on the event before the worker is built. PayLoad scope makes
        // setTimestamp read the event's network info at construction time.
        UserEvent event = new UserEvent(modelFactory.getSessionId(), EventCategory.rawCapture);
        event.requestResponseInfo = requestResponseInfo;
        processEvent(CoroutineScopeProvider.PayLoad, event, false);
    }

    public final void onPageUnloadEvent(ModelFactory modelFactory, EventData eventData) {
        LOG.log('d', "On PageUnload event");
        Object metrics = eventData.get("PageUnloadMetrics");
        // The metrics entry is cast without a type check, while the fragments entry is used only
        // when it is a Map; otherwise it is null.
        PageUnloadMetrics pageUnloadMetrics = metrics != null ? (PageUnloadMetrics) metrics : null;
        Object metricsFragments = eventData.get("PageUnloadFragmentsMetrics");
        Map fragmentInstances = metricsFragments instanceof Map ? (Map) metricsFragments : null;
        UserEvent event = new UserEvent(modelFactory.getSessionId(), eventData.getData(), pageUnloadMetrics, fragmentInstances);
        processEvent(CoroutineScopeProvider.PageUnload, event, false);
    }

    public final void onActivityScheduled(Activity activity, long time) {
        // Runs on the executor after screenRenderDelay, with the time captured when the activity
        // was displayed.
        onActivityTriggered(activity, time);
    }

    public final void onAppBackgroundEvent(ModelFactory modelFactory, EventData eventData) {
        LOG.log('d', "On AppBackground event");
        UserEvent event = new UserEvent(modelFactory.getSessionId(), EventType.Background);
        processEvent(CoroutineScopeProvider.AppBackground, event, false);
    }

    public final UserEvent buildCrashEvent(EventData eventData, boolean isFatal) {
        UserEvent event = new UserEvent(modelFactory.getSessionId(), EventType.UnHandledException);
        Throwable exception = (Throwable) eventData.get("exception");
        Map threads = (Map) eventData.get("runningThreads");
        Thread crashedThread = (Thread) eventData.get("currentThread");
        // crashDuration and isFatalException are unboxed, so both must be present;
        // anrSequenceCount is optional and copied only when non-null.
        long crashDuration = (long) eventData.get("crashDuration");
        event.setCrashInfo(exception, crashedThread, threads, crashDuration, (boolean) eventData.get("isFatalException"));
        Integer anrSequenceCount = (Integer) eventData.get("anrSequenceCount");
        if (anrSequenceCount != null)
            event.anrSequenceCount = anrSequenceCount;
        // The crash event is processed synchronously through the layout chain, and the isFatal
        // argument alone decides whether the worker dispatches it.
        new EventWorker(CoroutineScopeProvider.Crash, event).process(handlers.getLayoutChain(), isFatal);
        return event;
    }

    public final boolean isActivityWindow() {
        // false when the current window is a popup, dialog or floating window
        WindowType currentWindowType = contextProvider.getWindowType();
        // Any other window type, including null, counts as an activity window.
        return (currentWindowType != WindowType.Popup && currentWindowType != WindowType.Dialog && currentWindowType != WindowType.FloatingWindow);
    }

    @Override
    public void onActivityTriggered(Activity activity, long time) {
        // A null activity returns before the tilt flag is read, so a pending tilt stays set for
        // the next activity.
        if (activity == null) {
            LOG.log('s', "Empty activity");
            return;
        }
        boolean isTilt = contextProvider.isTiltTriggered();
        LOG.log('d', "Is Triggering Activity from Tilt Event: "+isTilt);
        // The flag is cleared before the root view is checked, so a tilt is used up even when the
        // event is then dropped for lacking a root view.
        contextProvider.setTiltTriggered(false);
        Window window = activity.getWindow();
        View rootView = ViewUtils.getRootView(window);
        if (rootView != null) {
            dispatchActivity(rootView, activity, time, isTilt,
                    CoroutineScopeProvider.Activity);
        } else {
            LOG.log('e', "Failed extracting root view from activity %s, dropping activity event", activity);
        }
    }

    public final void dispatchActivity(View root, Activity activity, long time, boolean isTilt, CoroutineScopeProvider reason) {
        // The event records the activity's class, its root view and the given time, and it runs
        // the chosen scope's main chain on the calling thread with dispatch.
        UserEvent event = new UserEvent(modelFactory.getSessionId(), activity.getClass(), root, time);
        if (isTilt) {
            event.triggeredByTilt = true;
        }
        new EventWorker(reason, event).run();
    }

    public final void scheduleTask(AsyncExecutor.TaskType taskType, Runnable runnable, boolean repeatable, boolean delayed, long delay) {
        try {
            // Always in milliseconds; a rejected task is logged and dropped, and no retry or
            // fallback follows.
            asyncExecutor.schedule(runnable, taskType, repeatable, delayed, delay, false, TimeUnit.MILLISECONDS, 0L);
        } catch (TaskRejectedException e) {
            LOG.log('s', "Could not schedule task %s due to exception", e, new Object[]{taskType});
        }
    }
}
