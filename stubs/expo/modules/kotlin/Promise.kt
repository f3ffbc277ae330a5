// Stand-in for Expo modules core (the host of a module): the answer of one JS call.
package expo.modules.kotlin

interface Promise {
  fun resolve(value: Any?)
  /**
   * Expo's Promise rejects with a code and message, not a bare cause.
   */
  fun reject(cause: Throwable)
}
