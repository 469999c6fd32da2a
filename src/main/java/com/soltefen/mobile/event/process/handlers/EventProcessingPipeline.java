/*
 * Holds the heads of four event-processing chains and builds them. ChainBuilder links nodes
 * through setNext in the order they are appended and returns the first node as the head.
 * createPipeline fetches services from the ServiceLocator and decides which optional nodes exist
 * from the plugin and accessibility checks. It then builds the main, finder, layout and light
 * chains, reusing one ViewCollector, one ScopedWorker and one exclusion set across them.
 * createLightPipeline builds a smaller set of four chains from fewer services.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.ErrorReporter;
import com.soltefen.mobile.SessionManager;
import com.soltefen.mobile.async.AsyncService;
import com.soltefen.mobile.async.AsyncTaskQueue;
import com.soltefen.mobile.context.ServiceLocator;
import com.soltefen.mobile.context.WindowRegistry;
import com.soltefen.mobile.event.process.AccessibilityProcessor;
import com.soltefen.mobile.event.process.CustomEventsRegistry;
import com.soltefen.mobile.event.process.EventFilter;
import com.soltefen.mobile.event.process.handlers.finder.ViewFinderProcessor;
import com.soltefen.mobile.event.touch.InputStateRegistry;
import com.soltefen.mobile.external.accessibility.IAccessibilityAnalyzer;
import com.soltefen.mobile.lifecycle.LifecycleCallback;
import com.soltefen.mobile.service.ConfigurationStore;
import com.soltefen.mobile.service.configuration.CloudConfiguration;
import com.soltefen.mobile.utils.NonNull;
import com.soltefen.mobile.utils.cpu.CpuResourceMonitor;
import com.soltefen.mobile.view.TreeTraversalFactory;
import com.soltefen.mobile.view.tags.CustomViewTagger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/*
* Builds the handler chains that process events.
* */
public class EventProcessingPipeline implements ProcessorChains {

    public final ProcessorNode mainChain;
    public final ProcessorNode layoutChain;
    public final ProcessorNode lightChain;
    public final ProcessorNode finderChain;


    /**
     * The parameter order is main, finder, layout, light, which differs from the field order.
     * Callers must pass the chains in this order.
     */
    public EventProcessingPipeline(ProcessorNode mainChain, ProcessorNode finderChain, ProcessorNode layoutChain, ProcessorNode lightChain) {
        this.mainChain = mainChain;
        this.finderChain = finderChain;
        this.layoutChain = layoutChain;
        this.lightChain = lightChain;
    }


    @Override
    public ProcessorNode getLightChain() {
        return lightChain;
    }

    @Override
    public ProcessorNode getMainChain() {
        return mainChain;
    }

    @Override
    public ProcessorNode getLayoutChain() {
        return layoutChain;
    }

    @Override
    public ProcessorNode getFinderChain() {
        return finderChain;
    }

    /**
     * Tracks both head and tail, so each append links in constant time. Each append returns the
     * builder, so calls can be chained.
     */
    public static class ChainBuilder {

        public ProcessorNode head;
        public ProcessorNode tail;

        /**
         * The starting handler is marked as a chain head before anything is appended.
         */
        public ChainBuilder(EventHandler start) {
            reset(start);
            start.markAsChainHead();
        }

        public final void reset(ProcessorNode node) {
            head = node;
            tail = node;
        }

        public ProcessorNode getHead() {
            return head;
        }

        /**
         * On an empty builder the node becomes both head and tail. Otherwise setNext is called on
         * the current tail and the node becomes the new tail. The appended node's own next link is
         * never touched here.
         */
        public ChainBuilder append(@NonNull ProcessorNode node) {
            if (head == null) {
                reset(node);
                return this;
            }
            tail.setNext(node);
            tail = node;
            return this;
        }

        /**
         * Lets optional nodes be skipped: a null node leaves head and tail unchanged.
         */
        public ChainBuilder appendIfPresent(ProcessorNode node) {
            if (node != null) {
                return append(node);
            }
            return this;
        }
    }


