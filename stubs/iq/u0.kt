@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package iq

import com.google.firebase.sessions.SessionDetails
import com.google.firebase.sessions.SessionGenerator

/**
 * Bridge for an obfuscated name: Firebase sessions' session repository as its error step reads it:
 * [b] its session generator (Firebase keeps both classes to itself).
 */
internal class u0(@JvmField val b: Generator) {
    /** a(current) is generateNewSession(current): the next session after [current], or a first one. */
    class Generator(private val generator: SessionGenerator) {
        fun a(current: SessionDetails?): SessionDetails = generator.generateNewSession(current)
    }
}
