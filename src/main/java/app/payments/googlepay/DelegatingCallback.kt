/*
 * Routes calls from many callback interfaces to one wrapped target object. Each entry point casts
 * that target to the type it needs, and onActivityResult and y also branch on kind. Activity
 * results either pass a picked photo, rotated by its EXIF orientation and resized, to a fragment
 * callback, or turn a Google Pay status code into a payment submission or an error on the payment
 * delegate. Other entry points do the following: POST a gzipped JSON request and reduce the reply
 * to a status, redirect and value; parse a channel-creation response; attach future completers;
 * remove an observer under a lock; and pass window insets on to child views.
 */
package app.payments.googlepay

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.impl.f0_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.core.exception.ComponentException
import com.adyen.checkout.googlepay.GooglePayCancellationException
import com.adyen.checkout.googlepay.GooglePayUnavailableException
import com.adyen.checkout.googlepay.internal.ui.GooglePayFragment
import com.google.android.gms.tasks.Tasks
import com.google.firebase.encoders.EncodingException
import com.urbanairship.Autopilot
import com.urbanairship.json.JsonException
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import app.state.LauncherFragment
import app.ui.util.ViewUtilsKt

/**
 * The object is built once with a fixed target and kind, so each instance can only serve the entry
 * points whose cast matches its target; any other call throws ClassCastException.
 */
