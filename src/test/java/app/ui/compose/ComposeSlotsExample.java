package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScope;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Composes every chip and search-bar slot lambda and prints the key that each traced. */
public class ComposeSlotsExample {
    @Test
    public void composeEverySlot() {
        List<Integer> ran = new ArrayList<>();
        // Installed before composing, so every slot records its key as it starts.
        ComposeSlotsTest.trace(ran);
        // Fresh one-element arrays; composeAll fills them, though nothing here reads them.
        ComposeSlotsTest.composeAll(new RecomposeScope[1], new Composer[1]);
        // Keys come out in call order: four chips, then the search bar.
        ran.forEach(key -> System.out.println("ran the slot lambda with key " + key));
    }
}
