/*
 * Loads one ad out of a batch through its own native ad manager. call takes the ad at index from
 * the JSON array and wraps it as {"ads":[ad]}. It then builds a new NativeAdManager with the
 * parent's context, ad size, unit id, adapter creator and version info, copies the parent's state
 * and loader options, and records the batch size and index as metrics. Next it reissues the
 * parent's request with the single-ad JSON added to the extras under "_ad". Finally it waits for
 * the new manager's ad future and returns the loaded ad.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzasi;
import com.google.android.gms.internal.ads.zzbbi;
import com.google.android.gms.internal.ads.zzwb;
import com.google.android.gms.internal.ads.zzwf;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

final class AdBatchCallable implements Callable {

    private final NativeAdManager parent;

    private final int index;

    private final JSONArray ads;

    private final int adCount;

    private final AdResponseInfo adResponse;

    AdBatchCallable(NativeAdManager parent, int index, JSONArray ads, int adCount, AdResponseInfo adResponse) {
        this.parent = parent;
        this.index = index;
        this.ads = ads;
        this.adCount = adCount;
        this.adResponse = adResponse;
    }

    @Override
    public final Object call() throws Exception {
        // An index past the end returns null instead of throwing; with three ads, index 3 gives
        // null.
        if (index >= ads.length()) return null;

        JSONArray array = new JSONArray();
        array.put(ads.get(index));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ads", array);

        Context context = parent.state.context;
        AdDependencyProvider dependencyProvider = parent.dependencyProvider;
        zzwf adSize = parent.state.adSize;
        String adUnitId = parent.state.adUnitId;
        AdapterCreator adapterCreator = parent.adapterCreator;
        zzbbi versionInfo = parent.state.versionInfo;
        NativeAdManager controller = new NativeAdManager(context, dependencyProvider, adSize, adUnitId,
                adapterCreator, versionInfo, true);

        // The parent's state is copied before prepare and setAdLoaderOptions run on the new
        // manager.
        NativeAdManager.copyState(parent, parent.state, controller.state);
        controller.prepare();
        controller.setAdLoaderOptions(parent.adLoaderOptions);
        AdMetrics metrics = controller.metrics;
        // Each child reports the total requested, so every ad in a batch of 3 sends "3" along with
        // its own index.
        metrics.report("num_ads_requested", String.valueOf(adCount));
        metrics.report("ad_index", String.valueOf(index));

        zzasi adRequest = adResponse.requestInfo;
        String jsonAd = jsonObject.toString();

        // Pass the single ad to the new manager through the request extras
        Bundle mergedExtras = adRequest.c.c != null ? new Bundle(adRequest.c.c) : new Bundle();
        mergedExtras.putString("_ad", jsonAd);

        // Carries over every field of the original request except the extras, which are replaced
        // by mergedExtras, and one field passed as null.
        zzwb mergedRequest = new zzwb(adRequest.c.a, adRequest.c.b, mergedExtras, adRequest.c.d, adRequest
                .c.e, adRequest.c.f, adRequest.c.g, adRequest.c.h, adRequest.c.i, adRequest.c.j, adRequest.c.k,
                adRequest.c.l, adRequest.c.m, adRequest.c.n, adRequest.c.o, adRequest.c.p, adRequest.c.q,
                adRequest.c.r, null, adRequest.c.t, adRequest.c.u);

        // Rebuilds the request info from the original's fields around the merged request,
        // converting two of them through ParcelUtils.
        controller.loadAd(new AdRequestInfo(adRequest.b, mergedRequest, adRequest.d, adRequest.e, adRequest
                .f, adRequest.g, adRequest.i, adRequest.j, adRequest.k, adRequest.l, adRequest.n, adRequest
                .z, adRequest.o, adRequest.p, adRequest.q, adRequest.r, adRequest.s, adRequest.t, adRequest
                .u, adRequest.v, adRequest.w, adRequest.x, adRequest.y, adRequest.B, adRequest.C, adRequest
                .I, adRequest.D, adRequest.E, adRequest.F, adRequest.G, ParcelUtils.convert(adRequest.H),
                adRequest.J, adRequest.K, adRequest.L, adRequest.M, adRequest.N, adRequest.O, adRequest.P,
                adRequest.Q, adRequest.U, ParcelUtils.convert(adRequest.h), adRequest.V, adRequest.W, adRequest.X,
                1, adRequest.Z, adRequest.aa, adRequest.ab, adRequest.ac, adRequest.ad,
                adRequest.ae, adRequest.ag),
                controller.metrics);

        // get() blocks the calling thread until the child manager finishes. Any exception from the
        // future propagates out of call.
        return (LoadedNativeAd) controller.getAdFuture().get();
    }

}
