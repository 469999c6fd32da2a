// Stand-in for Firebase App Check (not served here): a token App Check issued.
package appcheck

class AppCheckResult(val token: String)
