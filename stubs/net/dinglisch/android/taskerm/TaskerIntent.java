// Stand-in for Tasker's public helper class TaskerIntent: the app's Tasker status from the package
// manager, and the task names from Tasker's content provider (content://net.dinglisch.android.tasker/tasks,
// column "name") when Tasker is installed.
package net.dinglisch.android.taskerm;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class TaskerIntent {
    /** Tasker's package. */
    private static final String TASKER_PACKAGE = "net.dinglisch.android.taskerm";
    /** The permission an app needs to run Tasker tasks. */
    private static final String PERMISSION_RUN_TASKS = "net.dinglisch.android.tasker.PERMISSION_RUN_TASKS";
    private static final Uri TASKS_URI = Uri.parse("content://net.dinglisch.android.tasker/tasks");

    public enum Status { NoPermission, NotEnabled, AccessBlocked, NoReceiver, OK, NotInstalled }

    private TaskerIntent() {
    }

    private static boolean taskerInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(TASKER_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** NotInstalled without Tasker's package, NoPermission while this app lacks PERMISSION_RUN_TASKS, else OK. */
    public static Status testStatus(Context context) {
        if (!taskerInstalled(context)) {
            return Status.NotInstalled;
        }
        if (context.checkCallingOrSelfPermission(PERMISSION_RUN_TASKS) != PackageManager.PERMISSION_GRANTED) {
            return Status.NoPermission;
        }
        return Status.OK;
    }

    /** Tasker's task names in the provider's order; empty when Tasker is missing or its provider gives nothing. */
    public static List<String> getTasks(Context context) {
        List<String> tasks = new ArrayList<>();
        if (!taskerInstalled(context)) {
            return tasks;
        }
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(TASKS_URI, null, null, null, null);
        } catch (SecurityException | IllegalArgumentException e) {
            return tasks;
        }
        if (cursor == null) {
            return tasks;
        }
        try {
            int column = cursor.getColumnIndex("name");
            if (column >= 0) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(column);
                    if (name != null) {
                        tasks.add(name);
                    }
                }
            }
        } finally {
            cursor.close();
        }
        return tasks;
    }
}