    /**
     * Services are looked up by integer ids and cast to the expected types, so each id must
     * resolve to a matching implementation.
     */
    public static ProcessorChains createPipeline(ServiceLocator services,
                                                 CloudConfiguration cloudConfig,
                                                 CaptureContext context,
                                                 boolean enableComposeStrictPrecaution) {
        LifecycleCallback lifecycleCallback = (LifecycleCallback) services.getService(7);
        SessionManager sessionManager = (SessionManager) services.getService(21);
        ErrorReporter errorReporter = (ErrorReporter) services.getService(31);
        CpuResourceMonitor cpuResourceMonitor = new CpuResourceMonitor();
        WindowRegistry windowsMgr = (WindowRegistry) services.getService(2);
        CustomViewTagger customViewTagger = (CustomViewTagger) services.getService(16);
        EventFilter mobileEventsFilter = (EventFilter) services.getService(19);
        ConfigurationStore configStore = (ConfigurationStore) services.getService(3);
        NorvaTraStep pluginProvider = (NorvaTraStep) services.getService(29);
        BackgroundDetector bgDetector = (BackgroundDetector) services.getService(32);
        InputStateRegistry inputState = (InputStateRegistry) services.getService(33);
        AsyncService asyncService = (AsyncService) services.getService(9);
        CustomEventsRegistry customEventsRegistry = (CustomEventsRegistry) services.getService(35);
        IAccessibilityAnalyzer accessibilityAnalyzer = (IAccessibilityAnalyzer) services.getService(37);
        // One ViewCollector is shared by the snapshot, compose, collection and finalizer nodes of
        // the main chain and by the compose node of the finder chain.
        ViewCollector viewCollector =
                new ViewCollector(TreeTraversalFactory.getInstance().getDefaultTraversal(), lifecycleCallback, new HashMap<>(), errorReporter);

        // This one ScopedWorker instance is appended to all four chains, each time followed by a
        // new InteractionType.
        ScopedWorker analyticsStep = new ScopedWorker(services, cpuResourceMonitor.getCapacity());
        Set<String> exclusionSelectors =
                configStore.getValue("viewsToExclude", Collections.<String>emptySet());
        AtomicBoolean visibility = new AtomicBoolean();
        boolean pluginAvailable = pluginProvider.isOperational();
        // Compared by reference with the no-op analyzer, so any other analyzer instance turns the
        // accessibility processor on.
        boolean accessibilitySupported = accessibilityAnalyzer != IAccessibilityAnalyzer.NOOP_ACC_ANALYZER;
        // Null when the plugin is not operational. appendIfPresent then leaves it out of the main
        // chain, as it does with a null accProcessor.
        ExternalPluginViewFinderProcessor externalPluginFinderProcessor =
                pluginAvailable ?
                        new ExternalPluginViewFinderProcessor(services, TreeTraversalFactory.getInstance().getViewTraversal()) :
                        null;
        AccessibilityProcessor accProcessor = accessibilitySupported ?
                new AccessibilityProcessor(asyncService, services ): null;

        // Arguments follow the constructor order: the first chain is main, the second finder, the
        // third layout and the fourth light. Only the light chain holds a CustomEventProcessor.
        // Every chain starts with its own ResolveLoginContinuation and ends with the shared
        // analyticsStep followed by a fresh InteractionType.
        return new EventProcessingPipeline(
          new ChainBuilder(
                new ResolveLoginContinuation(services))
              .appendIfPresent(externalPluginFinderProcessor)
                  .append(
                          new SnapshotProcessor(context, cloudConfig, services, viewCollector,
                                  new AsyncTaskQueue()))
                  .appendIfPresent(
                      new EventBus(configStore, bgDetector, asyncService,
                              TreeTraversalFactory.getInstance().getViewTraversal()))
                .appendIfPresent(
                  new LoginSnackbarContinuation(windowsMgr, bgDetector, asyncService, inputState))
                .appendIfPresent(accProcessor)
                .append(
                  new ViewFinderProcessor(services, sessionManager, TreeTraversalFactory.getInstance().getViewTraversal(),
                                  customViewTagger,
                                  customEventsRegistry, exclusionSelectors))
                .append(new PluginAwareProcessor(services, pluginAvailable))
                .append(new ComposeViewProcessor(services, TreeTraversalFactory.getInstance().getAlternateTraversal(),
                        TreeTraversalFactory.getInstance().getDefaultTraversal(), viewCollector,
                                enableComposeStrictPrecaution, pluginAvailable))
                .append(new SampleType(services, TreeTraversalFactory.getInstance().getDefaultTraversal()))
                .append(new CoroutineScopeProvider(services, windowsMgr))
                .append(new ViewCollectionProcessor(viewCollector, TreeTraversalFactory.getInstance().getDefaultTraversal(), services))
                .append(new ViewCollectionFinalizer(viewCollector, TreeTraversalFactory.getInstance().getDefaultTraversal(), services))
                .append(new ContextProcessor(services))
                .append(new VisibilityProcessor(visibility))
                .append(new DefaultProcessor())
                .append(new ItemConfig())
                .append(new EventFilterProcessor(mobileEventsFilter))
                .append(analyticsStep)
                .append(new InteractionType(services))
                .getHead()
          , new ChainBuilder(new ResolveLoginContinuation(services))
              .append(new ViewFinderProcessor(services, sessionManager, TreeTraversalFactory.getInstance().getViewTraversal(),
                      customViewTagger,
                  customEventsRegistry, exclusionSelectors))
              .append(new ComposeViewProcessor(services, TreeTraversalFactory.getInstance().getAlternateTraversal(),
                              TreeTraversalFactory.getInstance().getDefaultTraversal(), viewCollector,
                              enableComposeStrictPrecaution, pluginAvailable))
              .append(new RecommendationsViewModel())
              .append(analyticsStep)
              .append(new InteractionType(services))
              .getHead()
          , new ChainBuilder(
                new ResolveLoginContinuation(services))
                .append(new Subscription(services))
              .append(new EventFilterProcessor(mobileEventsFilter))
              .append(analyticsStep)
              .append(new InteractionType(services))
              .getHead()
          , new ChainBuilder(
                new ResolveLoginContinuation(services))
              .append(new EventFilterProcessor(mobileEventsFilter))
              .append(new CustomEventProcessor(services, errorReporter))
              .append(analyticsStep)
              .append(new InteractionType(services))
              .getHead()
        );

    }

