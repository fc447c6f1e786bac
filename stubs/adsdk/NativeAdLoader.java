// Stand-in for the mobile ads SDK's native ad loader and its builder (not served here).
package adsdk;

import android.content.Context;
import android.os.RemoteException;

import adsimpl.PaidListenerAdapter;

import nativeads.NativeOptions;

public final class NativeAdLoader {
    private final String adUnitId;
    private PaidListenerAdapter onLoaded;
    private AdEventListener listener;

    private NativeAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets where loaded ads go. */
    public void setPaidEventListener(PaidListenerAdapter onLoaded) throws RemoteException {
        this.onLoaded = onLoaded;
    }

    public void load(s0.e request) {
        AdNetwork.load(adUnitId, new AdNetwork.Delivery() {
            @Override
            public void loaded() {
                onLoaded.listener.a(new g1.b_2(listener, adUnitId));
            }

            @Override
            public void failed(String message) {
                listener.onLoadFailed(new LoadError(message));
            }
        });
    }

    public static final class Builder {
        public final NativeAdLoader delegate;

        public Builder(Context context, String adUnitId) {
            delegate = new NativeAdLoader(adUnitId);
        }

        public Builder withListener(AdEventListener listener) {
            delegate.listener = listener;
            return this;
        }

        /** The stand-in network serves one kind of native ad, so options change nothing. */
        public Builder withOptions(NativeOptions options) {
            return this;
        }

        public NativeAdLoader build() {
            return delegate;
        }
    }
}
