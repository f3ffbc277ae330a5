package app.ui.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.AbstractApplier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.CompositionTracer;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.tooling.CompositionGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import org.junit.Test;

public class ComposeSlotsTest {
    /** A UI tree that takes no node: any emitted node fails. */
    static final class NoNodes extends AbstractApplier<Object> {
        NoNodes() { super(new Object()); }
        @Override public void insertTopDown(int index, Object instance) { throw new AssertionError("emitted"); }
        @Override public void insertBottomUp(int index, Object instance) { throw new AssertionError("emitted"); }
        @Override public void remove(int index, int count) { }
        @Override public void move(int from, int to, int count) { }
        @Override protected void onClear() { }
    }

    /** Traces into the given list while composing, as a running trace would. */
    static void trace(List<String> into) {
        Composer.Companion.setTracer(new CompositionTracer() {
            @Override public boolean isTraceInProgress() { return true; }
            @Override public void traceEventStart(int key, int dirty1, int dirty2, String info) { into.add(key + " " + info); }
            @Override public void traceEventEnd() { }
        });
    }

    /**
     * Composes every slot lambda from its singleton as a caller does, with no changed bits, and
     * keeps the caller's recompose scope and composer in the given arrays.
     */
    static ControlledComposition composeAll(RecomposeScope[] callerScope, Composer[] composer) {
        ControlledComposition composition = CompositionKt.ControlledComposition(new NoNodes(), new Recomposer(EmptyCoroutineContext.INSTANCE));
        Function2<Composer, Integer, Unit> caller = (c, changed) -> {
            callerScope[0] = c.getRecomposeScope();
            composer[0] = c;
            ChipViewSingletons chips = ChipViewSingletons.instance;
            for (Function2 slot : Arrays.asList(chips.getChipViewLambda119(), chips.getChipViewLambda180(), chips.getChipViewLambda242(), chips.getChipViewLambda298())) {
                slot.invoke(c, 0);
            }
            DockedSearchBarSingletons.instance.getDockedSearchBarLambda51().invoke(ColumnScopeInstance.INSTANCE, c, 0);
            return Unit.INSTANCE;
        };
        composition.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1, true, caller));
        return composition;
    }

    private static void collectKeys(Iterable<CompositionGroup> groups, Set<Object> into) {
        for (CompositionGroup group : groups) {
            into.add(group.getKey());
            collectKeys(group.getCompositionGroups(), into);
        }
    }

    @Test
    public void eachSlotRunsTracingItsSingletonsKeyAndSkipsOnRecomposition() {
        List<String> traced = new ArrayList<>();
        trace(traced);
        RecomposeScope[] callerScope = new RecomposeScope[1];
        Composer[] composer = new Composer[1];
        ControlledComposition composition = composeAll(callerScope, composer);

        List<Integer> keys = new ArrayList<>();
        for (String line : traced) {
            keys.add(Integer.valueOf(line.split(" ")[0]));
        }
        assertEquals(Arrays.asList(778385937, -1073824393, 289642877, 1542534682, 304213221), keys);
        // Each traced key is the key of the group that its singleton's composable lambda started.
        Set<Object> groupKeys = new HashSet<>();
        collectKeys(composer[0].getCompositionData().getCompositionGroups(), groupKeys);
        assertTrue(groupKeys.containsAll(keys));

        // The caller recomposes with nothing changed: every slot skips and traces nothing.
        composer[0] = null;
        callerScope[0].invalidate();
        composition.recompose();
        assertTrue(composer[0] != null);
        assertEquals(5, traced.size());
    }
}
