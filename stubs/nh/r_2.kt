// Bridge for a renamed library name: nh.r_2 is React Native's ReactSurfaceView, the view a surface shows.
package nh

typealias r_2 = com.facebook.react.runtime.ReactSurfaceView
