// Bridge for a renamed Coil name: how exactly an image must fit its size, as app/util3/AppHelpers.kt reads it.
package f9

typealias d_2 = coil3.size.Precision
