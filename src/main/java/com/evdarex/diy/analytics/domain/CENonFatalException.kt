/*
 * Open exception type whose message is also handed to Exception's constructor.
 */
package com.evdarex.diy.analytics.domain

open class CENonFatalException(override val message: String = "") : Exception(message)
