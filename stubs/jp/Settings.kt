// Stand-in for Firebase Crashlytics' settings (not served here; app/adapters/MultiTypeAdapter.kt waits
// for them before sending reports): when the settings were fetched.
package jp

class Settings(@JvmField val fetchedAtMillis: Long)
