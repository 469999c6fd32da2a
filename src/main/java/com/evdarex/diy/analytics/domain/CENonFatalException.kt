package com.evdarex.diy.analytics.domain

/**
 * Message defaults to empty, so it can be thrown without detail.
 */
class CENonFatalException(override val message: String = "") : Exception(message)
