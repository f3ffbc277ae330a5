package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScope;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Composes every chip and search-bar slot lambda and prints what ran, from the trace. */
public class ComposeSlotsExample {
    @Test
    public void composeEverySlot() {
        List<String> ran = new ArrayList<>();
        ComposeSlotsTest.trace(ran);
        ComposeSlotsTest.composeAll(new RecomposeScope[1], new Composer[1]);
        ran.forEach(line -> System.out.println("ran " + line));
    }
}
