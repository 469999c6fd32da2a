// Stand-in for a renamed Firebase Crashlytics internal (not served here): the receiver of the crash
// reporter's analytics events, held in app/util4/MiscUtils.kt's sharedInstance, which nothing sets yet.
package r2

interface c_2
