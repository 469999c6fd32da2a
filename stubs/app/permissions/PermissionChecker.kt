// Bridge for a renamed React Native name (app/visualizer/ComponentHost.kt's session): the React host
// whose createSurface(context, component, props) makes a component's surface.
package app.permissions

typealias PermissionChecker = com.facebook.react.ReactHost
