/*
 * Adapts a Kotlin one-argument function into a java.util.function.Predicate by calling it and
 * returning its Boolean result. All three branches of test make the same call; mode only selects
 * which branch runs.
 */
package app.ui;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import tech.snaggle.ksw_toolkit.AutoVolumeConfig;
import tech.snaggle.ksw_toolkit.SystemTweaks;

public final class PredicateAdapter implements Predicate {
    public final int mode;
    public final Function1 predicate;

    public PredicateAdapter(int mode, Function1 mcuEventFilter) {
        this.mode = mode;
        this.predicate = mcuEventFilter;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                int initMarker = AutoVolumeConfig.INIT_MARKER;
                Intrinsics.checkNotNullParameter(this.predicate, "$tmp0");
                // The result is unboxed from Boolean, so a function returning null would throw
                // NullPointerException.
                return (Boolean) this.predicate.invoke(obj);
            case 1:
                int initMarker2 = SystemTweaks.INIT_MARKER;
                Intrinsics.checkNotNullParameter(this.predicate, "$tmp0");
                return (Boolean) this.predicate.invoke(obj);
            default:
                Intrinsics.checkNotNullParameter(this.predicate, "$tmp0");
                return (Boolean) this.predicate.invoke(obj);
        }
    }
}
