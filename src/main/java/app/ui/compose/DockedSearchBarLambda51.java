/*
 * An empty composable block that runs with a column scope as its receiver. After a null check on
 * the scope, it either skips or brackets nothing with trace calls. DockedSearchBarSingletons wraps
 * its instance.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class DockedSearchBarLambda51 implements Function3 {
    public static final DockedSearchBarLambda51 instance = new DockedSearchBarLambda51();

    public final void content(ColumnScope $this$DockedSearchBar, Composer composer, int changed) {
        // Throws on a null receiver scope, even before the skip check.
        Intrinsics.checkNotNullParameter($this$DockedSearchBar, "$this$DockedSearchBar");
        // The mask 17 keeps bits 0 and 4. For example, changed 16 gives 16 & 17 = 16 and can skip,
        // while 17 or 0 cannot.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(304213221, changed, -1, "expo.modules.ui.ComposableSingletons$DockedSearchBarViewKt.lambda$304213221.<anonymous> (DockedSearchBarView.kt:51)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object $this$DockedSearchBar, Object composer, Object changed) {
        // Casts all three boxed arguments, and the returned value is always Unit.
        content((ColumnScope) $this$DockedSearchBar, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
