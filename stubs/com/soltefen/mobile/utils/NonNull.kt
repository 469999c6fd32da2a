// Stand-in for the Glassbox SDK's nullness annotation (see com.soltefen.mobile.Glassbox).
package com.soltefen.mobile.utils

annotation class NonNull
