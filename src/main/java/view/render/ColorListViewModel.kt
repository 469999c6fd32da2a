package view.render

/** The model of a paged list; pagerState is its pager once the pager is shown (CoroutineTask case 20). */
class ColorListViewModel {
    var pagerState: Any? = null
}
