package app.session

/** The sign-in check as app/colordetail/ScreenLambda.kt names it (case 11): the app's AccountService. */
typealias SessionManagerImpl = app.auth.LoginStatusChecker
