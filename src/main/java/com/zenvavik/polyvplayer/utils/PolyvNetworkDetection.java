/*
 * Tracks whether the device has no network, Wi‑Fi or mobile data, and tells one listener when that
 * type changes. It also keeps a flag that records whether mobile playback was allowed. The
 * constructor reads the current type, then registers a receiver for connectivity broadcasts on the
 * application context. Each broadcast re-reads the type and calls the listener only when the type
 * differs from the stored one. destroy clears the listener and unregisters the receiver.
 */
package com.zenvavik.polyvplayer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network detection: tells of a change of network type. The user may allow playing over mobile
 * data.
 */
public class PolyvNetworkDetection {
    public static final int NET_NONE = 0;
    public static final int NET_WIFI = 1;
    public static final int NET_MOBILE = 2;

    private final Context mContext;
    private final ConnectivityManager mConnectivityManager;
    private boolean mAllowMobile;
    /**
     * Holds the last type seen, so that repeated broadcasts with the same type (two Wi‑Fi
     * broadcasts in a row, say) do not call the listener again.
     */
    private int mNetType;
    private IOnNetworkChangedListener mListener;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int netType = currentType();
            if (netType != mNetType) {
                mNetType = netType;
                if (mListener != null) {
                    mListener.onChanged(netType);
                }
            }
        }
    };

    @SuppressWarnings("deprecation")
    public PolyvNetworkDetection(Context context) {
        // The application context is kept so that the registration does not hold the caller's
        // activity, and destroy unregisters from this same context.
        mContext = context.getApplicationContext();
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The type is read before registering, so the first broadcast is compared against the real
        // starting type.
        mNetType = currentType();
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @SuppressWarnings("deprecation")
    private int currentType() {
        NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NET_NONE;
        }
        // Any connected type other than Wi‑Fi, ethernet included, counts as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NET_WIFI : NET_MOBILE;
    }

    public void allowMobile() {
        // Nothing sets the flag back to false, so once allowed it stays true for this object's
        // life.
        mAllowMobile = true;
    }

    public boolean isAllowMobile() {
        return mAllowMobile;
    }

    public boolean isMobileType() {
        return currentType() == NET_MOBILE;
    }

    public boolean isWifiType() {
        return currentType() == NET_WIFI;
    }

    public void setOnNetworkChangedListener(IOnNetworkChangedListener listener) {
        mListener = listener;
    }

    public void destroy() {
        mListener = null;
        mContext.unregisterReceiver(mReceiver);
    }

    public interface IOnNetworkChangedListener {
        void onChanged(int netType);
    }
}
