package unnamed;

import android.content.Context;

/**
 * Stand-in for the remote-config service, which can't be reached here: init reports one result
 * saying so.
 */
public class ConfigLoader {
    private ConfigListener listener;

    public interface ConfigListener {
        void onResult(ConfigResult result);
    }

    public static ConfigLoader startInit(Context context) {
        return new ConfigLoader();
    }

    public ConfigLoader setResultListener(ConfigListener listener) {
        this.listener = listener;
        return this;
    }

    public void init() {
        listener.onResult(new ConfigResult("no remote config reachable"));
    }
}
