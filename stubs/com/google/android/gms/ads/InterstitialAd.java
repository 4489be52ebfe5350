// Stand-in for the Google Mobile Ads SDK, which can't be had here. No ad server answers, so a load
// fails with no fill on the main looper, unless a test sets fillForTests.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	public static boolean fillForTests = false;

	private final Handler main = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		main.post(() -> {
			loaded = fillForTests;
			if (listener == null) {
				return;
			}
			if (loaded) {
				listener.onAdLoaded();
			} else {
				listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Posts onAdClosed at once; the SDK shows the full-screen ad first.
	 */
	public void show() {
		if (loaded) {
			loaded = false;
			main.post(() -> listener.onAdClosed());
		}
	}
}
