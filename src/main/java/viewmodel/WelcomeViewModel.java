package viewmodel;

public final class WelcomeViewModel {
    /** 'A' while the ADB check runs, 'C' once it passed. */
    public char stage = 'A';
}
