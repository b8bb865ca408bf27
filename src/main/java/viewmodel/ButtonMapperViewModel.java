package viewmodel;

import net.dinglisch.android.taskerm.TaskerIntent;

import tech.snaggle.ksw_toolkit.IKSWToolKitService;

import util.StrategyCounter;

/**
 * State of the button mapper screen: the bound core service (null until connected), Tasker's
 * status and the position of the last focused button.
 */
public final class ButtonMapperViewModel {
    public IKSWToolKitService toolKitService;
    public TaskerIntent.Status taskerStatus;
    public StrategyCounter counter = new StrategyCounter();
}
