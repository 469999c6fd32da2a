// Stand-in for the Airship SDK's value matchers (com.urbanairship.json.matchers, not served here):
// each holds what parseJsonMatcher (com/bumptech/glide/GeneralHelpers.kt) reads for it; predicates
// are d_2.kt's JSON predicates (v30.f_2).
package com.urbanairship.json.matchers

import com.urbanairship.json.JsonValue
import com.urbanairship.json.ValueMatcher
import com.urbanairship.util.IvyVersionMatcher

class ExactValueMatcher(@JvmField val expected: JsonValue) : ValueMatcher()

class PresenceMatcher(@JvmField val isPresent: Boolean) : ValueMatcher()

class VersionMatcher(@JvmField val versionMatcher: IvyVersionMatcher) : ValueMatcher()

class ArrayLengthMatcher(@JvmField val predicate: v30.f_2) : ValueMatcher()

class ArrayContainsMatcher(@JvmField val predicate: v30.f_2, @JvmField val index: Int?) : ValueMatcher()

class StringBeginsMatcher(@JvmField val prefix: JsonValue) : ValueMatcher()

class StringEndsMatcher(@JvmField val suffix: JsonValue) : ValueMatcher()

class StringContainsMatcher(@JvmField val part: JsonValue) : ValueMatcher()

class NumberRangeMatcher(@JvmField val atLeast: Double?, @JvmField val atMost: Double?) : ValueMatcher()
