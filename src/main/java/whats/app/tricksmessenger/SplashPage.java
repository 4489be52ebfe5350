/*
 * Shows a progress spinner at launch while an interstitial ad loads, then moves on to
 * TestPageGuide. When the ad loads it is shown at once, and closing it starts TestPageGuide and
 * finishes the splash. If the load fails, a background thread waits three seconds and then does
 * the same. The back key is ignored, so the splash can leave only through one of these paths.
 */
package whats.app.tricksmessenger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashPage extends Activity{

	private InterstitialAd interstitial;
	ProgressBar rl_progressbar;
	RelativeLayout rl;
	AdRequest adRequest ;

	@Override
	protected void onCreate(Bundle savedIntanceState) {
		super.onCreate(savedIntanceState);
		setContentView(R.layout.activity_splash);


		// The same request object is reused for both interstitial loads below.
		adRequest = new AdRequest.Builder().build();
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.admob_interstial_ad_unit));
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
		});

		/**this is progress bar**/
		rl_progressbar = findViewById(R.id.pb);
		rl = findViewById(R.id.rl);
		rl_progressbar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.wallet_holo_blue_light), PorterDuff.Mode.MULTIPLY);
		rl_progressbar.setVisibility(View.VISIBLE);
		rl.setVisibility(View.VISIBLE);

		// This second instance replaces the field, so only its listener drives navigation.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.admob_interstial_ad_unit));
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				rl_progressbar.setVisibility(View.GONE);
				rl.setVisibility(View.GONE);
				Intent i = new Intent(SplashPage.this, TestPageGuide.class);
				startActivity(i);
				finish();
				super.onAdClosed();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				rl_progressbar.setVisibility(View.GONE);
				rl.setVisibility(View.GONE);
				// The delay runs off the main thread so the UI stays responsive while it waits.
				Thread splashThread = new Thread() {
					public void run() {
						try {
							int waited = 0;
							// The loop body runs once: waited starts at 0, one 3000 ms sleep
							// raises it to 3000, and the condition then ends the loop.
							while (waited < 3000) {
								sleep(3000);
								waited += 3000;
							}

							Intent intent = new Intent(SplashPage.this, TestPageGuide.class);
							startActivity(intent);
							finish();

						} catch (InterruptedException e) {
						}
					}
				};
				splashThread.start();
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
	}
	/**
	 * Empty override, so the back key does nothing on the splash.
	 */
	@Override
	public void onBackPressed(){
	}

	/**
	 * Guarded by isLoaded so show is called only on a ready ad. It is called from onAdLoaded, so
	 * the check normally passes.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
