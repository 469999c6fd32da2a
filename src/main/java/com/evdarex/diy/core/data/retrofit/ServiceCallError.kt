/*
 * Throwable carrying a numeric code and an optional message.
 */
package com.evdarex.diy.core.data.retrofit

internal class ServiceCallError(
    val code: Int,
    override val message: String? = null
) : Throwable()
