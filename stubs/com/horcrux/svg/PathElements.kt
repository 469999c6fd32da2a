// Stand-in for react-native-svg's path model (com.horcrux.svg, a React Native module served only as
// npm source, not as a Maven artifact), under the obfuscated names com/bumptech/glide/f_2.kt's SVG
// path parser uses: i_2 an element's type, r0_2 a point, o0_2 an element of a path with its points.
package com.horcrux.svg

enum class i_2 {
    kCGPathElementAddCurveToPoint,
    kCGPathElementAddLineToPoint,
    kCGPathElementAddQuadCurveToPoint,
    kCGPathElementCloseSubpath,
    kCGPathElementMoveToPoint,
}

class r0_2(@JvmField val x: Double, @JvmField val y: Double) {
    constructor(x: Float, y: Float) : this(x.toDouble(), y.toDouble())
}

class o0_2(@JvmField val type: i_2, @JvmField val points: Array<r0_2>)
