/*
 * Exposes a single WireGuard tunnel to JS. It first obtains VPN permission through the system
 * dialog, then sets the tunnel up or down through one backend. The same listener object is passed
 * as the tunnel on every backend call. A successful up stores the parsed config, its text and a
 * start time, and down clears the config and text. The handshake check reads these, so it only
 * reports true after an up.
 */
package app.vpn

import android.app.Activity
import android.content.Context

import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config

import expo.modules.kotlin.Promise
import expo.modules.kotlin.events.OnActivityResultPayload
import expo.modules.kotlin.exception.Exceptions
import expo.modules.kotlin.functions.Queues
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

import java.io.BufferedReader
import java.io.IOException
import java.io.StringReader
import java.net.InetAddress

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class VpnTunnelModule : Module() {

  /**
   * Built on first use, so it throws ReactContextLost if no React context exists by then.
   */
  private val backend by lazy {
    GoBackend(requireAppContext())
  }

  private val stateCallback = StateChangeListener(this)

  private var configText: String? = null
  private var tunnelConfig: Config? = null
  /**
   * Taken before setState, so any handshake made during bring-up also counts as fresh.
   */
  private var startTimeMillis: Long = 0
  /**
   * The allow promise that is waiting for the permission dialog's result.
   */
  private var pendingPromise: Promise? = null

  override fun definition() = ModuleDefinition {

    Name("VpnTunnel")

    Events("onStateChange")

    AsyncFunction("allow") { promise: Promise ->
      val intent = android.net.VpnService.prepare(requireAppContext())
      // A null intent means permission is already granted, so no dialog is shown.
      if (intent == null) {
        promise.resolve(true)
        return@AsyncFunction
      }

      val activity = appContext.currentActivity
        ?: throw Exceptions.MissingActivity()
      // A repeated allow settles the earlier waiting promise with false, so it does not hang.
      pendingPromise?.resolve(false)
      pendingPromise = promise
      activity.startActivityForResult(intent, VPN_REQUEST_CODE)
    }.runOnQueue(Queues.MAIN)

    OnActivityResult { _: Activity, payload: OnActivityResultPayload ->
      if (payload.requestCode == VPN_REQUEST_CODE) {
        // A cancelled dialog yields false. Clearing the promise stops a later result from
        // resolving it twice.
        pendingPromise?.resolve(payload.resultCode == Activity.RESULT_OK)
        pendingPromise = null
      }
    }

    AsyncFunction("up") { config: String ->
      val parsed = Config.parse(BufferedReader(StringReader(config)))
      val started = System.currentTimeMillis()
      val checkpoint = backend.setState(stateCallback, Tunnel.State.UP, parsed)
      val result = checkpoint.toWire()
      // These are assigned only after setState returns, so a parse or backend failure leaves the
      // previous values intact.
      tunnelConfig = parsed
      configText = config
      startTimeMillis = started
      flush()
      result
    }

    AsyncFunction("down") {
      // Read before going down, so the cache is flushed only when the route actually changed.
      val wasActive = backend.getState(stateCallback) == Tunnel.State.UP
      val checkpoint = backend.setState(stateCallback, Tunnel.State.DOWN, null)
      val result = checkpoint.toWire()
      tunnelConfig = null
      configText = null
      if (wasActive) {
        flush()
      }
      result
    }

    AsyncFunction("held") {
      // Returns null whenever the tunnel is not UP, even if text is stored.
      if (backend.getState(stateCallback) == Tunnel.State.UP) configText else null
    }

    // Each round costs about one second plus up to 500 ms of ping. With a 3000 ms deadline, that
    // means roughly two or three rounds, and it can overrun.
    AsyncFunction("answers") Coroutine { deadlineMillis: Long ->
      val config = tunnelConfig ?: return@Coroutine false
      val dns = config.`interface`.dnsServers.firstOrNull()
        ?: return@Coroutine false
      val baseline = startTimeMillis

      val started = System.currentTimeMillis()

      // Probe the DNS server until a peer reports a handshake newer than the tunnel start.
      while (System.currentTimeMillis() - started < deadlineMillis) {
        // isReachable blocks, so it runs on the IO dispatcher.
        withContext(Dispatchers.IO) { ping(dns) }
        delay(1000)

        val stats = backend.getStatistics(stateCallback)
        for (key in stats.peers()) {
          val peer = stats.peer(key)
          // A handshake older than the start time, for example one from a previous session, does
          // not count.
          if (peer != null && peer.latestHandshakeEpochMillis >= baseline) {
            return@Coroutine true
          }
        }
      }
      false
    }

    AsyncFunction("state") {
      backend.getState(stateCallback).toWire()
    }
  }

  private fun requireAppContext(): Context =
    appContext.reactContext?.applicationContext
      ?: throw Exceptions.ReactContextLost()

  /**
   * One probe of the tunnel's DNS server, so the tunnel carries traffic and handshakes; a failed
   * probe is no error.
   */
  private fun ping(dns: InetAddress) {
    try {
      // The result is ignored, since only the traffic sent matters.
      dns.isReachable(PING_TIMEOUT_MILLIS)
    } catch (_: IOException) {
    }
  }

  /**
   * Drops the DNS answers the process cached over the old route. Android hides clearDnsCache, so it
   * is called reflectively and skipped where the runtime lacks it.
   */
  private fun flush() {
    val clear = try {
      InetAddress::class.java.getMethod("clearDnsCache")
    } catch (_: NoSuchMethodException) {
      return
    }
    // clearDnsCache is static, hence the null receiver.
    clear.invoke(null)
  }

  companion object {
    /**
     * Matches the dialog's result in OnActivityResult to this request.
     */
    private const val VPN_REQUEST_CODE = 22096
    private const val PING_TIMEOUT_MILLIS = 500
  }
}

/** The form JS gets: the state's name in lower case. */
fun Tunnel.State.toWire(): String = name.lowercase()
