/*
 * Runs the chip and docked search bar slot lambdas inside a real Compose composition, then checks
 * what they trace and that they skip. trace installs a global CompositionTracer that records keys.
 * composeAll builds a composition over an applier that fails on any emitted node; its root content
 * invokes every slot and saves its composer and recompose scope into arrays passed in by the
 * caller. The test then invalidates that scope to recompose with unchanged inputs.
 */
package app.ui.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import org.junit.Test;

public class ComposeSlotsTest {
    /** A UI tree that fails on any emitted node. */
    static final class NoNodes extends AbstractApplier<Object> {
        /**
         * The root node is a plain Object and nothing is ever inserted under it.
         */
        NoNodes() { super(new Object()); }
        /**
         * Either insert fails the test, so composing must emit no nodes.
         */
        @Override public void insertTopDown(int index, Object instance) { throw new AssertionError("emitted"); }
        @Override public void insertBottomUp(int index, Object instance) { throw new AssertionError("emitted"); }
        @Override public void remove(int index, int count) { }
        @Override public void move(int from, int to, int count) { }
        @Override protected void onClear() { }
    }

    /** Installs a running trace that records each traced key. */
    static void trace(List<Integer> into) {
        // The tracer is set on the Composer companion, so it stays installed for whatever composes
        // later in the same JVM.
        Composer.Companion.setTracer(new CompositionTracer() {
            // Reporting a trace in progress makes composable lambdas call traceEventStart with
            // their key.
            @Override public boolean isTraceInProgress() { return true; }
            @Override public void traceEventStart(int key, int dirty1, int dirty2, String info) { into.add(key); }
            @Override public void traceEventEnd() { }
        });
    }

    /** Composes every slot lambda as a caller does, keeping the caller's scope and composer. */
    static ControlledComposition composeAll(RecomposeScope[] callerScope, Composer[] composer) {
        ControlledComposition composition = CompositionKt.ControlledComposition(new NoNodes(), new Recomposer(EmptyCoroutineContext.INSTANCE));
        ChipViewSingletons chips = ChipViewSingletons.instance;
        Function2<Composer, Integer, Unit> caller = (c, changed) -> {
            // Kept so the test can later invalidate exactly this root scope.
            callerScope[0] = c.getRecomposeScope();
            composer[0] = c;
            // Each slot gets a changed flag of 0, the same for every call, so recomposition sees
            // no new input.
            for (Function2 slot : List.of(chips.getChipViewLambda119(), chips.getChipViewLambda180(), chips.getChipViewLambda242(), chips.getChipViewLambda298())) {
                slot.invoke(c, 0);
            }
            // The search bar slot also takes a ColumnScope receiver, supplied by the shared
            // instance.
            DockedSearchBarSingletons.instance.getDockedSearchBarLambda51().invoke(ColumnScopeInstance.INSTANCE, c, 0);
            return Unit.INSTANCE;
        };
        composition.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1, true, caller));
        return composition;
    }

    /**
     * Walks the group tree depth first, adding the key of every group at every depth.
     */
    private static void collectKeys(Iterable<CompositionGroup> groups, Set<Object> into) {
        for (CompositionGroup group : groups) {
            into.add(group.getKey());
            collectKeys(group.getCompositionGroups(), into);
        }
    }

    @Test
    public void eachSlotRunsTracingItsSingletonsKeyAndSkipsOnRecomposition() {
        List<Integer> traced = new ArrayList<>();
        trace(traced);
        RecomposeScope[] callerScope = new RecomposeScope[1];
        Composer[] composer = new Composer[1];
        ControlledComposition composition = composeAll(callerScope, composer);
        // Five keys in invocation order: the four chip slots, then the search bar slot.
        assertEquals(List.of(778385937, -1073824393, 289642877, 1542534682, 304213221), traced);
        // Each traced key is that of the group its singleton's composable lambda started.
        Set<Object> groupKeys = new HashSet<>();
        collectKeys(composer[0].getCompositionData().getCompositionGroups(), groupKeys);
        assertTrue(groupKeys.containsAll(traced));

        // The caller recomposes with nothing changed: every slot skips and traces nothing.
        composer[0] = null;
        // Cleared first so the assertNotNull below proves the root content ran again.
        callerScope[0].invalidate();
        composition.recompose();
        assertNotNull(composer[0]);
        // Still five: no slot traced during the recomposition.
        assertEquals(5, traced.size());
    }
}
