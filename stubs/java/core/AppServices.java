// Stand-in for the Ads SDK's app services: its clock (TimestampedHolder).
package core;

public final class AppServices {
    public static final AppServices current = new AppServices();
    public final Clock clock = new Clock();

    public static final class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }
}
