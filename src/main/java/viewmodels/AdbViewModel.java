package viewmodels;

/** State of the ADB shell screen: whether the shell has been (re)started on resume. */
public final class AdbViewModel {
    public boolean resumed;
}
