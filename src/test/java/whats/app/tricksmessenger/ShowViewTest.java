/*
 * Drives ShowView under Robolectric with an intent carrying a page URL in "urlSend" and a title in
 * "titl", then checks the title view and the last URL the WebView loaded. The tests expect an
 * asset page to load as given. A web URL loads only while a network is active. A load error on a
 * web URL switches the page to wrong.html, while other errors, or errors on asset pages, leave the
 * URL alone. Back finishes the screen.
 */
package whats.app.tricksmessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShowViewTest {

	private static final String WEB = "https://faq.whatsapp.com/";
	/**
	 * The fallback asset that ShowView is expected to load instead of a web page it can't show.
	 */
	private static final String WRONG = "file:///android_asset/wrong.html";

	/**
	 * setup() runs create, start and resume, so the page has already been requested when this
	 * returns.
	 */
	private ShowView show(String url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowView.class).putExtra("urlSend", url).putExtra("titl", "Share Your Location");
		return Robolectric.buildActivity(ShowView.class, intent).setup().get();
	}

	private static String loaded(ShowView view) {
		return shadowOf((WebView) view.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	@Test
	public void showsTheTipsPageAndTitle() {
		ShowView view = show("file:///android_asset/location.html");
		assertEquals("Share Your Location", ((TextView) view.findViewById(R.id.title)).getText().toString());
		assertEquals("file:///android_asset/location.html", loaded(view));
	}

	@Test
	public void webPageNeedsANetwork() {
		assertEquals(WEB, loaded(show(WEB)));
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, the connectivity check sees no network, so the next screen
		// built with the same web URL must load WRONG instead.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(WRONG, loaded(show(WEB)));
	}

	@Test
	public void loadErrorOnAWebPageShowsWrongPage() {
		ShowView view = show(WEB);
		WebView web = view.findViewById(R.id.webview);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Only some error codes trigger the fallback: ERROR_UNSAFE_RESOURCE keeps WEB loaded,
		// while ERROR_HOST_LOOKUP below switches to WRONG.
		client.onReceivedError(web, WebViewClient.ERROR_UNSAFE_RESOURCE, "", WEB);
		assertEquals(WEB, loaded(view));
		client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "", WEB);
		assertEquals(WRONG, loaded(view));
		ShowView page = show("file:///android_asset/block.html");
		// An error with an empty failing URL on an asset page must keep that asset loaded.
		shadowOf(web = page.findViewById(R.id.webview)).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_FILE_NOT_FOUND, "", "");
		assertEquals("file:///android_asset/block.html", loaded(page));
	}

	@Test
	public void backFinishesTheScreen() {
		ShowView view = show(WEB);
		view.onBackPressed();
		assertTrue(view.isFinishing());
	}
}
