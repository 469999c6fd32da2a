// Bridge for an obfuscated name: y6_2 is the Firebase measurement flag holder that x6_2 supplies;
// getting it comes before its flag z6_2.a is read.
package com.google.android.gms.internal.measurement

object y6_2
