package com.evdarex.diy.app

import app.nav.deeplink.DeepLinkNavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The deep-link handler MainActivity hands incoming links to. */
object DependencyInjection : KoinComponent {
    fun getDeepLinkHandler(): DeepLinkNavigator = get()
}
