/*
 * Base for exceptions that carry the SDK error fields. Because message and toString are final,
 * every subclass prints the same field layout under its own class name.
 */
package com.evdarex.diy.service.authentication.domain

import com.evdarex.diy.analytics.domain.CENonFatalException

abstract class GigyaErrorException(
    val errorCode: Int,
    val statusCode: Int,
    final override val message: String,
    val callId: String?,
    val data: String?,
) : CENonFatalException(message) {
    final override fun toString(): String {
        return "${this::class.simpleName}(errorCode=$errorCode, statusCode=$statusCode, " +
            "callId=$callId, message='$message', data='$data')"
    }
}
