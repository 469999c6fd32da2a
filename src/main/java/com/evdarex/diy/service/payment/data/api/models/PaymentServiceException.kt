/*
 * Plain exception carrying a message, which defaults to an empty string.
 */
package com.evdarex.diy.service.payment.data.api.models

class PaymentServiceException(override val message: String = "") : Exception(message)
