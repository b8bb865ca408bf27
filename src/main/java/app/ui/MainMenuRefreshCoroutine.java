/*
 * Runs one refresh of the main menu as a Kotlin coroutine body. It starts a service connection
 * when the menu's view model holds no service, and otherwise builds the menu. The body has no
 * suspension point, so a single invokeSuspend call does all the work and returns Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import tech.snaggle.ksw_toolkit.MainMenu;
import viewmodel.MainMenuViewModel;

public final class MainMenuRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainMenu menu;

    public MainMenuRefreshCoroutine(MainMenu mainMenu, Continuation continuation) {
        super(2, continuation);
        this.menu = mainMenu;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainMenuRefreshCoroutine(this.menu, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke makes a fresh instance bound to the same menu and the given continuation,
        // then runs it at once. The first argument is not used.
        return ((MainMenuRefreshCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any menu state is read.
        ResultKt.throwOnFailure(obj);
        MainMenu mainMenu = this.menu;
        MainMenuViewModel mainMenuViewModel = mainMenu.viewModel;
        if (mainMenuViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else if (mainMenuViewModel.service == null) {
            mainMenu.connectToService();
        } else {
            mainMenu.setupMenu();
        }
        return Unit.INSTANCE;
    }
}
