package com.evdarex.diy.service.authentication.data

/** Hands out the session's token, fetching a fresh one shortly before it runs out. */
interface SessionDelayable {
    suspend fun getToken(expiry: Long = 1800L): String

    /** The token for the usual 30 minutes. */
    suspend fun delayBeforeRefresh(): String = getToken(1800L)
}
