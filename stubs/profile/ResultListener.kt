// Stand-in for ProfileInstaller's diagnostics callback under the renamed name app/core2/ServiceHelper.kt
// implements: told each result code of an install, with its data (a Throwable for codes 6 to 8).
package profile

interface ResultListener {
    fun onResult(resultCode: Int, data: Any?)
}
