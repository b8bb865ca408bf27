package viewmodel;

public final class WelcomeViewModel {
    /** 'C' once the ADB check passed. */
    public char stage;
}
