/*
 * Koin module for the account tab's domain layer; it registers no definitions.
 */
package com.evdarex.diy.feature.account.tab.domain

import org.koin.dsl.module

val domainModule = module { }