class DelegatingCallback : ActivityResultCallback<Any?>, ff.f_2, o4.j_2,
    am.f_2, OnApplyWindowInsetsListener, q8.g_2, am.e_2, i0.a_2, t.a_2, c20.d_2, b30.q_2,
    vo.e_2 {

    /**
     * Every method casts this to its own expected type, and no method checks the type first.
     */
    val orig: Any?

    // Selects which wrapped target the shared entry points work on.
    val kind: Int

    constructor(kind: Int, orig: Any?) {
        this.orig = orig
        this.kind = kind
    }

    /**
     * Uses kind 0, so onActivityResult and y both fall through to their else branches.
     */
    constructor(autopilot: Autopilot, application: Application) {
        this.orig = autopilot
        this.kind = 0
    }

    /**
     * Kind 4 forwards the raw output, kind 7 handles the photo picker, and every other kind treats
     * the target as a Google Pay fragment.
     */
    override fun onActivityResult(output: Any?) {
        when (kind) {
            4 -> {
                val orig = this.orig as a2.e_2
                orig.invoke(output as i.a_2)
            }
            7 -> {
                val orig = this.orig as LauncherFragment
                val uri = output as Uri?
                if (uri != null) {
                    la0.d_2.a.b("PhotoPicker", "Selected URI: $uri")
                    try {
                        // The bitmap is rebuilt from the URI's string form and read through the
                        // fragment's content resolver.
                        val bitmap = MediaStore.Images.Media.getBitmap(orig.context?.contentResolver, Uri.parse(uri.toString()))
                        val cr = orig.context?.contentResolver
                        // Falls back to orientation 1 when no content resolver is reachable, and
                        // the rotate step then receives 1 as the orientation.
                        val orientation = if (cr != null) ViewUtilsKt.readExifOrientation(cr, uri) else 1
                        // The picked image is rotated first, then resized, and only then
                        // converted, so resizing works on the upright image.
                        orig.onMediaPicked.invoke(ViewUtilsKt.toPickedMedia(ViewUtilsKt.resize(ViewUtilsKt.rotate(bitmap, orientation))), uri)
                    } catch (e: Exception) {
                        val logEvent = la0.d_2.a
                        logEvent.m("PhotoPicker")
                        logEvent.a(e, "failed to select image")
                    }
                } else {
                    la0.d_2.a.b("PhotoPicker", "No media selected")
                }
            }
            else -> {
                val orig = this.orig as GooglePayFragment
                val result = output as dm.a_2?

                val callback = orig.u0 ?: return
                // If the fragment has no delegate set, the result is silently dropped by the
                // return above.
                val delegate = callback as ob.a_2

                // The output must be non-null here. Codes 0, 1, 8 and 16 each get their own
                // handling, and any other code is reported as unexpected.
                when (result!!.b.u0) {
                    0 -> {
                        logGooglePay(ab.a_2.INFO) { "GooglePay payment result successful" }

                        val paymentData = result.a
                        // A success status without payment data is still treated as a failure: it
                        // is marked and an error is emitted instead of submitting.
                        if (paymentData == null) {
                            logGooglePay(ab.a_2.ERROR) { "Payment data is null" }
                            delegate.d("Result is success, but data is missing")
                            delegate.I0.g(ComponentException("GooglePay encountered an unexpected error"))
                        } else {
                            logGooglePay(ab.a_2.INFO) { "GooglePay payment result successful" }
                            // A missing payment method type becomes an empty string, so the submit
                            // event is still sent.
                            val paymentMethod = delegate.w0.type ?: ""
                            val event = oa.f_2(paymentMethod, oa.e_2.SUBMIT)
                            // The submit event is tracked before the payment data is stored and
                            // the delegate's current state is emitted.
                            delegate.y0.f(event)
                            delegate.g(paymentData = paymentData)
                            delegate.u0.b(delegate.G0.value)
                        }
                    }
                    1 -> {
                        // With v0 = "declined" the message becomes "GooglePay encountered an
                        // error: declined"; with null nothing is appended.
                        val message = result.b.v0.let { if (it == null) "" else ": ".plus(it) }
                        logGooglePay(ab.a_2.ERROR) { "GooglePay encountered an error".plus(message) }
                        delegate.d("Result is error")
                        delegate.I0.g(ComponentException("GooglePay encountered an error".plus(message)))
                    }
                    8 -> {
                        logGooglePay(ab.a_2.ERROR) { "GooglePay encountered an internal error" }
                        delegate.d("Result is internal error")
                        delegate.I0.g(ComponentException("GooglePay encountered an internal error"))
                    }
                    16 -> {
                        logGooglePay(ab.a_2.INFO) { "GooglePay payment canceled" }
                        // Cancellation skips the d call that the error branches make and emits a
                        // distinct exception type.
                        delegate.I0.g(GooglePayCancellationException("GooglePay payment canceled"))
                    }
                    else -> {
                        val statusCode: Int = result.b.u0
                        logGooglePay(ab.a_2.ERROR) { "GooglePay encountered an unexpected error, statusCode: $statusCode" }
                        delegate.d("Unexpected error")
                        delegate.I0.g(ComponentException("GooglePay encountered an unexpected error"))
                    }
                }
            }
        }
    }

    /**
     * The result holds the response code, a redirect URL or null, and a value parsed from a 200
     * body, with 0 as the value in every other case.
     */
    @Throws(IOException::class)
    fun b(request: uk.f_2): f0_2 {
        val orig = this.orig as wj.b

        val url = request.w0 as URL
        val tag = "Making request to: %s"
        if (Log.isLoggable("TRuntime.".plus("CctTransportBackend"), 4)) {
            String.format(tag, url)
        }
        val connection = (url.openConnection() as HttpURLConnection).apply {
            connectTimeout = 30000
            readTimeout = orig.g
            doOutput = true
            // Redirects are not followed automatically, so 301, 302 and 307 reach the check below
            // and are returned with their Location URL.
            instanceFollowRedirects = false
            requestMethod = "POST"
            setRequestProperty("User-Agent", "datatransport/%s android/".format("3.3.0"))
            setRequestProperty("Content-Encoding", "gzip")
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("Accept-Encoding", "gzip")
        }

        val apiKey = request.v0 as String?
        apiKey?.let { connection.setRequestProperty("X-Goog-Api-Key", apiKey) }

        // Failures while sending the request body are answered with an error response instead of being thrown.
        try {
            val outputStream = connection.getOutputStream()
            outputStream.use { stream ->
                val gzippedOutputStream = GZIPOutputStream(stream)
                gzippedOutputStream.use { gzipStream ->
                    val bwr = BufferedWriter(OutputStreamWriter(gzipStream))
                    val serializer = orig.a.v0 as qp.d_2
                    val messageWriter = qp.e_2(bwr, serializer.a, serializer.b, serializer.c, serializer.d)
                    val backendRequest = request.x0 as xj.m
                    messageWriter.h(backendRequest)
                    messageWriter.j()
                    // The buffered writer is never closed itself, so this flush pushes its pending
                    // text into the gzip stream before that stream is closed and finished.
                    messageWriter.b.flush()
                }
            }
        } catch (e: ConnectException) {
            Log.isLoggable("TRuntime.".plus("CctTransportBackend"), 6)
            return f0_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            Log.isLoggable("TRuntime.".plus("CctTransportBackend"), 6)
            return f0_2(500, null, 0L)
        } catch (e: EncodingException) {
            Log.isLoggable("TRuntime.".plus("CctTransportBackend"), 6)
            return f0_2(400, null, 0L)
        } catch (e: IOException) {
            Log.isLoggable("TRuntime.".plus("CctTransportBackend"), 6)
            return f0_2(400, null, 0L)
        }

        // Failures from here on are not caught and propagate to the caller, as declared by
        // @Throws.
        val responseCode = connection.getResponseCode()
        val tag2 = "Status Code: %d"
        if (Log.isLoggable("TRuntime.".plus("CctTransportBackend"), 4)) {
            String.format(tag2, responseCode)
        }
        m60.c_2.e(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        m60.c_2.e(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
        return if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val nextUrl = connection.getHeaderField("Location")
            f0_2(responseCode, URL(nextUrl), 0L)
        } else {
            // Any status other than 200 and the three redirects returns at once without reading
            // the body.
            if (responseCode != 200) {
                f0_2(responseCode, null, 0L)
            } else {
                val stream = connection.getInputStream()
                stream.use { inputStream ->
                    var openedInputStream: InputStream? = null
                    // The body is only decompressed when the response declares gzip encoding;
                    // otherwise it is read as-is.
                    if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                        openedInputStream = GZIPInputStream(inputStream)
                    } else {
                        openedInputStream = inputStream
                    }
                    openedInputStream.use { gzippedInputStream ->
                        var reader = BufferedReader(InputStreamReader(gzippedInputStream))
                        val backendResponse = xj.u_2.a(reader)
                        return f0_2(responseCode, null, backendResponse.a)
                    }
                }
            }
        }
    }

    /**
     * Only a 2xx status is parsed, because status / 100 == 2 holds for 200 through 299. For
     * example, 201 is parsed while 302 gives 3 and returns null.
     */
    @Throws(JsonException::class)
    override fun a(status: Int, headers: LinkedHashMap<Any?, Any?>?, body: String?): Any? {
        val orig = this.orig as m1.v_2

        if (status / 100 == 2) {
            val responseBody = v30.h_2.v0.j(body)
            val map = responseBody.u()
            // A body without channel_id throws JsonException instead of returning null.
            val hasChannelId = map.d("channel_id") ?: throw JsonException("Missing required field: 'channel_id'")
            // A channel_id whose string value is absent becomes an empty string, which is still
            // appended to the path.
            val channelId = hasChannelId.n() ?: ""

            (orig.u0 as Uri.Builder?)?.appendPath(channelId)

            // The path is read only after the channel id has been appended, so it includes that
            // id.
            val path = orig.l().toString()

            return t20.r_2(channelId, path)
        } else {
            return null
        }
    }

    /**
     * Ignores its input and always hands back the wrapped target.
     */
    override fun e(input: x.d1_2?): Any? {
        return orig
    }

    override fun o(input: Any?): am.n_2 {
        val orig = this.orig as po.a_2
        val loadTask = b0.b(input as String?)
        return Tasks.b(bh.f0_2(8, orig, loadTask), orig.c)
    }

    /**
     * Kinds 9, 10 and 23 store the completer on the target right away; any other kind hands it to
     * the target's executor instead. Every branch returns a descriptive string.
     */
    override fun y(completer: o4.i_2?): Any {
        when (kind) {
            9 -> {
                var orig = this.orig as n0.h_2
                orig.p = completer
                // The label includes the target's hash code so that separate futures can be told
                // apart.
                return "SettableFuture hashCode: " + orig.hashCode()
            }

            10 -> {
                var orig = this.orig as n0.j_2
                orig.E0 = completer
                return "SurfaceOutputImpl close future complete"
            }

            23 -> {
                var orig = this.orig as t0.t_2
                orig.k.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }

            else -> {
                var orig = this.orig as x.h_2
                orig.c.execute(n0.c_2(28, orig, completer))
                return "updateSessionConfigAsync"
            }
        }
    }

    override fun create(): q8.h_2 {
        return orig as bv.g_2
    }

    override fun apply_2(input: Any?): Any? {
        val orig = this.orig as r2.f_2
        return orig.invoke(input) as s0.f_2
    }

    override fun create_2(): Any {
        val orig = this.orig as o1.x_2
        return h40.b(orig.v0 as Activity)
    }

    override fun onSuccess(result: Any?) {
        (orig as n3.j0_2).invoke(result)
    }

    /**
     * Here the target is the URI, and the argument supplies the check applied to it.
     */
    override fun apply_3(key: Any?): Boolean {
        val uri = this.orig as Uri
        val callback = key as af.a_2
        return callback.a(uri)
    }

    override fun apply(input: Any?): fo.d_2 {
        val orig = this.orig as r2.f_2
        return orig.invoke(input) as fo.d_2
    }

    /**
     * Removes the wrapped observer from the shared list while holding the lock on m2.l_2.c. The
     * minus operator builds a new list, so a copy held elsewhere is left unchanged.
     */
    fun d(): Unit {
        val orig = this.orig as Function2<*, *, *>
        synchronized(m2.l_2.c) {
            // Only the first registration of this observer is dropped.
            m2.l_2.h = (m2.l_2.h as Iterable<*>) - orig
        }
    }

    /**
     * Availability is stored and mirrored into the validity state. Only the unavailable case emits
     * an exception; the availability of the payment method itself is otherwise unused here.
     */
    fun f(isAvailable: Boolean, availablePaymentMethod: PaymentMethod): Unit {
        val delegate = orig as ob.a_2
        delegate.O0 = isAvailable
        delegate.g(isValid = isAvailable)
        if (!isAvailable) {
            delegate.I0.g(GooglePayUnavailableException())
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val container: ViewGroup = orig as com.urbanairship.iam.view.b
        val childCount = container.childCount
        // Each child gets its own new WindowInsetsCompat built from the incoming insets, and the
        // original insets are returned unconsumed.
        for (index in 0 until childCount) {
            ViewCompat.d(container.getChildAt(index), WindowInsetsCompat(insets))
        }
        return insets
    }

    // Logs under a tag derived from the Google Pay delegate's class name.
    private inline fun logGooglePay(level: ab.a_2, message: () -> String) {
        // The message lambda runs only when the level is enabled, so disabled levels cost no
        // string building.
        if (ab.b.b.M(level)) {
            val name = ob.a_2::class.java.name
            val outerName = h50.z_2.Q('$', name)
            val simpleName = h50.z_2.P('.', outerName, outerName)
            // The tag is "CO." followed by the derived name; when that derived name is empty, the
            // full class name is used instead.
            val tag = "CO.".plus(if (simpleName.length != 0) h50.z_2.I(simpleName, "Kt") else name)
            ab.b.b.J(level, tag, message(), null)
        }
    }

}
