// Stand-in for Adyen 3D Secure 2's device parameter result (not served here): a parameter's
// Boolean value, boxed the way Java callers of its inline class box it.
package com.adyen.threeds2.internal.deviceinfo.parameter

sealed class DeviceParameterResult {
    sealed class Success : DeviceParameterResult() {
        class BooleanValue(val value: Boolean) : Success() {
            companion object {
                @JvmStatic
                fun constructor_impl(value: Boolean): Boolean = value

                @JvmStatic
                fun box_impl(value: Boolean): BooleanValue = BooleanValue(value)
            }
        }
    }
}
