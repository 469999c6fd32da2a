package navigation

/** The app's navigator (the host's NavController and its directions callback), under the name the colour tools' actions use. */
typealias ColorToolsRepo = app.nav.deeplink.DeepLinkNavigator
