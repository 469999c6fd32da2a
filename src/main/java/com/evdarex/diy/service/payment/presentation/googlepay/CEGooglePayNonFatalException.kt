/*
 * Gives non-fatal errors a distinct CENonFatalException subtype that carries its message straight
 * through.
 */
package com.evdarex.diy.service.payment.presentation.googlepay

import com.evdarex.diy.analytics.domain.CENonFatalException

class CEGooglePayNonFatalException(override val message: String) :
    CENonFatalException(message)
