package backend

/**
 * The virtual colour consultation site that the consult screen opens in its WebView
 * (R.string.consult_page_url points at this path): one booking page.
 */
object ConsultPageHandler : Api {
    override fun register(router: Router, store: Store) {
        router.get("consult") {
            Response(200, PAGE, "text/html; charset=utf-8")
        }
    }

    private val PAGE = """
        <!DOCTYPE html>
        <html><head><meta name="viewport" content="width=device-width, initial-scale=1">
        <title>Virtual color consultation</title></head>
        <body style="font-family: sans-serif; margin: 24px">
        <h1>Virtual color consultation</h1>
        <p>Book a free call with a color expert: pick a time that suits you.</p>
        </body></html>
    """.trimIndent()
}
