// Bridge for renamed library names: Coil's image source and data source.
package images

typealias ImageSource = coil3.decode.ImageSource
typealias DataSource = coil3.decode.DataSource
