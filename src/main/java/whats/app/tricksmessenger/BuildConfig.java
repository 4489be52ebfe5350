package whats.app.tricksmessenger;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
