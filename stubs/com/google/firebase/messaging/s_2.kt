// Bridge for an obfuscated name: Firebase's RemoteMessage; h() is its data.
package com.google.firebase.messaging

typealias s_2 = RemoteMessage

fun RemoteMessage.h(): Map<String, String> = data
