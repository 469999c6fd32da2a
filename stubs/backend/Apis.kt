package backend

/**
 * Every API the backend answers: one handler file per Retrofit interface (an object implementing
 * [Api]), each added to this list.
 */
object Apis {
    val all: List<Api> = listOf(
        SavedColorsHandler,
        ColorApiHandler,
        SamplesHandler,
        OrdersHandler,
        CardEntriesHandler,
        ConsultPageHandler,
        LtpaIdentityHandler,
        ProfileHandler,
    )
}
