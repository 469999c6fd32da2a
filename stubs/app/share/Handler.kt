// Stand-ins for renamed library types (app/adapters/MultiTypeAdapter.kt's kind 21 holds an empty
// array of handlers): a handler, and a list of them.
package app.share

interface Handler

interface HandlerList
