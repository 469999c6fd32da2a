// Stand-in for an obfuscated library pager state declared by no file (ModelMapper case 14 copies
// one; no first-commit file makes one): the page shown and its offset.
package app.form

data class PagerState(val currentPage: Int = 0, val currentPageOffset: Float = 0f)
