package unnamed;

/**
 * Stand-in for the ad SDK's start-up settings; the app passes the defaults.
 */
public class AdConfig {
}
