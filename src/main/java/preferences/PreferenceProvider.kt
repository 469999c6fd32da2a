package preferences

/** What app.navigation.PreferenceStateHolder holds: where the app's preferences come from. */
interface PreferenceProvider
