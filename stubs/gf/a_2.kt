// Bridge for a renamed Fresco/React Native name: the native log's warning call that
// app/util3/AppHelpers.kt's logWarning writes to; it hands on to the served FLog.
package gf

import com.facebook.common.logging.FLog

object a_2 {
    @JvmStatic
    fun t(tag: String, message: String) = FLog.w(tag, message)
}
