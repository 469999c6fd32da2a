// Bridge for an obfuscated name: x_2 is the SoLoader load error (a y_2) that recovery does not retry
// by unpacking the library sources again.
package com.facebook.soloader

open class x_2(soName: String?, message: String?) : y_2(soName, message)
