package com.raltevo.compat.accessor;

import com.raltevo.compat.facades.NodeLayoutFacade;
import com.raltevo.compat.facades.NodeTreeFacade;

/**
 * Gives access to the layout and node facades.
 */
public interface LayoutNodeAccessor {
    public NodeLayoutFacade layout();
    /**
     * Facade for walking node chains: head, tail, parent, child and kind sets.
     */
    public NodeTreeFacade node();
}
