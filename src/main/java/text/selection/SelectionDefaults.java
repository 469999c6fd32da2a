/*
 * Holds one shared default text-style holder, backed by NullableProvider.nullProvider.
 */
package text.selection;

import app.coroutines3.ProviderHolder;

public abstract class SelectionDefaults {
    public static final ProviderHolder defaultTextStyle = new ProviderHolder(NullableProvider.nullProvider);
}
