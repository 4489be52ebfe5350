/*
 * Checks the two routes from SplashPage to TestPageGuide. When the ad gets no fill, the progress
 * bar is hidden and the list opens after a wait. When fillForTests is set, the list opens once the
 * ad is closed. Back presses are ignored.
 */
package whats.app.tricksmessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashPageTest {

	/**
	 * fillForTests is static, so it is cleared after each test; otherwise a filled ad would leak
	 * into the next test.
	 */
	@After
	public void noFill() {
		InterstitialAd.fillForTests = false;
	}

	@Test
	public void withoutAdWaitsThreeSecondsThenOpensTheGuideList() throws Exception {
		SplashPage splash = Robolectric.buildActivity(SplashPage.class).setup().get();
		// Idling runs the posted ad load, which fails with no fill because fillForTests is false.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, splash.findViewById(R.id.pb).getVisibility());
		assertNull(shadowOf(splash).getNextStartedActivity());
		// A real four-second sleep outlasts the three-second wait before follow idles the looper
		// and picks up the started activity.
		Thread.sleep(4000);
		assertTrue(splash.isFinishing());
		assertTrue(Launch.follow(splash) instanceof TestPageGuide);
	}

	@Test
	public void closedAdOpensTheGuideList() throws Exception {
		InterstitialAd.fillForTests = true;
		SplashPage splash = Robolectric.buildActivity(SplashPage.class).setup().get();
		// follow idles the looper, which delivers onAdLoaded and then the close callback that
		// show() posts, so the list opens only after the close.
		assertTrue(Launch.follow(splash) instanceof TestPageGuide);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backIsIgnored() {
		SplashPage splash = Robolectric.buildActivity(SplashPage.class).setup().get();
		splash.onBackPressed();
		assertFalse(splash.isFinishing());
	}
}
