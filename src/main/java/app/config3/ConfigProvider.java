/*
 * Declares a single accessor that supplies configuration as a TypedHolder.
 */
package app.config3;

import app.holder3.TypedHolder;

public interface ConfigProvider {

    TypedHolder getConfig();
}
