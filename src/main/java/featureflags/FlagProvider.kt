package featureflags

/** The feature flags as a screen reads them (FeatureFlags is one). */
interface FlagProvider
