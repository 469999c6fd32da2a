package app.checkout2

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatform

/**
 * The root scope of the application's Koin, read afresh: the checkout screens take their view
 * models from it rather than from Compose's remembered default, which outlives a restarted Koin.
 */
@OptIn(KoinInternalApi::class)
fun appScope(): Scope = KoinPlatform.getKoin().scopeRegistry.rootScope
