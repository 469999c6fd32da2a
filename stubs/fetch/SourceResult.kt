// Bridge for a renamed library name: Coil's fetch result of a source.
package fetch

typealias SourceResult = coil3.fetch.SourceFetchResult
