// Bridge for an obfuscated name (app/account/SwitchFunction.kt): the app's DeepLinkNavigator, which keeps
// a link it has not opened yet under "DEEPLINK" in its preferences; a_4 (stubs/app/account/DeepLinkEditor.kt)
// is its preferences editor.
package av

typealias a_2 = app.nav.deeplink.DeepLinkNavigator
