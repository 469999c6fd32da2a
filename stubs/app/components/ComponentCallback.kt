// Bridge for a renamed React Native name (app/visualizer/ComponentHost.kt, app/color/option/StateUpdater.kt):
// the surface a React Native component is shown on (its view, start, stop).
package app.components

typealias ComponentCallback = com.facebook.react.interfaces.fabric.ReactSurface
