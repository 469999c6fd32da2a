/*
 * Groups unrelated static helpers in one companion object: image files under a per-app
 * "userImages" folder, recursive deletion, HTTP header checks feeding OkHttp Headers, a
 * URL-to-file download, a walk of the Compose semantics tree for scrollable nodes, JSON parsing,
 * and small view helpers. getUserImagesDir is the common root for createImageFile and
 * clearUserImages. checkHeaderName and checkHeaderValue guard both header builders. downloadFile
 * hands every stream and its connection to closeQuietly from its finally block. Beyond those
 * links, no helper needs another to run first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util4

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.isHidden
import androidx.compose.ui.unit.roundToIntRect
import app.events.EventRegistry
import c2.K
import c2.f
import c2.h0
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.FacebookException
import com.google.android.material.textfield.TextInputLayout
import com.urbanairship.Airship
import com.urbanairship.UALog
import com.urbanairship.json.JsonException
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.ScheduledExecutorService
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Headers
import v30.g
import v30.l
import v30.n

abstract class MiscUtils {

    abstract fun setEnabled(enabled: Boolean)

    companion object {
        // Exposed as a bare static field that nothing in this class assigns, so it stays null
        // until set from outside.
        @JvmField
        var sharedInstance: r2.c_2? = null

        @JvmField
        var scheduler: ScheduledExecutorService? = null

        // Each call builds a new result with its own freshly constructed b4.s_2, so no two results
        // share that third argument.
        @JvmStatic
        fun newPolicy(id: Int, spec: b4.t_2): b4.y_2 {
            return b4.y_2(id, spec, b4.s_2())
        }

        @JvmStatic
        fun createImageFile(
            app: Context,
            identifier: String
        ): File {
            // Calling getUserImagesDir also creates the folder, so the returned path's parent
            // exists.
            val imagesDir = getUserImagesDir(app)
            val absolutePath = imagesDir.absolutePath
            // An identifier that is already a full path under the images folder is used unchanged.
            // Anything else is resolved inside it: "a.png" becomes <filesDir>/userImages/a.png.
            if (identifier.startsWith(absolutePath)) {
                return File(identifier)
            }
            return File(imagesDir.absolutePath, identifier)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createImageFile(
            imagesDirectory: File,
            courseId: String
        ): File {
            // Slashes become dashes and only the last extension is dropped, so "math/101.v2.jpg"
            // gives "math-101.v2" and the file is "math-101.v2.png". A name with no dot is kept
            // whole.
            val sanitizedCourseId =
                courseId.replace("/", "-").substringBeforeLast(".")

            val imgFile = File(imagesDirectory,
                "$sanitizedCourseId.png"
            )

            // An existing file is returned as is, not truncated. The log line appears only when
            // createNewFile reports that this call made the file.
            if (!imgFile.exists()) {
                if (imgFile.createNewFile()) {
                    EventRegistry.eventBus.info("IMAGE: created new file at ${imgFile.absolutePath}")
                }
            }
            return imgFile
        }

        /**
         * Walks the semantics tree below [node] and reports every visible, non-empty node that can
         * scroll, together with its nesting depth.
         */
        @JvmStatic
        fun forEachScrollableNode(node: SemanticsNode, depth: Int, visitor: t3.i_2) {
            // An explicit stack replaces recursion for ordinary descendants. Being last-in
            // first-out, it visits the last child of each batch first.
            val stack = mutableVectorOf<SemanticsNode>()
            var children = node.getChildren(false, false)

            // The outer loop appends a batch of children. The inner loop pops nodes until it finds
            // a non-scrollable visible node to descend into, or the stack empties.
            while (true) {
                stack.addAll(stack.size, children)
                while (true) {
                    if (stack.size == 0) {
                        return
                    }
                    val currentNode = stack.removeAt(stack.size - 1)
                    val hidden = currentNode.isHidden
                    val config = currentNode.unmergedConfig
                    val properties = config
                    // Hidden nodes, and nodes whose properties contain Disabled, are
                    // skipped together with their whole subtree.
                    if (!hidden && !properties.contains(SemanticsProperties.Disabled)) {
                        val coordinator = currentNode.findCoordinatorToGetBounds()
                            ?: throw j10.d0_2.t("Expected semantics node to have a coordinator.")
                        val bounds = coordinator.boundsInWindow().roundToIntRect()
                        // A node whose rounded window bounds have zero width or height is dropped
                        // along with its subtree.
                        if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                            val scrollBy = config.getOrNull(SemanticsActions.ScrollByOffset)
                            val range = properties.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
                            // A node counts as scrollable only if it has the ScrollByOffset action
                            // and a vertical range whose maximum is above zero.
                            if (scrollBy != null && range != null &&
                                range.maxValue() > 0.0f
                            ) {
                                // Depth rises only at scrollable nodes, not at each tree level.
                                // For root > A (plain) > B (scrollable) > C (scrollable), B is
                                // reported at depth+1 and C at depth+2.
                                val childDepth = depth + 1
                                visitor.invoke(t3.j_2(currentNode, childDepth, bounds, coordinator))
                                forEachScrollableNode(currentNode, childDepth, visitor)
                                // The recursive call has already covered this node's subtree, so
                                // its children are not pushed here again.
                                continue
                            }
                            // A visible, non-scrollable node is looked through: its children are
                            // appended by the outer loop and searched in turn.
                            children = currentNode.getChildren(false, false)
                            break
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun checkHeaderName(name: String) {
            // Names must be non-empty and use only printable ASCII from 0x21 to 0x7E, so spaces,
            // tabs and control characters all fail.
            if (name.length <= 0) throw IllegalArgumentException("name is empty")
            for (i in name.indices) {
                val c: Char = name[i]
                require(c in '\u0021'..'\u007E') {
                    e60.b.i("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
                }
            }
        }

        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {

            for (i in value.indices) {
                val c = value[i]
                // Values may contain a space (32) and tab, which names may not. An empty value
                // passes because the loop never runs.
                require((c.code in 32..126) || c == '\t') {
                    // The offending value is left out of the message whenever e60.b.q(name)
                    // returns true.
                    e60.b.i("Unexpected char %#04x at %d in %s value", c.code, i, name) +
                        (if (e60.b.q(name)) "" else ": $value")
                }
            }
        }

        @JvmStatic
        fun clearUserImages(appContext: Context) {
            // getUserImagesDir creates the folder, so the exists check normally passes. The whole
            // folder, itself included, is removed, and the next getUserImagesDir call re-creates
            // it.
            val imageDir = getUserImagesDir(appContext)
            try {
                if (imageDir.exists() && imageDir.isDirectory) {
                    imageDir.deleteRecursively()
                    EventRegistry.eventBus.info("IMAGE: Removed all stored images at path ${imageDir.absolutePath}")
                }
            } catch (e: IOException) {
                // Failures of either caught kind are logged with the path and swallowed, so
                // callers never see them.
                EventRegistry.eventBus.error("IMAGE: Error clearing user images in directory ${imageDir.absolutePath} : ${e.message}")
            } catch (e: AssertionError) {
                EventRegistry.eventBus.error("IMAGE: Error clearing user images in directory ${imageDir.absolutePath} : ${e.message}")
            }
        }

        @JvmStatic
        fun rememberFlag(source: h1.i_2, composer: c2.q_2, changed: Int): c2.b1_2<Boolean> {
            // A new Boolean state starting at false is built only when composer.K() returns the
            // very object held in c2.k_2.a. Otherwise the stored one is reused.
            var state = composer.K()
            val empty = c2.k_2.a
            if (state === empty) {
                state = c2.x_2.w(false)
                composer.h0(state)
            }
            @Suppress("UNCHECKED_CAST")
            val flag = state as c2.b1_2<Boolean>
            // Worked values: changed=4 gives (4 and 6)==4, so invalid is true without calling
            // composer.f. changed=2 gives 2 xor 6 = 4, which is not above 4, and (2 and 6)=2, so
            // invalid is false. changed=0 gives 0 xor 6 = 6, so composer.f(source) decides.
            val invalid = (((changed and 0xe) xor 6) > 4 && composer.f(source)) || (changed and 6) == 4
            var effect = composer.K()
            if (invalid || effect === empty) {
                // The effect object is rebuilt when the source is judged changed or when nothing
                // was stored for it yet.
                effect = e7.h0_2(source, flag, null, 17)
                composer.h0(effect)
            }
            @Suppress("UNCHECKED_CAST")
            c2.x_2.f(composer, source, effect as Function2<Any?, Any?, Any?>)
            return flag
        }

        @JvmStatic
        fun deleteRecursively(exterminator: File): Boolean {
            // A missing path reports false. Children are removed depth-first before their parent.
            if (exterminator.exists()) {
                if (exterminator.isDirectory) {
                    val children = exterminator.listFiles()

                    // The first child that fails stops the walk, leaving later siblings and this
                    // folder in place. A null listFiles result is treated as having no children.
                    children?.forEach { childFile ->
                        if (!deleteRecursively(childFile)) {
                            return false
                        }
                    }
                }
                return exterminator.delete()
            } else {
                return false
            }

        }

        @JvmStatic
        fun downloadFile(source: URL, destination: File): b0.h_2 {
            // b0.h_2 gets true as its first argument only when the whole stream has been copied.
            // Every other exit passes false, false.
            val path: String = destination.absolutePath
            UALog.v(("Downloading file from: " + source) + " to: " + path)
            var stream: InputStream? = null
            var file: FileOutputStream? = null
            var conn: URLConnection? = null

            try {
                val connection = f40.j_2.b.b(Airship.c(), source)
                conn = connection
                // Only the connect timeout is set, to 2000 ms.
                connection.connectTimeout = 2000
                connection.useCaches = true
                // Only HTTP connections have their status checked. 204/100 is 2, so it proceeds;
                // 304/100 is 3, so it returns false before any output file is opened.
                if (connection is HttpURLConnection && connection.responseCode / 100 != 2) {
                    return b0.h_2(false, false)
                }
                stream = connection.getInputStream()
                if (stream != null) {
                    file = FileOutputStream(destination)
                    // Data is copied in 1 KB chunks until read returns -1.
                    val buffer: ByteArray = ByteArray(1024)
                    var length: Int = -1
                    while ((stream.read(buffer).also({ length = it })) != -1) {
                        file.write(buffer, 0, length)
                    }
                    // Both streams are closed here and then again by closeQuietly in finally,
                    // which logs rather than throws if a second close fails.
                    file.close()
                    stream.close()
                    return b0.h_2(true, false)
                }
                return b0.h_2(false, false)
            } catch (e: Exception) {
                // Any exception removes the partly written file, so no truncated download is left
                // behind.
                destination.delete()
                UALog.e(e, "Failed to download file from: %s", source)
                return b0.h_2(false, false)
            } finally {
                // listOfNotNull drops the streams that were never opened, for example after an
                // early status return.
                closeQuietly(conn, *listOfNotNull<Closeable>(stream, file).toTypedArray())
            }
        }

        @JvmStatic
        fun closeQuietly(conn: URLConnection?, vararg closeables: Closeable?) {
            // Each closeable is closed on its own, and nulls are skipped. A failure is logged and
            // the loop moves on to the rest.
            for (c in closeables) {
                try {
                    c?.close()
                } catch (ex: Exception) {
                    UALog.e(ex)
                }
            }
            // Connections that are not HTTP are neither drained nor disconnected.
            if (conn is HttpURLConnection) {
                val httpConn = conn as HttpURLConnection
                // The error stream is closed before disconnect when the server supplied one.
                if (httpConn.errorStream != null) {
                    try {
                        httpConn.errorStream.close()
                    } catch (ex: Exception) {
                        UALog.e(ex)
                    }
                }
                httpConn.disconnect()
            }
        }

        @JvmStatic
        fun relativePath(dir: File, file: File): String {
            return dir.toRelativeString(file)
        }

        @JvmStatic
        fun makeSpanBetweenMarkers(template: String, delimiter: String): CharSequence {
            val toSplit = template.split(delimiter)
            // Exactly two markers split the text into three parts, so lastIndex is 2. Any other
            // count returns the template untouched.
            if (toSplit.lastIndex != 2) {
                return template
            }

            // For "Read %#terms%# now" with "%#", start is 5 and the last marker is at 12.
            // Removing the first marker shifts the second left by 2, so end is 10 and the span
            // covers "terms" in "Read terms now".
            val start = template.indexOf(delimiter)
            val end = template.lastIndexOf(delimiter) - delimiter.length
            val cleaned = template.replace(delimiter, "", ignoreCase = true)

            val span = SpannableString(cleaned)
            // The span carries an empty URL and exclusive ends, so text typed at either edge is
            // not linked.
            span.setSpan(URLSpan(""), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return span
        }

        @JvmStatic
        @Throws(JsonException::class)
        fun parseIcon(json: v30.b): v10.u0 {
            // A missing 'type' or 'space' field raises JsonException naming that field.
            val typeValue = json.d("type") ?: throw JsonException("Missing required field: 'type'")
            val name = typeValue.n() ?: ""
            // The type name is compared case-insensitively with each b() of v10.w0_2.a(). No match
            // raises JsonException with the name.
            val iconStart = v10.w0_2.a().firstOrNull { it.b().equals(name, ignoreCase = true) }
                ?: throw JsonException("Invalid IconStart type: $name")
            val spaceValue = json.d("space") ?: throw JsonException("Missing required field: 'space'")
            val space = spaceValue.g(0)
            // FLOATING is the only case handled, and it builds the result from the 'icon' field
            // and the space value.
            return when (iconStart) {
                v10.w0_2.FLOATING -> v10.u0(m60.c_2.g(json.i("icon")), space)
            }
        }

        @JvmStatic
        @Throws(JsonException::class)
        fun parseDateRange(json: v30.b?): z20.o_2? {
            // Null input yields null rather than an exception.
            if (json == null) return null

            // Each bound is looked up separately, so a missing key leaves that bound null while
            // the other may still be set.
            val start = json.d("start_timestamp")?.l(0L)
            val end = json.d("end_timestamp")?.l(0L)
            return z20.o_2(start, end)
        }

        @JvmStatic
        fun getUserImagesDir(appContext: Context): File {
            // Every call checks the filesystem. mkdir creates one level under filesDir, and its
            // result is ignored when the folder already exists.
            return File(appContext.filesDir, "userImages").apply {
                mkdir()
            }
        }

        @JvmStatic
        fun clearError(textInputLayout: TextInputLayout) {
            // The message is cleared and then the error area is switched off.
            textInputLayout.error = null
            textInputLayout.isErrorEnabled = false
        }

        @JvmStatic
        fun hideKeyboard(view: View) {
            // The as? cast turns a non-InputMethodManager service into null, and then nothing
            // happens.
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun throwMissingState(key: String) {
            // It always throws, but its declared return type is Unit, so the compiler does not
            // treat code after a call as unreachable.
            throw IllegalArgumentException(
                "No valid saved state was found for the key '$key'. " +
                        "It may be missing, null, or not of the expected type. " +
                        "This can occur if the value was saved with a different type " +
                        "or if the saved state was modified unexpectedly."
            )
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun newStagingResourceRequest(accessToken: AccessToken?, photoUri: Uri, callback: GraphRequest.Callback?): GraphRequest {
            // A file Uri needs a non-null path. The file is opened read-only, and a missing file
            // throws FileNotFoundException from ParcelFileDescriptor.open.
            val path = photoUri.path
            if ("file".equals(photoUri.scheme, ignoreCase = true) && path != null) {
                val descriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
                val photoRequestParameters = Bundle(1)
                photoRequestParameters.putParcelable("file", GraphRequest.ParcelableResourceWithMimeType(descriptor, null))
                return GraphRequest(
                    accessToken,
                    "me/staging_resources",
                    photoRequestParameters,
                    HttpMethod.POST,
                    callback
                )
            }
            // A file Uri with no path falls through to here and fails, as does any scheme other
            // than content, including a null one.
            if (!"content".equals(photoUri.scheme, ignoreCase = true)) {
                throw FacebookException("The image Uri must be either a file:// or content:// Uri")
            }
            // Both branches post to me/staging_resources with a single "file" parameter and a null
            // MIME type.
            val photoRequestParameters = Bundle(1)
            photoRequestParameters.putParcelable("file", GraphRequest.ParcelableResourceWithMimeType(photoUri, null))
            return GraphRequest(
                accessToken,
                "me/staging_resources",
                photoRequestParameters,
                HttpMethod.POST,
                callback
            )
        }

        @JvmStatic
        fun headersFromMap(headerMap: Map<String, String>): Headers {
            // Each entry is trimmed, checked, then flattened into name, value pairs. {" Accept ":
            // " text/html "} becomes ["Accept", "text/html"]. The first bad entry throws
            // IllegalArgumentException.
            return headerMap.entries.flatMapIndexed { index, entry ->
                val name = entry.key.trim()
                val value = entry.value.trim()

                checkHeaderName(name)
                checkHeaderValue(value, name)

                listOf(name, value)
            }.toTypedArray().let { suffix ->
                Headers.headersOf(*suffix)
            }
        }

        @JvmStatic
        fun headersFromArray(vararg namesAndValues: String?): Headers {
            // An odd count is rejected before any trimming or checks.
            if (namesAndValues.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }
            @Suppress("UNCHECKED_CAST")
            val modified = namesAndValues.clone() as Array<String>
            for (i in modified.indices) {
                val entry: String? = modified[i]
                modified[i] = entry?.trim()
                    ?: throw IllegalArgumentException("Headers cannot be null")
            }
            // Even indices are names and the following odd indices their values.
            for (i in modified.indices step 2) {
                val name = modified[i]
                val value = modified[i + 1]
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }
            return Headers.headersOf(*modified)

        }

        @JvmStatic
        fun putAll(editor: j10.n_2, values: Map<String, v30.g_2>, scope: j10.a_2? = null) {
            // Entries are sent in the map's iteration order with no completion callback, so this
            // returns without waiting.
            for ((key, value) in values) {
                editor.a(key, value, scope, null, null)
            }
        }

        /**
         * Applies each entry in turn and waits for its completion callback before the next one.
         */
        @JvmStatic
        suspend fun putAllAwaiting(editor: j10.n_2, values: Map<String, v30.g_2>, scope: j10.a_2?) {
            for ((key, value) in values) {
                // Cancelling the calling coroutine ends the loop at the current entry, and later
                // entries are never sent.
                suspendCancellableCoroutine<Any?> { continuation ->
                    editor.a(key, value, scope, null, j10.o_2(continuation))
                }
            }
        }

        /**
         * Sets the hint from the android:hint attribute of the given style.
         */
        @JvmStatic
        fun TextInputLayout.setHintFromAttr(textAttr: Int, context: Context) {
            // The attribute is read from the style resource, and the hint becomes null when the
            // style has none. The array is recycled only after getString has copied the value.
            val styledAttrs = context.obtainStyledAttributes(textAttr, intArrayOf(android.R.attr.hint))
            this.hint = styledAttrs.getString(0)
            styledAttrs.recycle()
        }

        /**
         * Sets the text from the android:text attribute of the given style. When [allowSpannable] is set,
         * the part between two %# markers becomes a link span and the markers are removed.
         */
        @JvmStatic
        fun TextView.setTextFromAttr(textAttr: Int, context: Context, allowSpannable: Boolean) {
            val styledAttrs = context.obtainStyledAttributes(textAttr, intArrayOf(android.R.attr.text))
            // A style with no text yields an empty string instead of null.
            var text = styledAttrs.getString(0) ?: ""
            if (allowSpannable) {
                this.text = makeSpanBetweenMarkers(text, "%#")
            } else {
                this.text = text
            }
            styledAttrs.recycle()
        }

        @JvmStatic
        fun TextInputLayout.showError(error: String?) {
            // Passing null still leaves the error area enabled but empty, unlike clearError.
            this.isErrorEnabled = true
            this.error = error
        }
    }

}
