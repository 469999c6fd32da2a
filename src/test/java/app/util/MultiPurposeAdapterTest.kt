/*
 * Checks MultiPurposeAdapter's static helpers for stored JSON columns. It also checks instances
 * chosen by the int passed to the constructor, which map session models to and from org.json
 * objects.
 */
package app.util

import com.adyen.checkout.core.exception.ModelSerializationException
import com.adyen.checkout.sessions.core.internal.data.model.SessionDetailsRequest
import json.JsonValue
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The stored JSON columns' converter and the session models' JSON rules. */
@RunWith(RobolectricTestRunner::class)
class MultiPurposeAdapterTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun parseJsonValueTellsMissingFromMalformed() {
        // Null input gives null while unparsable text gives JsonValue.NULL, so callers can tell a
        // missing value from a malformed one.
        assertNull(MultiPurposeAdapter.parseJsonValue(null))
        assertSame(JsonValue.NULL, MultiPurposeAdapter.parseJsonValue("{not json"))
        val stored = """{"trigger":{"type":"app_init","goal":1},"limit":[1,"a"]}"""
        // A round trip reproduces nested objects, a mixed-type array and key order exactly.
        assertEquals(stored, MultiPurposeAdapter.toJsonString(MultiPurposeAdapter.parseJsonValue(stored)))
    }

    @Test
    fun sessionDetailsAndErrorsReadTheirRequiredFields() {
        val details = MultiPurposeAdapter(7).fromJson(JSONObject("""{"paymentData":"pd"}""")) as SessionDetailsRequest
        // A missing sessionData is read as an empty string, a missing details as null.
        assertEquals("", details.sessionData)
        assertEquals("pd", details.paymentData)
        assertNull(details.details)
        val written = MultiPurposeAdapter(7).toJson(SessionDetailsRequest("sd", null, null))
        // Null fields are left out of the written object rather than written as JSON null.
        assertEquals("""{"sessionData":"sd"}""", written.toString())

        val error = runCatching { MultiPurposeAdapter(0).fromJson(JSONObject("""{"code":"600"}""")) }.exceptionOrNull()
        // Compares exact classes, so a subclass of ModelSerializationException would fail.
        assertEquals(ModelSerializationException::class.java, error?.javaClass)
    }
}
