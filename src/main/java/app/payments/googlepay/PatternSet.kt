/*
 * Groups three optional regex patterns and gives them value equality: two sets are equal only if
 * they have exactly the same class and all three pattern pairs compare equal. The hash code uses
 * the same fields.
 */
package app.payments.googlepay

import java.util.Objects
import java.util.regex.Pattern

class PatternSet(
    val includePattern: Pattern?,
    val excludePattern: Pattern?,
    val matchPattern: Pattern?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null && PatternSet::class.java == other.javaClass) {
            other as PatternSet
            // Pattern does not override equals, so these checks compare pattern instances by
            // identity, not by their regex text.
            if (includePattern != other.includePattern) {
                return false
            }
            if (excludePattern != other.excludePattern) {
                return false
            }
            if (matchPattern != other.matchPattern) {
                return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return Objects.hash(includePattern, excludePattern, matchPattern)
    }
}
