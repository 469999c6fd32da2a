/*
 * Each instance runs one small function picked by its case number: string checks for form fields,
 * Compose weight modifiers, a SQLite id reader, an expiry check that closes files, a bounded
 * random int, and constant results. Inputs are cast to the type each case expects, so a wrong
 * argument throws ClassCastException. Cases without a companion field are reached only by
 * constructing an instance with that number.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invalidation

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.c_2
import app.forms2.isEmail
import app.forms2.nameRegex
import app.utils.isValidForCountry
import app.utils.matchesCountryPattern
import fileio.ExpiringFileTask
import fileio.TimedFile
import java.io.IOException
import java.util.Locale
import kotlin.random.Random
import logging.Logger
import requests.PendingRequest
import sqlite.SqliteStatement
import status.StatusUtils
import util.fold.Modifier

/**
 * Shared function object; [caseId] selects which of the small validators, mappers and
 * modifier factories below runs.
 */
class ValidatorLambda(val caseId: Int) : Function1<Any?, Any> {
  companion object {
    // The form fields' validators by name (app/forminput/LocaleInputModels.kt), each one case below.
    @JvmField val HAS_TEXT = ValidatorLambda(8)
    /**
     * Case 13 is true only for non-blank text that matches nameRegex and is at most 20 characters
     * long.
     */
    @JvmField val VALID_LAST_NAME = ValidatorLambda(13)
    @JvmField val EMAIL_REGEX = ValidatorLambda(14)
    /**
     * Case 15 is true only for exactly ten digit characters, so "555-123-4567" fails on its
     * dashes.
     */
    @JvmField val CHARS_GTE_10 = ValidatorLambda(15)
    /**
     * Case 16 is true for any string of at most 50 characters, the empty string included.
     */
    @JvmField val HAS_ALPHA_NUM_TWO_OR_MORE = ValidatorLambda(16)
    @JvmField val HAS_ALPHA_ONE_OR_MORE = ValidatorLambda(17)
    @JvmField val IS_DEFINED_ONE_OR_MORE_CHAR = ValidatorLambda(12)
    @JvmField val VALID_COUNTRY = ValidatorLambda(18)
    /**
     * Case 9 checks the untrimmed text, while VALID_POSTAL_CODE (case 19) trims it before
     * matching.
     */
    @JvmField val US_ZIP = ValidatorLambda(9)
    @JvmField val VALID_POSTAL_CODE = ValidatorLambda(19)
    @JvmField val CA_POSTAL = ValidatorLambda(11)
    @JvmField val VALID_CA_POSTAL_CODE = ValidatorLambda(10)
    /**
     * Case 7 returns true for every input, null included.
     */
    @JvmField val TRUE = ValidatorLambda(7)
  }

  override fun invoke(p1: Any?): Any {
    when (caseId) {
      // Reads column 0 of every row as a long narrowed to Int; duplicates collapse in the set, and
      // no rows give an empty set.
      0 -> {
        val stmt = p1 as SqliteStatement
        return buildSet {
          while (stmt.step()) {
            add(stmt.getLong(0).toInt())
          }
        }
      }

      // Cases 1 and 2 build the same layout weight of 0.5 with fill enabled.
      1 -> {
        val value = 0.5f
        require(value > 0.0) { "invalid weight; must be greater than zero" }
        return LayoutWeightElement(value.coerceAtMost(Float.MAX_VALUE), true)
      }

      2 -> {
        val value = 0.5f
        require(value > 0.0) { "invalid weight; must be greater than zero" }
        return LayoutWeightElement(value.coerceAtMost(Float.MAX_VALUE), true)
      }

      3 -> {
        return false
      }

      4 -> {
        val username = p1 as String
        val username2 = username.isNotEmpty()
        return username2
      }

      5 -> {
        return true
      }

      6 -> {
        val modifier = p1 as Modifier
        return c_2.c(modifier, 1f)
      }

      7 -> {
        return true
      }

      8 -> {
        val username = p1 as String
        // Example: a 21-character name fails even when it matches nameRegex, and blank input fails
        // before the regex runs.
        val name = !username.isBlank() && nameRegex.matches(username) && username.length <= 20
        return name
      }

      9 -> {
        val societyId = p1 as String
        val usphone = societyId.isValidForCountry(Locale.US)
        return usphone
      }

      10 -> {
        val societyId = p1 as String
        val societyId2 = societyId.trim().matchesCountryPattern(Locale.CANADA)
        return societyId2
      }

      11 -> {
        val societyId = p1 as String
        val societyId3 = societyId.isValidForCountry(Locale.CANADA)
        return societyId3
      }

      12 -> {
        val lastName = p1 as String
        val lastName2 = lastName.isNotBlank()
        return lastName2
      }

      13 -> {
        val lastName = p1 as String
        val name = !lastName.isBlank() && nameRegex.matches(lastName) && lastName.length <= 20
        return name
      }

      14 -> {
        val email = p1 as String
        val isEmail = !email.isBlank() && email.isEmail()
        return isEmail
      }

      15 -> {
        val phoneNumber = p1 as String
        if (phoneNumber.any { !it.isDigit() } || phoneNumber.length != 10) {
          return false
        } else {
          return true
        }
      }

      16 -> {
        val username = p1 as String
        val username3 = username.length <= 50
        return username3
      }

      17 -> {
        val lastName = p1 as String
        val lastName3 = lastName.length <= 50
        return lastName3
      }

      18 -> {
        val lastName = p1 as String
        val lastName4 = lastName.isNotBlank()
        return lastName4
      }

      19 -> {
        val societyId = p1 as String
        val societyId4 = societyId.trim().matchesCountryPattern(Locale.US)
        return societyId4
      }

      20 -> {
        // Code points above 0xFFFF become a surrogate pair, so 0x1F600 yields a two-char string;
        // an invalid code point throws IllegalArgumentException.
        val char = Character.toChars(p1 as Int)
        return String(char)
      }

      21 -> {
        val entry = p1 as Map.Entry<*, *>
        val tf = entry.value as TimedFile
        // An entry whose expiresAt equals the current time already counts as expired.
        val expired = System.currentTimeMillis() >= tf.expiresAt
        if (expired) {
          try {
            tf.stream.close()
          } catch (e: IOException) {
            // A close failure is only logged, and the entry is still reported as expired.
            Logger.log(ExpiringFileTask.TAG, "Failed to close expired file", e)
          }
        }
        return expired
      }

      22 -> {
        val it = p1 as Map<*, *>
        return it
      }

      23 -> {
        return Unit
      }

      24 -> {
        return Unit
      }

      25 -> {
        val it = p1 as PendingRequest
        return StatusUtils.isReady(it.state) && !it.isAwaiting
      }

      26 -> {
        // nextInt(2147418112) gives 0..2147418111, so adding 65536 yields 65536..2147483647
        // (Int.MAX_VALUE) without overflow.
        return Random.Default.nextInt(2147418112) + 65536
      }

      27 -> {
        return p1 == null
      }

      28 -> {
        return Unit
      }

      else -> {
        // Every unlisted case number, negative ones included, treats the input as a String and
        // checks that it is non-empty.
        val k1 = p1 as String
        return k1.isNotEmpty()
      }
    }
  }
}
