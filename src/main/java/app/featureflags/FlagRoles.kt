package app.featureflags

// The roles under which the app's Koin module hands out FeatureFlags (app.build.AppModuleFunction).

interface AppStateStore

interface FlagSource

interface CoroutineScopeProvider

interface FlagRegistry

interface UrlResolver

interface FlagObserver

interface DeepLinkHandler
