/*
 * For most event types, walks the view tree of every visible tracked window and uses the plugin
 * provider's view finder to pick out plugin container views. Each container found is either
 * registered on its window or, when the view finder is not operational and strict precaution is
 * configured, marked sensitive instead. onConfigChanged reads the externalPluginSettings block to
 * set the finder's node-chain mode, the provider's view limit and the strict flag that handleEvent
 * reads later.
 */
package com.soltefen.mobile.event.process.handlers;

import android.view.View;

import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.context.ServiceLocator;
import com.soltefen.mobile.context.WindowRegistry;
import com.soltefen.mobile.context.window.TrackedWindow;
import com.soltefen.mobile.event.process.EventTypes;
import com.soltefen.mobile.event.process.ProcessedEvent;
import com.soltefen.mobile.event.process.ProcessingContext;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.configuration.Configuration2;
import com.soltefen.mobile.service.configuration.ConfigurationListener;
import com.soltefen.mobile.view.TreeTraversal;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ExternalPluginViewFinderProcessor extends EventHandler implements ConfigurationListener {
    public static final String EXTERNAL_PLUGIN_SETTINGS = "externalPluginSettings";
    public static final String USE_CHAIN_EXTRACTOR = "useChainExtractor";
    public static final String PLUGIN_VIEW_LIMIT_ON_SNAPSHOT = "pluginViewLimitOnSnapshot";
    public static final String STRICT_COMPOSE_PRECAUTION = "strictComposePrecaution";

    public static final Logger LOG = LogFactory.getLogger(ExternalPluginViewFinderProcessor.class);
    public final NorvaTraStep pluginProvider;
    public final WindowRegistry windowManager;
    /**
     * Filled once by registerSkippedEventTypes in the constructor and only read after that.
     */
    public final Set<EventTypes.Type> skippedEventTypes;
    public final TreeTraversal<View> viewTraversal;

    /**
     * False until a configuration sets it. handleEvent reads it for each event.
     */
    public boolean strictComposePrecaution;

    public ExternalPluginViewFinderProcessor(ServiceLocator services, TreeTraversal<View> traversal) {
        super(services);
        viewTraversal = traversal;
        pluginProvider = (NorvaTraStep) services.getService(29);
        windowManager = (WindowRegistry) services.getService(2);
        skippedEventTypes = new HashSet<>();

        registerSkippedEventTypes();
    }

    @Override
    public ProcessResult handleEvent(EventTypes.Type eventType, ProcessedEvent event, ProcessingContext context) {
        // Every path returns Processed. The two failure checks also log the problem and attach a
        // Handler Error to the event, while skipped types return without any message.
        if (!pluginProvider.isOperational()) {
            reportError(event, "Error, ExternalPluginViewFinderProcessor initialized while isAvailable returns false, Processes skipped!");
            return ProcessResult.Processed;
        }

        if (event.isFlutter()) {
            reportError(event, "ExternalPluginViewFinderProcessor initialized while isFlutter returns true, Processes skipped!");
            return ProcessResult.Processed;
        }

        if (skippedEventTypes.contains(eventType)) {
            return ProcessResult.Processed;
        }

        // when the view finder is not operational and strict precaution is on, plugin containers are marked sensitive
        final boolean shouldRedactWindowOnly = !pluginProvider.viewFinder.isOperational() && strictComposePrecaution;

        // Windows are visited in the registry's iteration order, and windows that are not visible
        // are not traversed.
        for (final TrackedWindow window : (ArrayDeque<TrackedWindow>) (ArrayDeque) windowManager.getWindows()) {
            if (window.isVisible()) {
                final View windowRoot = window.getRootView();
                // visit all children views recursively
                viewTraversal.traverse(windowRoot, new TreeTraversal.Visitor<View>() {
                    @Override
                    public TreeTraversal.TraversalVisitorResult visit(View current, int depth) {
                        // skip views that are not visible
                        if (!current.isShown()) {
                            return TreeTraversal.TraversalVisitorResult.Continue;
                        }
                        if (pluginProviderOf(ExternalPluginViewFinderProcessor.this).viewFinder.isPluginContainerView(current)) {
                            // shouldRedactWindowOnly is computed once per event before the
                            // traversal. In redact mode the container is only marked sensitive and
                            // is never added to the window.
                            if (shouldRedactWindowOnly) {
                                Glassbox.setViewAsSensitive(current);
                                return TreeTraversal.TraversalVisitorResult.Continue;
                            } else {
                                window.addPluginContainerView(current);
                            }
                        }
                        return TreeTraversal.TraversalVisitorResult.Continue;
                    }
                });
            }
        }
        return ProcessResult.Processed;
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return Configuration2.GENERAL_CONFIG_TYPES;
    }

    /**
     * Events of these six types return from handleEvent before any window is traversed.
     */
    public final void registerSkippedEventTypes() {
        skippedEventTypes.add(EventTypes.Type.Crash);
        skippedEventTypes.add(EventTypes.Type.Debug);
        skippedEventTypes.add(EventTypes.Type.PayLoad);
        skippedEventTypes.add(EventTypes.Type.Custom);
        skippedEventTypes.add(EventTypes.Type.PageUnload);
        skippedEventTypes.add(EventTypes.Type.AppBackground);
    }

    /**
     * Logs at error level and also records the message on the event under Handler Error, so the
     * problem travels with the event.
     */
    public final void reportError(final ProcessedEvent event, final String message) {
        LOG.log('e', message);
        event.addError("Handler Error", message);
    }

    public static NorvaTraStep pluginProviderOf(ExternalPluginViewFinderProcessor processor) {
        return processor.pluginProvider;
    }

    @Override
    public void onConfigChanged(Configuration2 config) {
        // Returns before any setting is read, so the view finder and the limit stay unconfigured
        // while the plugin is not operational.
        if (!pluginProvider.isOperational()) {
            LOG.log('e',"onConfig called when ExternalPluginViewFinderProcessor initialized, but isPluginAvailable " +
                    "returned false.");
            return;
        }
        Configuration2 externalPluginSettingsConfig = config.getConfig(EXTERNAL_PLUGIN_SETTINGS);
        // A missing settings block keeps every previous value, strictComposePrecaution included.
        if (externalPluginSettingsConfig == null) {
            return;
        }

        boolean shouldUseChainExtractor = externalPluginSettingsConfig
                .getValue(USE_CHAIN_EXTRACTOR, Boolean.TRUE);
        pluginProvider.viewFinder.shouldUseNodeChain(shouldUseChainExtractor);

        // Defaults to 4. Only positive values are applied, so a configured 0 or -1 keeps the
        // provider's previous limit.
        int pluginViewLimit = externalPluginSettingsConfig.getValue(PLUGIN_VIEW_LIMIT_ON_SNAPSHOT, 4);
        if (pluginViewLimit > 0) pluginProvider.viewLimit = pluginViewLimit;

        // Unlike the limit, this flag is reset to false whenever the settings block lacks the key.
        strictComposePrecaution = externalPluginSettingsConfig
                .getValue(STRICT_COMPOSE_PRECAUTION, Boolean.FALSE);
    }
}
