// Stand-in for Expo modules core: the DSL in which a module defines itself.
package expo.modules.kotlin.modules

import android.app.Activity
import expo.modules.kotlin.Promise
import expo.modules.kotlin.events.OnActivityResultPayload
import expo.modules.kotlin.functions.AsyncFunctionComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit) = ModuleDefinitionBuilder().apply(block)

class ModuleDefinitionBuilder {
  var name = ""
  val events = mutableListOf<String>()
  val functions = mutableMapOf<String, AsyncFunctionComponent>()
  val activityResultListeners = mutableListOf<(Activity, OnActivityResultPayload) -> Unit>()

  fun Name(name: String) {
    this.name = name
  }

  fun Events(vararg names: String) {
    events += names
  }

  fun register(name: String, body: (List<Any?>, Promise) -> Unit) =
    AsyncFunctionComponent(body).also { functions[name] = it }

  fun <R> AsyncFunction(name: String, body: () -> R) = register(name) { _, promise -> promise.resolve(body()) }

  /**
   * A Promise argument is the call's own answer, which the body resolves itself. An extension, so
   * that a lambda with no parameters takes the member above.
   */
  inline fun <reified P0, R> ModuleDefinitionBuilder.AsyncFunction(name: String, crossinline body: (P0) -> R) =
    register(name) { args, promise ->
      if (P0::class == Promise::class) body(promise as P0) else promise.resolve(body(args[0] as P0))
    }

  fun AsyncFunction(name: String) = AsyncFunctionBuilder(this, name)

  fun OnActivityResult(body: (Activity, OnActivityResultPayload) -> Unit) {
    activityResultListeners += body
  }
}

class AsyncFunctionBuilder(private val builder: ModuleDefinitionBuilder, private val name: String) {
  /** The body suspends on a coroutine of its own, so the caller's thread is not held. */
  @Suppress("UNCHECKED_CAST")
  infix fun <P0, R> Coroutine(body: suspend (P0) -> R) = builder.register(name) { args, promise ->
    CoroutineScope(Dispatchers.Default).launch {
      try {
        // The argument is cast unchecked; Expo first converts it to the parameter's type.
        promise.resolve(body(args[0] as P0))
      } catch (e: Exception) {
        promise.reject(e)
      }
    }
  }
}
