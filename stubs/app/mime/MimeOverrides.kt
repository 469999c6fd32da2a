// Stand-in for a library's MIME-type overrides (renamed in the callers): extensions whose type the
// platform's table lacks or gives otherwise.
package app.mime

object MimeOverrides {
    val mimeTypes: Map<String, String> = mapOf(
        "json" to "application/json",
        "webp" to "image/webp",
        "svg" to "image/svg+xml",
        "m3u8" to "application/vnd.apple.mpegurl",
        "mp4" to "video/mp4",
    )
}
