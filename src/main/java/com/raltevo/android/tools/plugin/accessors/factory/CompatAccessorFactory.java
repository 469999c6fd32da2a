/*
 * Creates the layout-node accessor reflectively and caches it in a volatile static field. The flag
 * picks which class lookup to use, and the class found is instantiated through its no-argument
 * constructor. If the lookup fails or construction throws, the shared no-op accessor is returned
 * instead.
 */
package com.raltevo.android.tools.plugin.accessors.factory;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.raltevo.android.tools.plugin.accessors.NoopAccessProvider;
import com.raltevo.android.tools.plugin.utils.ReflectiveClassLookup;
import com.raltevo.compat.accessor.LayoutNodeAccessor;

/**
 * Main responsibility is using static parameters to deliver an access compat object to the caller code.
 */
public class CompatAccessorFactory {

    private static final Logger LOG = LogFactory.getLogger(CompatAccessorFactory.class);
    public static final LayoutNodeAccessor NOOP_ACCESSOR = new NoopAccessProvider();
    private static volatile LayoutNodeAccessor cachedAccessor;

    public static LayoutNodeAccessor getAccessor(boolean useCompatAccess) {
        // Once a value is cached, it is returned on every call whatever flag is passed.
        LayoutNodeAccessor cachedAccessor = CompatAccessorFactory.cachedAccessor;
        if (cachedAccessor != null) {
            return cachedAccessor;
        }

        Class<?> accessorClass = useCompatAccess
                ? ReflectiveClassLookup.findCompatClass()
                : ReflectiveClassLookup.findAccessorClass();

        // This path does not cache anything, so a later call looks the class up again.
        if (accessorClass == null) {
            LOG.log('e', "Error fetching CompatAccess Class object!!, noop returned!");
            return NOOP_ACCESSOR;
        }
        // The result is cached even when instantiate falls back to the no-op accessor, so a failed
        // construction is not retried.
        return CompatAccessorFactory.cachedAccessor = instantiate(accessorClass);
    }

    private static LayoutNodeAccessor instantiate(Class<?> clazz){
        try {
            return (LayoutNodeAccessor) clazz.getDeclaredConstructor().newInstance();
        } catch (LinkageError | ReflectiveOperationException e) {
            LOG.log('e',
                    "Error initializing CompatAccess object using Class ref, no-op returned!");
            return NOOP_ACCESSOR; // then return noop safe class
        }
    }

}
