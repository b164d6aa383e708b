// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads never fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.zzbte;

public final class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    /** Loads a native ad: reports no fill to the builder's AdListener. */
    public void a(AdRequest request) {
        LoadAdError.noFill(error -> {
            if (builder.adListener != null) builder.adListener.onAdFailedToLoad(error);
        });
    }

    public static final class Builder {
        public final Listeners b = new Listeners();
        AdListener adListener;

        /**
         * Both arguments are ignored in this stub; the real builder rejects a null context.
         */
        public Builder(Context context, String adUnitId) {
        }

        /** Sets the native ad options. */
        public Builder c(NativeAdOptions options) {
            // The options are dropped here, unlike the real builder, which applies them.
            return this;
        }

        /** Sets the listener told of failures. */
        public Builder b(AdListener listener) {
            adListener = listener;
            return this;
        }

        /** Builds the loader. */
        public AdLoader a() {
            return new AdLoader(this);
        }
    }

    /** Where the loaded-ad listeners are registered; no ad ever loads, so none is kept. */
    public static final class Listeners {
        public void o1(zzbte listener) throws RemoteException {
        }
    }
}
