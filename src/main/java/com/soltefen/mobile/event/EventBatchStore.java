/*
 * Turns raw capture events into stored records and moves them through an EventDao in batches.
 * buildEvent encrypts marked view and web text first, then resolves the category and attaches any
 * pending configuration once. It then builds a JSON-backed EventRecord, and enqueueEvent runs a
 * lifecycle task over the list that record is added to. applyConfiguration refreshes snapshot,
 * monitor, reporting and DAO state from each new configuration. persistEvents, loadEventsPage and
 * syncBatch share hasPersistedEvents and batchIds to track what is waiting on disk, and
 * DispatchConsumer and FilterPredicate route stream callbacks back into encryptViewText.
 */
package com.soltefen.mobile.event;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.soltefen.mobile.dal.BatchStore;
import com.soltefen.mobile.dal.DatabaseCrawlTask;
import com.soltefen.mobile.dal.EventDao;
import com.soltefen.mobile.dal.EventDaoFactory;
import com.soltefen.mobile.dal.Transformation;
import com.soltefen.mobile.event.process.ProcessedEvent;
import com.soltefen.mobile.event.process.EventProcessor;
import com.soltefen.mobile.event.process.EventQueue;
import com.soltefen.mobile.event.process.EventRecord;
import com.soltefen.mobile.event.process.RawEvent;
import com.soltefen.mobile.event.process.ViewElementInfo;
import com.soltefen.mobile.context.ContextFactory;
import com.soltefen.mobile.context.ServiceLocator;
import com.soltefen.mobile.lifecycle.EventBus;
import com.soltefen.mobile.lifecycle.LifecycleFeature;
import com.soltefen.mobile.lifecycle.LifecycleManager;
import com.soltefen.mobile.lifecycle.LifecycleRegistry;
import com.soltefen.mobile.lifecycle.LifecycleTask;
import com.soltefen.mobile.model.JsonModel;
import com.soltefen.mobile.model.factory.ModelFactory;
import com.soltefen.mobile.model.json.JsonBuilder;
import com.soltefen.mobile.service.configuration.BatchConfiguration;
import com.soltefen.mobile.service.configuration.Configuration2;
import com.soltefen.mobile.service.configuration.ConfigurationHolder;
import com.soltefen.mobile.service.configuration.ConfigurationRegistry;
import com.soltefen.mobile.service.configuration.Configurations;
import com.soltefen.mobile.service.BatchTransformer;
import com.soltefen.mobile.service.ServiceBundle;
import com.soltefen.mobile.service.CommunicationService;
import com.soltefen.mobile.async.BatchDispatcher;
import com.soltefen.mobile.async.TaskExecutor;
import com.soltefen.mobile.monitoring.MonitoringRegistry;
import com.soltefen.mobile.exceptions.AsyncTaskException;
import com.soltefen.mobile.exceptions.JsonWrapperException;
import com.soltefen.mobile.utils.CollectionUtils;
import com.soltefen.mobile.utils.VisibleForTesting;
import com.soltefen.mobile.utils.OrientationUtils;

import sql.ModelStringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONException;

public final class EventBatchStore extends SampleType<ProcessedEvent> implements BatchStore<ProcessedEvent>, EventBus.Listener {

    /**
     * Describes the wrapping of an encrypted value; encryptText produces the same shape with
     * concat rather than by formatting this constant.
     */
    public static final String encryptedTextFormat = "__ENC_%s_";
    /**
     * Returned by syncBatch for an empty batch; its list is the immutable empty list, so callers
     * must not add to it.
     */
    public static final Pair<String,List<Integer>> noOpBatchResult = Pair.create("NOOP", Collections.<Integer>emptyList());
    public final LifecycleManager lifecycleManager;
    public final Context appContext;
    public final BatchTransformer batchTransformer;
    public EventDao eventDao;
    /**
     * Names of monitors switched off by the latest configuration, rebuilt on each
     * applyConfiguration and handed to JsonBuilder.build for every event.
     */
    public final Collection<String> disabledMonitors = new HashSet<>();
    /**
     * Ids written by the last syncBatch; the same list instance goes out inside the returned Pair,
     * so clearing it here also empties any Pair handed out earlier.
     */
    public final List<Integer> batchIds = new ArrayList<>();
    /**
     * Raw categories whose events do not take the pending configuration: debug and rawCapture
     * never do, and userEvent skips it only for PageUnload events.
     */
    public final Set<EventCategory> alwaysRecordedCategories = new HashSet<>(
            Arrays.asList(EventCategory.debug, EventCategory.rawCapture, EventCategory.userEvent));
    public String deviceKey;
    public boolean batchReportingEnabled = false;
    public String sessionId = null;
    public String clientInfo;
    public final BatchConfiguration batchConfiguration;
    /**
     * Values from the last configuration, held until buildConfigurationAttributes attaches them to
     * one eligible event and sets this back to null.
     */
    public Map<String, Object> pendingConfiguration;
    public final ServiceLocator contextProvider;
    /**
     * Source of pendingConfiguration, reported as remote for 0 and local for 1; -1 means nothing
     * is pending.
     */
    public int configurationSource = -1;
    /**
     * Stays true while the DAO may still hold events written by persistEvents; paged loads return
     * an empty list while it is false.
     */
    @VisibleForTesting
    public boolean hasPersistedEvents;

