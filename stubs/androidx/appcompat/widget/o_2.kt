// Stand-in for an obfuscated appcompat listener type (androidx.appcompat.widget.o_2, in no artifact) that
// app/core2/ServiceHelper.kt's merged class declares; it calls none of its members.
package androidx.appcompat.widget

interface o_2
