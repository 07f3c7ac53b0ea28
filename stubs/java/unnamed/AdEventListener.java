package unnamed;

/**
 * Stand-in for the ad SDK's listener: the callbacks App overrides.
 */
public interface AdEventListener {
    void onAdOpened();

    void onAdFailedToLoad(int errorCode);

    void onAdLoaded();

    void onAdClosed();

    void onAdLeftApplication();
}
