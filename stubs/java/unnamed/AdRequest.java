package unnamed;

/**
 * Stand-in for the ad SDK's request; the app asks for a plain one.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
