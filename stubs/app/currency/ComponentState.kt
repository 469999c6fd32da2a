// Stand-in for Adyen Checkout's component state (not served here): what a payment component holds.
package app.currency

interface ComponentState
