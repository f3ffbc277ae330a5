/*
 * Tests the tunnel module by calling its functions through a ModuleHolder whose AppContext records
 * each sent event as its name and body. Each test gets a fresh Robolectric activity and holder;
 * call waits up to ten seconds for an answer, and failure extracts the cause of a rejected call.
 * The tests cover consent through the VPN prepare result, missing activity or context, bringing
 * the tunnel up and down, keeping the held config after bad input, and the answers check against
 * the configured DNS and peers.
 */
package app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import expo.modules.kotlin.AppContext;
import expo.modules.kotlin.ModuleHolder;
import expo.modules.kotlin.events.OnActivityResultPayload;
import expo.modules.kotlin.exception.Exceptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class VpnTunnelModuleTest {
    /**
     * Interface section alone, with no DNS line; tests append DNS and peers to it.
     */
    static final String INTERFACE = "[Interface]\nPrivateKey = lfhN3NzOsPMNzjLND82bIINGcswcYawKBlzSsKP4BkH=\nAddress = 10.8.0.2/32\n";
    /**
     * Peer section template; %s takes the peer's public key.
     */
    static final String PEER = "\n[Peer]\nPublicKey = %s\nAllowedIPs = 0.0.0.0/0\nEndpoint = 127.0.0.1:51820\n";
    /**
     * Full sample with DNS and two peers, also used by VpnTunnelExample.
     */
    static final String CONFIG = INTERFACE + "DNS = 127.0.0.1\n"
            + String.format(PEER, "BGWQUfxwNC/o3VVUOxkUCUDVoswtpZFP1PBZ1aejSYo=")
            + String.format(PEER, "B4jMySEFTJ//LmTTnWwxEm51lQNtlr/73Hw+88RN64M=");

    final List<String> events = new ArrayList<>();
    Activity activity;
    ModuleHolder host;

    static ModuleHolder load(Activity activity, List<String> events) {
        // Stores each event as one "name body" string, the form the event assertions compare.
        return new ModuleHolder(new VpnTunnelModule(), new AppContext(activity, activity, (name, body) -> {
            events.add(name + " " + body);
            return Unit.INSTANCE;
        }));
    }

    @Before
    public void loadModule() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = load(activity, events);
    }

    private Object call(String name, Object... args) throws Exception {
        // Waits at most ten seconds, so a call that never answers fails the test instead of
        // hanging.
        return host.call(name, args).get(10, TimeUnit.SECONDS);
    }

    private static Throwable failure(CompletableFuture<Object> answer) {
        // Fails unless the call was rejected; returns the cause that get wrapped.
        return assertThrows(ExecutionException.class, answer::get).getCause();
    }

    @Test
    public void allowAnswersTrueWhenNoConsentIsNeeded() throws Exception {
        // A null prepare result means no consent is needed, so allow answers true at once.
        ShadowVpnService.setPrepareResult(null);
        assertEquals(true, call("allow"));
    }

    @Test
    public void allowWaitsForTheConsentActivity() {
        // The first allow starts the consent activity with request code 22096 and waits.
        CompletableFuture<Object> first = host.call("allow");
        assertEquals(22096, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // A second allow while one is pending answers the first with false and waits in its place;
        // a matching OK result then answers it true.
        CompletableFuture<Object> second = host.call("allow");
        assertEquals(false, first.getNow(null));
        assertFalse(second.isDone());
        host.onActivityResult(activity, new OnActivityResultPayload(22096, Activity.RESULT_OK));
        assertEquals(true, second.getNow(null));

        CompletableFuture<Object> denied = host.call("allow");
        // A result with any other request code is ignored and leaves the call pending.
        host.onActivityResult(activity, new OnActivityResultPayload(1, Activity.RESULT_OK));
        assertFalse(denied.isDone());
        // Cancelling with the matching code answers false.
        host.onActivityResult(activity, new OnActivityResultPayload(22096, Activity.RESULT_CANCELED));
        assertEquals(false, denied.getNow(null));
    }

    @Test
    public void callsRejectWithoutTheActivityOrContextTheyNeed() {
        // With the second context argument null, allow rejects with MissingActivity; with the
        // first null, even state rejects with ReactContextLost.
        host = new ModuleHolder(new VpnTunnelModule(), new AppContext(activity, null, (name, body) -> Unit.INSTANCE));
        assertTrue(failure(host.call("allow")) instanceof Exceptions.MissingActivity);
        host = new ModuleHolder(new VpnTunnelModule(), new AppContext(null, activity, (name, body) -> Unit.INSTANCE));
        assertTrue(failure(host.call("state")) instanceof Exceptions.ReactContextLost);
    }

    @Test
    public void upHoldsTheConfigAndReportsTheNewState() throws Exception {
        // Starts down with nothing held; a successful up holds the exact config text and sends
        // exactly one state event.
        assertEquals("down", call("state"));
        assertNull(call("held"));
        assertEquals("up", call("up", CONFIG));
        assertEquals(CONFIG, call("held"));
        assertEquals("up", call("state"));
        assertEquals(List.of("onStateChange {state=up}"), events);
    }

    @Test
    public void badConfigKeepsThePreviousConfigAndState() throws Exception {
        call("up", CONFIG);
        // This text fails to parse as a config, so up rejects and the earlier up stays in effect.
        failure(host.call("up", "[Interface]\nPrivateKey = none\n"));
        assertEquals("up", call("state"));
        assertEquals(CONFIG, call("held"));
    }

    @Test
    public void downClearsTheConfig() throws Exception {
        // down while already down answers down and sends no event.
        assertEquals("down", call("down"));
        assertTrue(events.isEmpty());
        call("up", CONFIG);
        assertEquals("down", call("down"));
        assertNull(call("held"));
        assertEquals(List.of("onStateChange {state=up}", "onStateChange {state=down}"), events);
        // Once down, answers is false.
        assertEquals(false, call("answers", 5000L));
    }

    @Test
    public void answersOnceAPeerHandshakesAfterBringUp() throws Exception {
        call("up", CONFIG);
        // With DNS and two peers configured, answers turns true within the 5000 ms limit.
        assertEquals(true, call("answers", 5000L));
    }

    @Test
    public void answersFalseWithoutDnsAtOnceAndWithoutPeerAtTheDeadline() throws Exception {
        // Without a DNS line, answers is false well within a second instead of waiting for the
        // limit.
        call("up", INTERFACE + String.format(PEER, "BGWQUfxwNC/o3VVUOxkUCUDVoswtpZFP1PBZ1aejSYo="));
        long started = System.currentTimeMillis();
        assertEquals(false, call("answers", 5000L));
        assertTrue(System.currentTimeMillis() - started < 1000);

        // With DNS but no peer, answers waits the full 1500 ms before answering false.
        call("up", INTERFACE + "DNS = 127.0.0.1\n");
        started = System.currentTimeMillis();
        assertEquals(false, call("answers", 1500L));
        assertTrue(System.currentTimeMillis() - started >= 1500);
    }
}
