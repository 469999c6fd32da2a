package handlers

import com.evdarex.diy.service.authentication.data.SessionPlaceholder
import timber.log.Timber

/** What follows a registration step that failed: the failure is logged for the session. */
class FailureHandler private constructor(private val session: SessionPlaceholder) {
    fun handle() {
        Timber.tag("Registration").w("Registration was not finished (%s)", session)
    }

    companion object {
        fun from(session: SessionPlaceholder): FailureHandler = FailureHandler(session)
    }
}
