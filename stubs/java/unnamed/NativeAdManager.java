// Compile stand-in for the ad SDK's internal native ad loader and its state; only the members the
// app's files use. Nothing in the app runs it.
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbbi;
import com.google.android.gms.internal.ads.zzwf;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

final class NativeAdManager {

    interface UnifiedAdListener {
        void onUnifiedAdLoaded(UnifiedAdData ad) throws RemoteException;
    }

    interface ContentAdListener {
        void onContentAdLoaded(ContentAdData ad) throws RemoteException;
    }

    interface AppInstallAdListener {
        void onAppInstallAdLoaded(AppInstallAdData ad) throws RemoteException;
    }

    interface CustomTemplateListener {
        void onCustomTemplateAdLoaded(CustomTemplateAdData ad) throws RemoteException;

        void onCustomTemplateResponse(CustomTemplateResponse response) throws RemoteException;
    }

    static final class State {
        Context context;
        zzwf adSize;
        String adUnitId;
        zzbbi versionInfo;
        UnifiedAdListener unifiedAdListener;
        ContentAdListener contentAdListener;
        AppInstallAdListener appInstallAdListener;
        final Map<String, CustomTemplateListener> customTemplateListeners = new HashMap<>();
    }

    final State state = new State();
    final AdDependencyProvider dependencyProvider;
    final AdapterCreator adapterCreator;
    AdMetrics metrics;
    Object adLoaderOptions;
    boolean moreAdsPending;

    NativeAdManager(Context context, AdDependencyProvider dependencyProvider, zzwf adSize, String adUnitId,
            AdapterCreator adapterCreator, zzbbi versionInfo, boolean batchChild) {
        this.dependencyProvider = dependencyProvider;
        this.adapterCreator = adapterCreator;
        state.context = context;
        state.adSize = adSize;
        state.adUnitId = adUnitId;
        state.versionInfo = versionInfo;
    }

    static void copyState(NativeAdManager from, State source, State target) {
    }

    static UnifiedAdData toUnifiedAd(LoadedNativeAd ad) {
        return null;
    }

    void prepare() {
    }

    void setAdLoaderOptions(Object options) {
        adLoaderOptions = options;
    }

    void loadAd(AdRequestInfo request, AdMetrics metrics) {
    }

    Future<?> getAdFuture() {
        return null;
    }

    void handleAdInfo(Object adInfo) {
    }

    void onAdLoadFailed(int errorCode, boolean moreAdsPending) {
    }
}
