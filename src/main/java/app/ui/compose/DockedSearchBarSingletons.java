/*
 * Builds one untracked composable-lambda wrapper around the docked search bar block when the class
 * loads. It uses the block's trace key, and the getter always returns that same object.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class DockedSearchBarSingletons {
    public static final DockedSearchBarSingletons instance = new DockedSearchBarSingletons();
    private static Function3 dockedSearchBarLambda51 = ComposableLambdaKt.composableLambdaInstance(304213221, false, DockedSearchBarLambda51.instance);

    public final Function3 getDockedSearchBarLambda51() {
        return dockedSearchBarLambda51;
    }
}
