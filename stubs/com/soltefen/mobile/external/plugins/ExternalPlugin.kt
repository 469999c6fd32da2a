// Stand-in for the Glassbox SDK's plug-in interface (see com.soltefen.mobile.Glassbox).
package com.soltefen.mobile.external.plugins

import com.soltefen.mobile.Glassbox

interface ExternalPlugin {
    fun getExternalEngine(): Glassbox.ExternalPluginEngine
}