    /**
     * This constructor does not set eventDao; applyConfiguration creates one, so persisting,
     * loading or syncing before that has no DAO.
     */
    public EventBatchStore(Context context,
                            ContextFactory extendedContextFactory,
                            EventQueue<ProcessedEvent> eventQueue,
                            ConfigurationRegistry configurationRegistry,
                            EventProcessor eventProcessor,
                            LifecycleManager lifecycleManager,
                            TaskExecutor taskExecutor,
                            CommunicationService.CommunicationFactory communicationFactory,
                            BatchConfiguration batchConfiguration,
                            MonitoringRegistry monitoringRegistry,
                            LifecycleRegistry rp,
                            ServiceBundle serviceBundle,
                            ServiceLocator contextProvider,
                            BatchTransformer transformer) {
        super(extendedContextFactory, eventQueue, configurationRegistry, eventProcessor, serviceBundle, taskExecutor,
                communicationFactory, monitoringRegistry, rp);
        this.lifecycleManager = lifecycleManager;
        this.appContext = context;
        this.batchConfiguration = batchConfiguration;
        this.contextProvider = contextProvider;
        batchTransformer = transformer;
    }

    /**
     * Test constructor that also injects the batch callback, the DAO and the reporting flag
     * directly instead of waiting for applyConfiguration.
     */
    @VisibleForTesting
    public EventBatchStore(Context context,
                    ContextFactory extendedContextFactory,
                    EventQueue<ProcessedEvent> eventQueue,
                    ConfigurationRegistry configurationRegistry,
                    EventProcessor eventProcessor,
                    BatchDispatcher.BatchCallback batchCallback,
                    LifecycleManager lifecycleManager,
                    TaskExecutor taskExecutor,
                    ServiceBundle serviceBundle,
                    CommunicationService.CommunicationFactory communicationFactory,
                    EventDao eventDao,
                    BatchConfiguration batchConfiguration,
                    MonitoringRegistry monitoringRegistry, LifecycleRegistry rp, ServiceLocator c, boolean batchReportingEnabled, BatchTransformer batchTransformer) {
        this(context, extendedContextFactory, eventQueue, configurationRegistry, eventProcessor, lifecycleManager, taskExecutor,
                communicationFactory, batchConfiguration, monitoringRegistry, rp, serviceBundle, c, batchTransformer);
        this.batchCallback = batchCallback;
        this.eventDao = eventDao;
        this.batchReportingEnabled = batchReportingEnabled;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void applyConfiguration(Configuration2 configuration2) {
        // The superclass applies its part first, and only then is this class's state rebuilt from
        // the same configuration.
        super.applyConfiguration(configuration2);
        // Shallow copy held for the next event that buildConfigurationAttributes accepts, together
        // with the source recorded on the next line.
        pendingConfiguration = new HashMap<>(configuration2.getValues());
        configurationSource = configuration2.getSource();
        // Turning snapshots off also strips snapshot and raster data from events already queued,
        // not only from future ones.
        if (!configuration2.getBoolean("takeSnapshot", true)) { //snapshots are disabled
            disableSnapshots();
            EventRecord.reset();
            for (ProcessedEvent event : eventQueue) {
                event.clearSnapshot();
                event.clearRasters();
            }
        }

        // Cleared first so that a monitor re-enabled by a newer configuration is reported again;
        // cpu is the only monitor this code can disable.
        disabledMonitors.clear();
        if (!configuration2.getBoolean("monitorMetrics.cpu", true)) {
            disabledMonitors.add("cpu");
        }


        if (diskPersistenceAllowed) {
            //backup database if permit disk
            try {
                logger.log('i', "disk backup is permitted. preceding with database crawling task.");
                // Submitted without waiting for completion; a failed submission is only logged and
                // the rest of the configuration still applies.
                taskExecutor.submit(new DatabaseCrawlTask(this, appContext), TaskExecutor.TaskType.Custom, false, 0L);
            } catch (AsyncTaskException e) {
                logger.log('e', "failed performing database crawling task", e, new Object[0]);
            }
        }
        batchReportingEnabled = batchConfiguration.isEnabled(LifecycleFeature.batchReporting);
        Configuration2 currentConfiguration = Configurations.current();
        // The new DAO is built from the global current configuration rather than from
        // configuration2, and it replaces any earlier DAO on every call.
        eventDao = new EventDaoFactory(appContext, ConfigurationHolder.forConfiguration(currentConfiguration), currentConfiguration).create();
    }

    @Override
    public void enqueueEvent(List<ProcessedEvent> processedEvents, RawEvent event, boolean overrideDestructiveConfig) {
        // The caller's list is changed in place, and the lifecycle task then runs synchronously on
        // the calling thread over the whole list.
        processedEvents.add(buildEvent(event));
        ((LifecycleTask)lifecycleManager.createTask(processedEvents, overrideDestructiveConfig)).run();
    }

    @Override
    public boolean addChunk(Iterable<ProcessedEvent> chunk) {
        boolean isEventQueueAppended = eventQueue.addAll(chunk);
        if (!isEventQueueAppended) {
            // Logging the size casts chunk to Collection, so a chunk must be a Collection for the
            // failure path to work.
            logger.log('e', "Failed adding chunk of %d events into the event queue", ((Collection<ProcessedEvent>)chunk).size());
        }
        return isEventQueueAppended;
    }

    /**
     * clickMap events are reported as userEvent, and custom events of custom type 2 become survey;
     * for example, custom with type 1 stays custom.
     */
    public static EventCategory resolveCategory(RawEvent event) {
        EventCategory category = event.getCategory();
        if (category == EventCategory.clickMap) {
            return EventCategory.userEvent;
        }

        if (category == EventCategory.custom && event.getCustomType() == 2) {
            return EventCategory.survey;
        }
        return category;
    }

    @Override
    public int persistEvents(Collection<ProcessedEvent> events) {
        int persistedEventCount = eventDao.persist(events);
        logger.log('d', "%d events were persisted", persistedEventCount);
        // Set once any call stores events. A call that stores nothing leaves it as it was, so
        // earlier stored events can still be loaded.
        hasPersistedEvents |= persistedEventCount > 0;
        return persistedEventCount;
    }

    @Override
    public Collection<ProcessedEvent> loadEvents(String sessionId, int limit) {
        return loadEventsPage(sessionId, limit, limit != Integer.MAX_VALUE);
    }

    /**
     * Loading is destructive: the events loaded are deleted through the DAO before they are
     * returned.
     */
    public final Collection<ProcessedEvent> loadEventsPage(String sessionId, int limit, boolean keepOffset) {
        if (keepOffset && !hasPersistedEvents) {
            return Collections.emptyList();
        }
        Collection<ProcessedEvent> processedEvents = eventDao.load(sessionId, limit);
        if (!CollectionUtils.isEmpty(processedEvents)) {
            eventDao.delete(processedEvents);
        }
        if (keepOffset) {
            // Only a full page keeps the flag set. With limit 50, a page of 50 keeps it true,
            // while 30 or none clears it until persistEvents stores more. The cast expects the DAO
            // to return an ArrayList.
            hasPersistedEvents = !CollectionUtils.isEmpty(processedEvents) && ((ArrayList<ProcessedEvent>) processedEvents).size() == limit;
        }
        return processedEvents;
    }

    @Override
    public Pair<String, List<Integer>> syncBatch(List<ProcessedEvent> transformedBatch) {
        // Cleared before the empty check, so even an empty batch drops the ids from the previous
        // sync.
        batchIds.clear();
        if (transformedBatch.isEmpty()) {
            return noOpBatchResult;
        }
        // writeBatch receives batchIds to fill with the ids it writes. The session id then comes
        // from the first event alone, so one batch is expected to hold one session.
        eventDao.writeBatch(transformedBatch, batchIds);
        sessionId = sessionIdOf(transformedBatch);
        if (sessionId == null) {
            // Reached only when the first event lacks a session id, because the empty case
            // returned earlier; by then the batch has already been written.
            throw new IllegalStateException("Unexpected state batch with no session id");
        }
        logger.log('d', "Synced batch for session %s of ids %s to db", sessionId, batchIds);
        return Pair.create(sessionId, batchIds);
    }

    public final String sessionIdOf(List<ProcessedEvent> batch) {
        return !batch.isEmpty() ? batch.get(0).getSessionId() : null;
    }

    @Override
    public void clearBatchIds() {
        batchIds.clear();
    }

    @Override
    public void loadContextInfo(ServiceLocator serviceLocator) {
        // Both lookups are cast by the caller, to ModelFactory and to an Android Context. The
        // cached device key and client info are then used by every later buildEvent.
        ModelFactory modelFactory = (ModelFactory) serviceLocator.getService(22);
        deviceKey = modelFactory.getDeviceKey();
        clientInfo = modelFactory.getClientInfo((Context) serviceLocator.getService(6));
    }

    @Override
    public ProcessedEvent buildEvent(RawEvent event) {
        // Encryption must run first because it rewrites view element text and web content, which
        // the builder then copies into the record.
        encryptSensitiveFields(event);
        EventCategory category = resolveCategory(event);
        // This call consumes the pending configuration, so only the first eligible event after a
        // configuration change carries it.
        Map<String, Object> configurationAttributes = buildConfigurationAttributes(event);
        Map<String, Object> orientationAttributes = buildOrientationAttributes(event);
        JsonBuilder.Builder initialBuilder = JsonBuilder.newBuilder();
        initialBuilder.clientInfo = clientInfo;
        initialBuilder.timestamp = event.getTimestamp();
        initialBuilder.state = stateProvider.getCurrentState();
        JsonBuilder.Builder eventBuilder = initialBuilder
                .withViewName(event.getViewName())
                .withCategory(category)
                .withEventId(event.getEventId())
                .withContent(event.getContent())
                .withTarget(event.getTarget())
                .withSessionId(event.getSessionId())
                .withViewElements(event.getViewElements(), event.getCaptureMode())
                .withScreenId(event.getScreenId())
                .withWebPage(event.getWebPage())
                .withPendingRasterElements(event.getPendingRasterElements(), event.getCaptureMode())
                .withGesture(event.getGesture())
                .withElements(CollectionUtils.copyOf(event.getScreenInfo().elements))
                .withSensitive(event.getViewState().isSensitive() || event.isSensitive())
                .withElapsedTime(event.getElapsedTime())
                .withAttributes(configurationAttributes)
                .withTags(event.getTags());
        JsonBuilder jsonBuilder = eventBuilder.build(orientationAttributes, disabledMonitors);
        return new EventRecord(event.getEventName(), category, event.getTime(), jsonBuilder, event.getViewId(), event.getEventId(), event.getPriority());
    }

    public final Map<String, Object> buildOrientationAttributes(RawEvent event) {
        Map<String, Object> orientationAttributes = new HashMap<>();
        // Every event gets an orientation; pageId -1 is added only for events that have a web
        // page.
        orientationAttributes.put("orientation", OrientationUtils.getOrientationName(event.getOrientation()));
        if (event.getWebPage() != null) {
            orientationAttributes.put("pageId", -1);
        }
        return orientationAttributes;
    }

    public final Map<String, Object> buildConfigurationAttributes(RawEvent event) {
        Map<String, Object> attribs = new HashMap<>();
        if (pendingConfiguration != null && !pendingConfiguration.isEmpty()) {
            // Uses the raw category, not the resolved one. A debug event leaves the configuration
            // pending for the next event, while a userEvent Tap takes it and resets the source to
            // -1.
            boolean forciblyApplied = alwaysRecordedCategories.contains(event.getCategory()) &&
                    (event.getCategory() != EventCategory.userEvent || event.getType().equals(EventType.PageUnload));
            if (!forciblyApplied) {
                attribs.put("configuration", pendingConfiguration);
                // Read before configurationSource is reset two lines below; otherwise the type
                // would always come out null.
                attribs.put("configurationType", getConfigurationType());
                pendingConfiguration = null;
                configurationSource = -1;
            }
        }
        if (event.getAdditionalEventInfo() != null && !event.getAdditionalEventInfo().isEmpty()) {
            // Merged last, so additional event info overwrites configuration or configurationType
            // if its keys collide.
            attribs.putAll(event.getAdditionalEventInfo());
        }
        return attribs;
    }

    public final String getConfigurationType() {
        switch (configurationSource) {
            case 0:
                return "remote";
            case 1:
                return "local";
            default:
                return null;
        }
    }

    /**
     * Requires API 24 for streams. View elements are encrypted in place, and the holder's config
     * id is recorded on the event whenever any elements are sent for encryption, even if some
     * element's text stays unencrypted.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public final void encryptSensitiveFields(RawEvent event) {
        ConfigurationHolder configurationHolder = (ConfigurationHolder) contextProvider.getService(20);
        Pair<String, Map<String, Transformation>> mobileConfig = configurationHolder
                .getTransformations();
        Collection<ViewElementInfo> viewElements = event.getViewElements();
        // When the event has no view elements, FilterPredicate 0 keeps only those pending raster
        // elements that request encryption.
        if (CollectionUtils.isEmpty(viewElements) && !CollectionUtils.isEmpty(event.getPendingRasterElements())) {
            //perform text encryption on pending rasters as well
            viewElements = (Collection<ViewElementInfo>) event.getPendingRasterElements().stream().filter(new FilterPredicate(0)).collect(Collectors.toList());
        }
        if (!CollectionUtils.isEmpty(viewElements)) {
            // DispatchConsumer with selector 0 calls encryptViewText for each element, with this
            // holder and the transformation map.
            viewElements.stream().forEach(new DispatchConsumer(this, configurationHolder, mobileConfig, 0));
            event.setEncryptionConfigId(mobileConfig.first);
        }
        if (event.getWebViewInfo() != null && event.getWebViewInfo().isEncryptionEnabled() && event.getContent() instanceof JsonModel) {
            JsonModel webContent = (JsonModel) event.getContent();
            // If no transformation matches the web view's name, encryptText yields null for
            // description, text and value alike.
            Transformation randomizer = mobileConfig.second.get(event.getWebViewInfo().getTransformationName());
            try {
                JsonModel encryptedWebContent = JsonModel.newBuilder(webContent)
                        .put("description", encryptText(configurationHolder, webContent.getDescription(), randomizer))
                        .withText(encryptText(configurationHolder, webContent.getText(), randomizer))
                        .withValue(encryptText(configurationHolder, webContent.getValue(), randomizer))
                        .build();
                event.setContent(encryptedWebContent);
                event.setEncryptionConfigId(mobileConfig.first);
            } catch (JSONException e) {
                // The exception is rethrown unchecked, so it escapes through buildEvent and
                // enqueueEvent to their callers.
                throw new JsonWrapperException(e);
            }
        }

    }

    public final void encryptViewText(ConfigurationHolder configurationHolder,
                                 Pair<String, Map<String, Transformation>> configEntry, ViewElementInfo viewElmInfo) {
        // An element left out of encryption, or one whose text encrypts to null, gets no encrypted
        // text set.
        if (!viewElmInfo.isPerformEncryption()) {
            return;
        }
        String encryptedText = encryptText(configurationHolder, viewElmInfo.getText(),
                configEntry.second.get(viewElmInfo.getTransformation()));
        if (encryptedText == null) {
            return;
        }
        viewElmInfo.setEncryptedText(encryptedText);
    }

    public final String encryptText(ConfigurationHolder configurationHolder, String text, Transformation transformation) {
        // Returns null for empty text, a missing transformation or a null result from the holder.
        // Otherwise the bytes are Base64-encoded without line breaks and wrapped; for example,
        // three bytes that encode to QUJD give __ENC_QUJD_.
        if (TextUtils.isEmpty(text) || transformation == null) {
            return null;
        }
        byte[] encryptedBytes = configurationHolder.encrypt(text, transformation);
        if (encryptedBytes == null) {
            return null;
        }
        String encryptedText = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        if (encryptedText == null) {
            return null;
        }
        return ModelStringUtils.concat("__ENC_", encryptedText, "_");
    }

    @Override
    public Collection<ProcessedEvent> transformBatch(List<ProcessedEvent> batch) {
        return batchTransformer.apply(batch);
    }

    @Override
    public void handleCrawlingFailure() {
        // Only logs; no retry or state change follows a failed crawl.
        logger.log('w', "onCrawlingFailure");
    }

    @Override
    public String getDeviceKey() {
        return deviceKey;
    }

    @Override
    public boolean isBatchReportingEnabled() {
        return batchReportingEnabled;
    }

    @Override
    public Pair<String, List<Integer>> getPendingBatch() throws IllegalStateException {
        // Ids from the last syncBatch take priority over the superclass's pending batch. The Pair
        // shares batchIds, so a later clearBatchIds empties it.
        if (!batchIds.isEmpty()) {
            return Pair.create(sessionId, batchIds);
        }
        return super.getPendingBatch();
    }

    @Override
    public boolean isBatchReporting() {
        return batchReportingEnabled;
    }
}
