// Stand-in for an obfuscated Airship name (i10.s_2, in no artifact): an item the SDK keeps by index
// (analytics/IndexedItem.java) or clears from storage; no file reads its members.
package i10

interface s_2
