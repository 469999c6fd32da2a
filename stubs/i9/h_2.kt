// Bridge for a renamed Coil name: its logger's levels, as app/util3/AppHelpers.kt reads them.
package i9

typealias h_2 = coil3.util.Logger.Level
