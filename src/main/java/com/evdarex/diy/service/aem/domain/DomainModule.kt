/*
 * Declares an empty Koin module, so loading it registers no definitions.
 */
package com.evdarex.diy.service.aem.domain

import org.koin.dsl.module

val domainModule = module {
}