    /**
     * The worker created first is used only by the custom-event chain, which becomes the light
     * chain. Main is VisibilityProcessor followed by the other worker, and layout is Subscription
     * followed by that same worker.
     */
    public static ProcessorChains createLightPipeline(ServiceLocator services) {
        AtomicBoolean visibility = new AtomicBoolean();
        CpuResourceMonitor cpuResourceMonitor = new CpuResourceMonitor();
        ScopedWorker analyticsStep = new ScopedWorker(services, cpuResourceMonitor.getCapacity());
        ErrorReporter errorReporter = (ErrorReporter) services.getService(31);

        ProcessorNode customEventChain = new ChainBuilder(
                        new ResolveLoginContinuation(services))
                        .append(new CustomEventProcessor(services, errorReporter))
                        .append(analyticsStep)
                        .append(new InteractionType(services))
                        .getHead();
        // shared by the layout and main chains
        ScopedWorker sharedAnalyticsStep = new ScopedWorker(services, cpuResourceMonitor.getCapacity());
        ProcessorNode layoutChain = new ChainBuilder(new Subscription(services))
                .append(sharedAnalyticsStep)
                .getHead();
        ProcessorNode mainChain = new ChainBuilder(new VisibilityProcessor(visibility))
                .append(sharedAnalyticsStep)
                .getHead();

        // Arguments are positional, so the lone JsonModelConverter becomes the whole finder chain.
        return new EventProcessingPipeline(
                mainChain
                , new JsonModelConverter()
                , layoutChain
                , customEventChain
        );

    }
}
