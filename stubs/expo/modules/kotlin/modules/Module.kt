// Stand-in for Expo modules core: the base of a module, which the host gives its context.
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext

abstract class Module {
  lateinit var appContext: AppContext

  fun sendEvent(name: String, body: Map<String, Any?>) = appContext.onEvent(name, body)

  abstract fun definition(): ModuleDefinitionBuilder
}
