package unnamed;

/**
 * Stand-in for the remote-config service's result: its message.
 */
public class ConfigResult {
    private final String message;

    ConfigResult(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
