/*
 * Checks that TestPageGuide lists seven tips and that its adapter filter matches regardless of
 * case. A tap must start ShowView with the tapped tip's asset URL and title. Every entry in
 * R.array.link, and wrong.html, must exist as an asset. Back must finish the list.
 */
package whats.app.tricksmessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestPageGuideTest {

	/**
	 * JUnit creates a fresh instance for each test, so each test gets its own activity; listView
	 * must be declared after guide because it reads from it.
	 */
	private final TestPageGuide guide = Robolectric.buildActivity(TestPageGuide.class).setup().get();
	private final ListView listView = guide.findViewById(R.id.listView);

	/**
	 * row is a position in the list as currently filtered, not the tip's index in the full list.
	 */
	private void assertTapOpens(int row, String page, String title) {
		listView.performItemClick(null, row, row);
		Intent intent = shadowOf(guide).getNextStartedActivity();
		assertEquals(ShowView.class.getName(), intent.getComponent().getClassName());
		assertEquals("file:///android_asset/" + page, intent.getStringExtra("urlSend"));
		assertEquals(title, intent.getStringExtra("titl"));
	}

	@Test
	public void listsTheSevenTipsAndATapOpensItsPage() {
		assertEquals(7, listView.getCount());
		assertEquals("How to Access Someone Else's Account", Launch.title(listView, 0));
		assertEquals("Recover Your Deleted Messages On Whatsapp", Launch.title(listView, 6));
		assertTapOpens(3, "download.html", "How to Automatically Download Images");
	}

	@Test
	public void filterIgnoresCaseAndATapOpensTheTappedTip() {
		TestPageGuide.MyAppAdapter adapter = (TestPageGuide.MyAppAdapter) listView.getAdapter();
		adapter.filter("zzz");
		assertEquals(0, listView.getCount());
		adapter.filter("");
		assertEquals(7, listView.getCount());
		// "PIN" leaves one match, so row 0 below is the pin tip, not the first tip of the full
		// list.
		adapter.filter("PIN");
		assertEquals(1, listView.getCount());
		assertTapOpens(0, "pin.html", "Lock Your Whatsapp With A PIN");
	}

	@Test
	public void eachLinkNamesAnAsset() throws Exception {
		for (String link : guide.getResources().getStringArray(R.array.link)) {
			// Removing the URL prefix gives the asset path; open throws if the asset is missing,
			// which fails the test.
			guide.getAssets().open(link.replace("file:///android_asset/", "")).close();
		}
		guide.getAssets().open("wrong.html").close();
	}

	@Test
	public void backFinishesTheList() {
		guide.onBackPressed();
		assertTrue(guide.isFinishing());
	}
}
