package view.render

/** The model of a paged list; pagerState is its pager once the pager is shown (CoroutineTask case 20). */
class ColorListViewModel {
    var pagerState: Any? = null

    /** The pages visited, in order, once the pager keeps a history (DispatchLambda case 21). */
    var history: PageHistory? = null

    class PageHistory(val entries: ArrayList<Any?> = ArrayList())
}
