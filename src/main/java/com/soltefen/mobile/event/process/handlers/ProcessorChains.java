package com.soltefen.mobile.event.process.handlers;

/*
* Gives access to the separate handler chains that process events.
* */
public interface ProcessorChains {

    /**
     * Each chain is a list of nodes linked through getNext.
     */
    ProcessorNode getFinderChain();
    ProcessorNode getLightChain();
    ProcessorNode getMainChain();
    ProcessorNode getLayoutChain();
}
