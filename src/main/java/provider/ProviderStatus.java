/*
 * Three provider states, with the entries list built once from values().
 */
package provider;

public enum ProviderStatus {
    PROVIDER_INSTALLED,
    PROVIDER_RECOVERABLE_ERROR,
    PROVIDER_ERROR;

    private static final kotlin.enums.EnumEntries ENTRIES = g0.o_2.g(values());

}
