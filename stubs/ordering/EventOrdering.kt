// Stand-in for the Facebook SDK class whose failures the crash shield tracks while ordering reports
// (renamed in androidx/camera/core/impl/n1_2.kt case 9).
package ordering

object EventOrdering
