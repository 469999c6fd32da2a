/*
 * Builds one ColorConfigBuilder when the class is initialized, configures it through a
 * ConfigBuilderLambda created with argument 26, and shares it as json.
 */
package app.config;

import aa0.ColorConfigBuilder;

import unnamed.ConfigBuilderLambda;

public abstract class Registry {
    public static final ColorConfigBuilder json;

    static {
        ConfigBuilderLambda lambda = new ConfigBuilderLambda(26);
        ColorConfigBuilder builder = new ColorConfigBuilder();
        // The builder is configured before it is assigned, so anyone reading json sees the
        // configured builder.
        lambda.invoke(builder);
        json = builder;
    }
}
