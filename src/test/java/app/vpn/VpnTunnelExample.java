/*
 * Drives the tunnel module through a ModuleHolder under Robolectric in a fixed script: state,
 * allow with a simulated consent result, up with the config, held, answers with a 5000 ms limit,
 * down, held again, and up with text that is not a config. Each call's future is awaited and
 * printed, followed by the events recorded since the previous call.
 */
package app.vpn;

import android.app.Activity;

import expo.modules.kotlin.ModuleHolder;
import expo.modules.kotlin.events.OnActivityResultPayload;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the host's part: loads the module, calls each function as JS would and prints each answer or
 * error and each event. -Dconfig=FILE brings a config of one's own; else a sample is used.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnTunnelExample {
    @Test
    public void run() throws Exception {
        String file = System.getProperty("config");
        String config = file == null ? VpnTunnelModuleTest.CONFIG : Files.readString(Path.of(file));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        ModuleHolder host = VpnTunnelModuleTest.load(activity, events);

        print("state", host.call("state"), events);
        CompletableFuture<Object> allow = host.call("allow");
        System.out.println("allow waits for consent: " + !allow.isDone() + "; the user accepts");
        // Replies to the consent activity with the request code the module started it with, which
        // completes the pending allow.
        host.onActivityResult(activity, new OnActivityResultPayload(22096, Activity.RESULT_OK));
        print("allow", allow, events);
        print("up", host.call("up", config), events);
        print("held", host.call("held"), events);
        print("answers(5000)", host.call("answers", 5000L), events);
        print("down", host.call("down"), events);
        print("held", host.call("held"), events);
        // Parsing fails for this text, so the line printed is an error.
        print("up(bad text)", host.call("up", "not a config"), events);
    }

    private static void print(String call, CompletableFuture<Object> answer, List<String> events) {
        try {
            System.out.println(call + " -> " + answer.get());
        } catch (Exception e) {
            // get wraps a rejection in ExecutionException, so the cause is the module's own error.
            System.out.println(call + " -> error " + e.getCause());
        }
        events.forEach(event -> System.out.println("  event " + event));
        // Cleared so each call lists only the events it caused.
        events.clear();
    }
}
