// Stand-in for the Airship SDK's pager page request (not served here; app/dispatch4/DispatchLambda.kt
// case 21): the move asked of the pager.
package app.collection

enum class PageDirection { NEXT, BACK, FIRST }
