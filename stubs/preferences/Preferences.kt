// Bridge for renamed names: DataStore's preferences and a key read by its name.
package preferences

typealias PreferenceSnapshot = androidx.datastore.preferences.core.Preferences

typealias PreferenceKey = androidx.datastore.preferences.core.Preferences.Key<Any?>
