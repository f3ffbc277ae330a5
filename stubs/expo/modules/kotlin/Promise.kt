// Stand-in for Expo modules core (the host that loads a module and serves JS calls; its Android
// classes come from no reachable registry): the answer of one JS call.
package expo.modules.kotlin

interface Promise {
  fun resolve(value: Any?)
  fun reject(cause: Throwable)
}
