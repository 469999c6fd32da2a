package app.featureflags

// The roles under which the app's Koin module hands out FeatureFlags (app.build.AppModuleFunction).

interface AppStateStore {
    fun isAuthFlowEnabled(): Boolean

    fun isFeatureAuthEnabled(): Boolean
}

interface FlagSource

interface CoroutineScopeProvider

interface FlagRegistry

interface UrlResolver

interface FlagObserver

interface DeepLinkHandler
