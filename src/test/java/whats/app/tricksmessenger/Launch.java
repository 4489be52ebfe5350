package whats.app.tricksmessenger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start: runs the launcher, SplashPage, in Robolectric and prints what each screen shows.
// mvn -q test -Dtest=Launch [-Drow=N]
@RunWith(RobolectricTestRunner.class)
public class Launch {

	// Runs the main looper until the app starts an activity, up to ten seconds, then starts that activity as Android would.
	static Activity follow(Activity from) throws Exception {
		// 200 rounds of 50 ms make the ten-second limit; each round drains the looper before
		// checking.
		for (int waited = 0; waited < 10000; waited += 50) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(from).getNextStartedActivity();
			if (next != null) {
				// The started intent is passed on so its extras reach the new activity; setup runs
				// create, start and resume.
				return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			}
			// A real sleep, so work on other threads has time to post to the main looper.
			Thread.sleep(50);
		}
		throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
	}

	static String title(ListView listView, int row) {
		// Builds a fresh row view with no view to reuse, so the row layout must contain
		// R.id.title.
		return ((TextView) listView.getAdapter().getView(row, null, listView).findViewById(R.id.title)).getText().toString();
	}

	@Test
	public void start() throws Exception {
		Activity guide = follow(Robolectric.buildActivity(SplashPage.class).setup().get());
		ListView listView = guide.findViewById(R.id.listView);
		for (int row = 0; row < listView.getCount(); row++) {
			System.out.println(title(listView, row));
		}
		String row = System.getProperty("row");
		if (row != null) {
			// A value that is not a number throws here.
			int n = Integer.parseInt(row);
			listView.performItemClick(null, n, n);
			Activity show = follow(guide);
			System.out.println(((TextView) show.findViewById(R.id.title)).getText());
			System.out.println(shadowOf((WebView) show.findViewById(R.id.webview)).getLastLoadedUrl());
		}
	}
}
