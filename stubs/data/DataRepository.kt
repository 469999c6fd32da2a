// Stand-ins for renamed library types (app/codec/PayloadHolder.kt's default factory builds the
// repository on the source its provider gives): a data source and the repository reading it.
package data

interface DataSource

class DataRepository(@JvmField val source: DataSource)
