/*
 * Sends a batch of ADB command strings through a new AdbManager built from the context, as a
 * coroutine body that never suspends. The manager is closed whether or not sending fails.
 */
package activation;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import java.util.Arrays;

import kotlinx.coroutines.CoroutineScope;

import projekt.auto.mcu.adb.AdbManager;

import kotlin.Unit;

import kotlin.io.CloseableKt;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SendAdbCommands extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String[] commands;

    public SendAdbCommands(Context context, String[] commands, Continuation d) {
        super(2, d);
        this.context = context;
        this.commands = commands;
    }


    @Override
    public final Continuation create(Object value,
                                     Continuation completion) {
        return new SendAdbCommands(context, commands, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SendAdbCommands) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        AdbManager adbManager = new AdbManager(context);
        Throwable e = null;
        try {
            // sendCommands receives a copy of the array, not the commands array itself.
            adbManager.sendCommands(Arrays.copyOf(commands, commands.length));
        } catch (Throwable e_) {
            // The failure is kept before rethrowing, so closeFinally can attach any exception
            // thrown by close() to it as a suppressed exception.
            e = e_;
            throw e_;
        } finally {
            // When e is null, closeFinally simply closes the manager, and a failing close then
            // propagates on its own.
            CloseableKt.closeFinally(adbManager, e);
        }

        return Unit.INSTANCE;
    }
}
