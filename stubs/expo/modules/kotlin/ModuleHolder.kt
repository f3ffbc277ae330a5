// Stand-in for Expo modules core: the host's side of a loaded module, calling its functions.
package expo.modules.kotlin

import android.app.Activity
import expo.modules.kotlin.events.OnActivityResultPayload
import expo.modules.kotlin.modules.Module
import java.util.concurrent.CompletableFuture

class ModuleHolder(module: Module, appContext: AppContext) {
  private val definition = module.also { it.appContext = appContext }.definition()

  fun call(name: String, vararg args: Any?): CompletableFuture<Any?> {
    val answer = CompletableFuture<Any?>()
    definition.functions.getValue(name).call(args.toList(), object : Promise {
      override fun resolve(value: Any?) { answer.complete(value) }
      override fun reject(cause: Throwable) { answer.completeExceptionally(cause) }
    })
    return answer
  }

  fun onActivityResult(activity: Activity, payload: OnActivityResultPayload) {
    definition.activityResultListeners.forEach { it(activity, payload) }
  }
}
