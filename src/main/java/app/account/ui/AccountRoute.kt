package app.account.ui

/** Where a row or card of the account screen leads (SettingsScreen's navigateTo). */
enum class AccountRoute {
    SignIn,
    Profile,
    LoginAndSecurity,
    Notifications,
    SavedColors,
    SyncColors,
}
