/*
 * Serves as the backend's Tunnel, relaying every state change to JS as an onStateChange event.
 */
package app.vpn

import com.wireguard.android.backend.Tunnel

class StateChangeListener(private val module: VpnTunnelModule) : Tunnel {

  override fun getName(): String = "sampletunnel"

  override fun onStateChange(newState: Tunnel.State) {
    module.sendEvent("onStateChange", mapOf("state" to newState.toWire()))
  }
}
