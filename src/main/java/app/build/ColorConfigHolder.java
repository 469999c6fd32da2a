/*
 * Builds the Koin Module config once at class load by applying AppModuleFunction to a new Module.
 */
package app.build;

import org.koin.core.module.Module;

public abstract class ColorConfigHolder {
    public static final Module config;

    static {
        AppModuleFunction builderBlock = new AppModuleFunction(0);
        Module builder = new Module();
        builderBlock.invoke(builder);
        config = builder;
    }
}
