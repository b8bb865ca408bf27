package app.ui.filter;

/**
 * Receiver of AppSelectAdapter row choices, as the adapter and its rows hold it. The rows hand a
 * choice on as an app.ui.AppSelectionListener.
 */
public interface AppClickListener {
}
