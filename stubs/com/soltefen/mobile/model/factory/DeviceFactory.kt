// Stand-in for the Glassbox SDK's device facts (see com.soltefen.mobile.Glassbox).
package com.soltefen.mobile.model.factory

import android.content.Context
import android.util.DisplayMetrics

object DeviceFactory {
    @JvmStatic
    fun getDisplayMetrics(context: Context): DisplayMetrics? = context.resources.displayMetrics
}
