package com.evdarex.diy.service.authentication.domain

/** Clears what the app kept of the user's checkout details. */
interface AuthRequestMarker {
    fun deleteRegistry()
}
