/*
 * Keeps one composable-lambda wrapper for each of the four empty chip content blocks. Each wrapper
 * is built once when the class loads and is keyed by the same number its block passes to
 * traceEventStart. The getters return these shared wrappers.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ChipViewSingletons {
    public static final ChipViewSingletons instance = new ChipViewSingletons();
    /**
     * The false argument leaves the wrapper untracked. Each field is assigned only in its
     * initializer, so every getter call returns the same object.
     */
    private static Function2 chipViewLambda119 = ComposableLambdaKt.composableLambdaInstance(778385937, false, ChipViewLambda119.instance);
    private static Function2 chipViewLambda180 = ComposableLambdaKt.composableLambdaInstance(-1073824393, false, ChipViewLambda180.instance);
    private static Function2 chipViewLambda242 = ComposableLambdaKt.composableLambdaInstance(289642877, false, ChipViewLambda242.instance);
    private static Function2 chipViewLambda298 = ComposableLambdaKt.composableLambdaInstance(1542534682, false, ChipViewLambda298.instance);

    /**
     * Returns the wrapper for the block keyed -1073824393. The getters can be called in any order.
     */
    public final Function2 getChipViewLambda180() {
        return chipViewLambda180;
    }

    public final Function2 getChipViewLambda298() {
        return chipViewLambda298;
    }

    public final Function2 getChipViewLambda242() {
        return chipViewLambda242;
    }

    public final Function2 getChipViewLambda119() {
        return chipViewLambda119;
    }
}
