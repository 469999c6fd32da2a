package com.raltevo.compat;

import com.raltevo.compat.accessor.LayoutNodeAccessor;

/**
 * Base for accessors that expose the layout and node facades.
 */
public abstract class LayoutAccessorBase implements LayoutNodeAccessor {
}
