// Stand-in for an obfuscated library pager state declared by no file (ModelMapper case 14 copies
// one; no first-commit file makes one): the page shown and its offset.
// app/coroutines2/ContinuationDispatcher.kt reads it as the Airship pager's state: its id, pages,
// progress and pause. DispatchLambda case 21 moves it a page on, back or to the first page.
package app.form

data class PagerState(
    val currentPage: Int = 0,
    val currentPageOffset: Float = 0f,
    val identifier: String = "",
    val pageIds: List<String> = emptyList(),
    val pageIndex: Int = 0,
    val progress: Int = 0,
    val completedPages: Set<Int> = emptySet(),
    val isPaused: Boolean = false,
    val lastPageIndex: Int = 0,
    val completed: Boolean = false,
    val pendingTarget: Int? = null,
    val resetPending: Boolean = false,
) {
    /** The id of the page shown, null when the index is outside the pages. */
    fun currentPageId(): String? = pageIds.getOrNull(pageIndex)

    /** The pager's reporting data with the actions its pages offer. */
    fun toPagerData(actions: List<Any?>) = PagerData(identifier, pageIndex, currentPageId(), pageIds.size, actions)

    data class PagerData(val identifier: String, val pageIndex: Int, val pageId: String?, val count: Int, val actions: List<Any?>)

    companion object {
        /** The state paused or resumed; the other values are kept (the mask leaves them). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun withChanges(
            state: PagerState, a: Int, b: Int, c: Boolean, d: Any?, e: Any?, f: Int, g: Boolean, h: Boolean,
            i: Boolean, j: Boolean, paused: Boolean, k: Boolean, defaults: Int,
        ) = state.copy(isPaused = paused)

        /**
         * app/dispatch4/DispatchLambda.kt case 21's page move: bit i + 1 of [defaults] set keeps the
         * value of argument i; read are the page index, the last page index, completed, the pending
         * target and the progress (arguments 0, 1, 2, 3 and 5).
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copyOf(
            state: PagerState, pageIndex: Int, lastPageIndex: Int, completed: Boolean, pendingTarget: Any?, e: Any?,
            progress: Int, g: Boolean, h: Boolean, i: Boolean, j: Boolean, k: Boolean, l: Boolean, defaults: Int,
        ): PagerState {
            fun given(argument: Int) = defaults and (1 shl (argument + 1)) == 0
            return state.copy(
                pageIndex = if (given(0)) pageIndex else state.pageIndex,
                lastPageIndex = if (given(1)) lastPageIndex else state.lastPageIndex,
                completed = if (given(2)) completed else state.completed,
                pendingTarget = if (given(3)) pendingTarget as Int? else state.pendingTarget,
                progress = if (given(5)) progress else state.progress,
            )
        }
    }
}
