// Stand-in for Firebase Remote Config's shrunk set-config-settings call: stores the minimum fetch
// interval in the fetch settings.
package z9;

import java.util.concurrent.Callable;

public class a_2 implements Callable<Void> {
    private final c_2 config;
    private final h_2 settings;

    public a_2(c_2 config, h_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.f.h.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
        return null;
    }
}
