// Stand-in for the device's WireGuard engine, which needs a native library and a VpnService.
package com.wireguard.android.backend;

import android.content.Context;

import com.wireguard.config.Config;
import com.wireguard.config.Peer;

import java.util.HashMap;
import java.util.Map;

public final class GoBackend {
    private final Map<Tunnel, Config> configs = new HashMap<>();
    private final Map<Tunnel, Long> upSince = new HashMap<>();

    public GoBackend(Context context) {
    }

    public synchronized Tunnel.State getState(Tunnel tunnel) {
        return Tunnel.State.of(configs.containsKey(tunnel));
    }

    public synchronized Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) {
        Tunnel.State old = getState(tunnel);
        if (state == Tunnel.State.UP) {
            configs.put(tunnel, config);
            upSince.put(tunnel, System.currentTimeMillis());
        } else {
            configs.remove(tunnel);
        }
        if (state != old) {
            tunnel.onStateChange(state);
        }
        return state;
    }

    public synchronized Statistics getStatistics(Tunnel tunnel) {
        Statistics statistics = new Statistics();
        Config config = configs.get(tunnel);
        if (config != null) {
            for (Peer peer : config.getPeers()) {
                // Transfer counts are always zero and the latest handshake is when the tunnel went
                // up; the library reports measured values.
                statistics.add(peer.getPublicKey(), 0, 0, upSince.get(tunnel));
            }
        }
        return statistics;
    }
}
