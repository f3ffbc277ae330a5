// Stand-in for Expo modules core's exceptions that the module throws.
package expo.modules.kotlin.exception

class Exceptions {
  class MissingActivity : Exception("The current activity is no longer available")

  class ReactContextLost : Exception("The react context has been lost")
}
