/*
 * Holds an error's code, optional status and message text.
 */
package applets

data class AppletsError(val code: SampleType, val status: Int?, val message: String)
