/*
 * Shows one page in a WebView under a title bar, with a banner ad and an interstitial ad. onCreate
 * reads the URL and title from the launching intent's "urlSend" and "titl" extras into the value
 * and title fields, and OpenWebView then loads the URL. Local file URLs load directly; other URLs
 * load only when a network is connected and otherwise fall back to the bundled wrong.html asset.
 * Load errors reported to the inner WebViewClient go through showError, which reopens the view on
 * that same asset. Closing the interstitial finishes the activity through BackScreen.
 */
package whats.app.tricksmessenger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ShowView extends Activity{

	WebView web;
	InterstitialAd admob_interstitial;
	AdView admob_banner_view;
	TextView title_txt;
	/**
	 * Set from the intent extras in onCreate. OpenWebView and onReceivedError also read value to
	 * decide whether the page is a local file.
	 */
	String value, title;
	AdRequest interstial_adRequest, banner_adRequest;
	Animation slideUp, slideDown;

	/**
	 * Shows the interstitial only if it has finished loading, and its onAdClosed callback then
	 * finishes the activity; otherwise BackScreen finishes the activity right away.
	 */
	private void BackPressedAd() {
		if (admob_interstitial != null) {
			if (admob_interstitial.isLoaded()) {
				admob_interstitial.show();
			} else {
				BackScreen();
			}
		} else {
			BackScreen();
		}
	}

	/**
	 * Starts the banner load and builds a fresh interstitial for the configured unit id. The
	 * listener acts only on close, so a failed load leaves isLoaded false and BackPressedAd falls
	 * through to BackScreen.
	 */
	private void LoadAd(){
		admob_banner_view = findViewById(R.id.banner_ad);
		banner_adRequest = new AdRequest.Builder()
				.build();
		admob_banner_view.loadAd(banner_adRequest);

		admob_interstitial = new InterstitialAd(this);
		admob_interstitial.setAdUnitId(getString(R.string.admob_interstial_ad_unit));
		admob_interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				BackScreen();
			}

			@Override
			public void onAdLoaded() {
			}
		});
		admob_interstitial.loadAd(new AdRequest.Builder().build());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_view);

		// Must run after setContentView, because LoadAd looks up the banner view by id.
		LoadAd();

		// Both animations must be loaded before OpenWebView, which starts slideDown on the
		// WebView.
		slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
		slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

		title_txt=findViewById(R.id.title);

		// These keys must match the ones TestPageGuide puts on its intent.
		Bundle extras = getIntent().getExtras();
		if(extras !=null){
			value = extras.getString("urlSend");
			title = extras.getString("titl");
		}

		title_txt.setText(title);

		OpenWebView(value);
	}

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	public void OpenWebView(String Address){
		web = findViewById(R.id.webview);
		web.setVisibility(View.INVISIBLE);

		WebSettings webSetting = web.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setSupportZoom(false);
		webSetting.setBuiltInZoomControls(false);
		webSetting.setDisplayZoomControls(false);

		webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		web.startAnimation(slideDown);
		web.setVisibility(View.VISIBLE);

		web.setWebViewClient(new HelloWebViewClient());

		// The test uses the value field, not Address, so it follows the URL from the intent even
		// when showError passes the asset path. For example, with an http URL in value and no
		// active network, wrong.html is loaded instead.
		if(value.contains("file:///")){
			web.loadUrl(Address);
		}else{
			// getActiveNetworkInfo returns null when there is no default network, so the null
			// check comes before isConnected.
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

			if (activeNetwork != null && activeNetwork.isConnected()) {
				web.loadUrl(Address);
			} else {
				web.loadUrl("file:///android_asset/wrong.html");
			}
		}
	}

	/**
	 * Leaves this screen. It is reached from the back key, from BackPressedAd and from the
	 * interstitial's close callback.
	 */
	protected void BackScreen() {
		finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		BackScreen();
		BackPressedAd();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	/**
	 * Replays the slide-down entrance each time the activity returns to the foreground. web was
	 * assigned by OpenWebView during onCreate.
	 */
	@Override
	public void onResume() {
		super.onResume();
		web.startAnimation(slideDown);
		web.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	}

	/**
	 * Sends each listed WebViewClient error code to the bundled wrong.html page. Codes not listed
	 * leave the current page as it is.
	 */
	public void showError(int errorCode){
		if (errorCode==WebViewClient.ERROR_CONNECT) {
			OpenWebView("file:///android_asset/wrong.html");
		}	else if (errorCode==WebViewClient.ERROR_AUTHENTICATION) {
			OpenWebView("file:///android_asset/wrong.html");
		} else if (errorCode==WebViewClient.ERROR_FAILED_SSL_HANDSHAKE) {
			OpenWebView("file:///android_asset/wrong.html");
		} else if (errorCode==WebViewClient.ERROR_HOST_LOOKUP) {
			OpenWebView("file:///android_asset/wrong.html");
		}  else if (errorCode==WebViewClient.ERROR_IO) {
			OpenWebView("file:///android_asset/wrong.html");
		} else if (errorCode==WebViewClient.ERROR_PROXY_AUTHENTICATION) {
			OpenWebView("file:///android_asset/wrong.html");
		} else if (errorCode==WebViewClient.ERROR_REDIRECT_LOOP) {
			OpenWebView("file:///android_asset/wrong.html");
		} else if (errorCode==WebViewClient.ERROR_TIMEOUT) {
			OpenWebView("file:///android_asset/wrong.html");
		} else if (errorCode==WebViewClient.ERROR_TOO_MANY_REQUESTS) {
			OpenWebView("file:///android_asset/wrong.html");
		} else if (errorCode==WebViewClient.ERROR_UNKNOWN) {
			OpenWebView("file:///android_asset/wrong.html");
		} else if (errorCode==WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME) {
			OpenWebView("file:///android_asset/wrong.html");
		} else if (errorCode==WebViewClient.ERROR_UNSUPPORTED_SCHEME) {
			OpenWebView("file:///android_asset/wrong.html");
		} else if (errorCode==WebViewClient.ERROR_BAD_URL) {
			OpenWebView("file:///android_asset/wrong.html");
		} else if (errorCode==WebViewClient.ERROR_FILE) {
			OpenWebView("file:///android_asset/wrong.html");
		} else if (errorCode==WebViewClient.ERROR_FILE_NOT_FOUND) {
			OpenWebView("file:///android_asset/wrong.html");
		}
	}

	/**
	 * Keeps link navigation inside this WebView and forwards load errors to showError.
	 */
	private class HelloWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url,Bitmap favicon) {
			super.onPageStarted(view, url,favicon);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps tapped links in this view instead of
			// handing them to another app.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
			if(!value.contains("file:///")) {
				showError(errorCode);
			}
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}
}
