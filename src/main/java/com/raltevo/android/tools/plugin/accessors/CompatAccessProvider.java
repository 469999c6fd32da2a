/*
 * Implements the accessor by returning two shared facades, one for layout-node queries and one for
 * modifier-node queries, both held in a nested holder class.
 */
package com.raltevo.android.tools.plugin.accessors;

import com.raltevo.android.tools.plugin.accessors.compats.LayoutCompat;
import com.raltevo.android.tools.plugin.accessors.compats.NodeCompat;
import com.raltevo.compat.accessor.LayoutNodeAccessor;
import com.raltevo.compat.facades.NodeLayoutFacade;
import com.raltevo.compat.facades.NodeTreeFacade;

/**
 * Compose-specific accessor that provides access to both the layout and node facades.
 */
public class CompatAccessProvider implements LayoutNodeAccessor {

    @Override
    public NodeLayoutFacade layout() {
        return CompatInstances.layoutFacade;
    }

    @Override
    public NodeTreeFacade node() {
        return CompatInstances.nodeFacade;
    }

    /**
     * Both facades are built when this holder is first initialized, which happens on the first
     * call to layout() or node(), and every provider instance returns these same two objects.
     */
    public static final class CompatInstances {
        static final NodeLayoutFacade layoutFacade = new LayoutCompat();
        static final NodeTreeFacade nodeFacade = new NodeCompat();

        private CompatInstances(){}
    }
}
