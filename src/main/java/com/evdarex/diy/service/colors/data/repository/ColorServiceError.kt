/*
 * Exception whose message is the string given at construction; it is built with no cause.
 */
package com.evdarex.diy.service.colors.data.repository

class ColorServiceError(override val message: String) : Exception()
