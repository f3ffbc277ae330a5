// Stand-in for Expo modules core: a module's function, run on its queue; a throw rejects the call.
package expo.modules.kotlin.functions

import android.os.Handler
import android.os.Looper
import expo.modules.kotlin.Promise

class AsyncFunctionComponent(private val body: (args: List<Any?>, promise: Promise) -> Unit) {
  private var queue = Queues.DEFAULT

  fun runOnQueue(queue: Queues) = apply { this.queue = queue }

  fun call(args: List<Any?>, promise: Promise) {
    val run = Runnable {
      try {
        body(args, promise)
      } catch (e: Exception) {
        promise.reject(e)
      }
    }
    if (queue == Queues.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
      Handler(Looper.getMainLooper()).post(run)
    } else {
      // Runs inline on the caller's thread; Expo dispatches to a background queue.
      run.run()
    }
  }
}
