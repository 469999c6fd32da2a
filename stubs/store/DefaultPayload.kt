// Stand-in for a renamed library type (app/codec/PayloadHolder.kt's kinds with no payload of their own
// start with one): an empty payload.
package store

class DefaultPayload
