/*
 * Passes each chain getter straight through to the wrapped ProcessorChains, and acts as one
 * configuration listener for all four chains: when a configuration arrives it walks every chain
 * node by node and hands the configuration to each node that is itself a ConfigurationListener and
 * lists the configuration's type.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.service.configuration.Configuration2;
import com.soltefen.mobile.service.configuration.ConfigurationListener;

import java.util.Collection;

/*
* Forwards a configuration to every handler of the wrapped chains
* that listens for the configuration's type.
* */
public class ConfigurableProcessorChain implements ConfigurationListener, ProcessorChains {

    public final ProcessorChains chains;

    public ConfigurableProcessorChain(ProcessorChains chains) {
        this.chains = chains;
    }

    /**
     * Chains are visited in the order main, layout, finder, light. A node reachable from more than
     * one chain is notified once for each chain that reaches it.
     */
    @Override
    public void onConfigChanged(Configuration2 config) {
        // invoke configuration handlers on all chains
        applyConfig(chains.getMainChain(), config);
        applyConfig(chains.getLayoutChain(), config);
        applyConfig(chains.getFinderChain(), config);
        applyConfig(chains.getLightChain(), config);
    }

    @Override
    public ProcessorNode getLightChain() {
        return chains.getLightChain();
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return Configuration2.GENERAL_CONFIG_TYPES;
    }

    @Override
    public ProcessorNode getMainChain() {
        return chains.getMainChain();
    }

    @Override
    public ProcessorNode getLayoutChain() {
        return chains.getLayoutChain();
    }

    /**
     * Follows getNext links until null, so a null head does nothing. A node is skipped, and the
     * walk goes on, when its own getEventTypes does not contain config.getConfigType().
     */
    public final void applyConfig(ProcessorNode chain, Configuration2 config){
        while(chain != null) {
            if (chain instanceof ConfigurationListener) {
                ConfigurationListener listener = (ConfigurationListener) chain;
                Collection<Integer> eventTypes = listener.getEventTypes();
                if (eventTypes.contains(config.getConfigType())) {
                    listener.onConfigChanged(config);
                }
            }
            chain = chain.getNext();
        }
    }

    @Override
    public ProcessorNode getFinderChain() {
        return chains.getFinderChain();
    }
}
