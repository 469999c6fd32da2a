package app.build;

import appconfig.ColorConfigBuilder;

public abstract class ColorConfigHolder {
    public static final ColorConfigBuilder config;

    static {
        AppModuleFunction builderBlock = new AppModuleFunction(0);
        ColorConfigBuilder builder = new ColorConfigBuilder();
        // The block configures the builder before it is published, so config is never seen
        // unconfigured.
        builderBlock.invoke(builder);
        config = builder;
    }
}
