/*
 * An empty composable content block that either skips or brackets an empty body with trace start
 * and end calls. Its single instance is wrapped by ChipViewSingletons.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ChipViewLambda180 implements Function2 {
    public static final ChipViewLambda180 instance = new ChipViewLambda180();

    public final void content(Composer composer, int changed) {
        // For example, changed 6 gives 6 & 3 = 2, so it can skip. Changed 1 gives 1 and always
        // falls through to the trace checks.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1073824393, changed, -1, "expo.modules.ui.ComposableSingletons$ChipViewKt.lambda$-1073824393.<anonymous> (ChipView.kt:180)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        // Casts the boxed arguments, and the returned value is always Unit.
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
