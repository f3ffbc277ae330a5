// Stand-in for Expo modules core's exceptions that the module throws.
package expo.modules.kotlin.exception

class h_2 : Exception("The current activity is no longer available")

class j_2 : Exception("The React application context is no longer available")
