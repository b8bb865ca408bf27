package coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Starts coroutine bodies from Java code.
 */
public final class IoUtils {
    private IoUtils() {
    }

    /**
     * Launches block in a new CoroutineScope of context (for example Dispatchers.getIO() or
     * Dispatchers.getMain()) and returns at once; the caller is never blocked.
     */
    public static Job run(CoroutineContext context, Function2 block) {
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
