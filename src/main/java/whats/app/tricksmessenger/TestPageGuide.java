/*
 * Lists a fixed set of guide titles and opens the chosen one in ShowView. A tap maps the row to a
 * URL from the R.array.link string array and passes it with the title as the "urlSend" and "titl"
 * extras. Each onResume reloads the banner and a new interstitial. Pressing back shows the
 * interstitial when it is ready; BackScreen then finishes, or, while back_ads is false, reopens
 * ShowView with the last chosen URL and title. MyAppAdapter renders the titles and can narrow them
 * with a case-insensitive filter.
 */
package whats.app.tricksmessenger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class TestPageGuide extends Activity{

	private ListView listView;
	private ArrayList<AppPostUrl> postArrayList;
	private MyAppAdapter myAppAdapter;
	/**
	 * Holds the last tapped URL and title; BackScreen reuses them when back_ads is false.
	 */
	String value,title;
	InterstitialAd admob_interstitial;
	AdView admob_banner_view;
	Animation slideUp, slideDown;
	/**
	 * Set to true in onBackPressed and never reset in this class, so after the first back press
	 * BackScreen only finishes.
	 */
	boolean back_ads=false;
    AppPostUrl post;
    private int klik = 0;
	AdRequest interstial_adRequest, banner_adRequest;

	/**
	 * Shows the interstitial if it is ready, and its close callback then calls BackScreen;
	 * otherwise BackScreen runs immediately.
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
	
	/**
	 * The branch depends on back_ads. When it is true the activity finishes; when it is false
	 * ShowView opens again with the stored value and title.
	 */
	protected void BackScreen() {
		if (back_ads) {
			finish();
		} else {
			Intent goHome = new Intent(getApplicationContext(), ShowView.class);
			goHome.putExtra("urlSend", value);
			goHome.putExtra("titl", title);
			startActivity(goHome);
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// back_ads is set before BackPressedAd so that both the immediate BackScreen and the
		// interstitial's close callback take the finish branch.
		back_ads=true;
		BackPressedAd();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_guide_page);

		listView = findViewById(R.id.listView);
		listView.setVisibility(View.INVISIBLE);

		slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
		slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

		// The order of these entries must line up with R.array.link, since a title's index selects
		// its URL.
		postArrayList = new ArrayList<AppPostUrl>();
		postArrayList.add(new AppPostUrl("How to Access Someone Else's Account"));
		postArrayList.add(new AppPostUrl("Share Your Location"));
		postArrayList.add(new AppPostUrl("3 Ways to Block Contacts"));
		postArrayList.add(new AppPostUrl("How to Automatically Download Images"));
		postArrayList.add(new AppPostUrl("Read Messages Without The Sender Finding It Out"));
		postArrayList.add(new AppPostUrl("Lock Your Whatsapp With A PIN"));
		postArrayList.add(new AppPostUrl("Recover Your Deleted Messages On Whatsapp"));

		listView.startAnimation(slideDown);
		listView.setVisibility(View.VISIBLE);

		// The adapter keeps this same list as postList, so filter changes postArrayList itself,
		// while the adapter's arraylist holds an unfiltered copy.
		myAppAdapter = new MyAppAdapter(postArrayList, this);
		listView.setAdapter(myAppAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> a, final View v, int position, long id) {
				klik=klik+1;
				// Looks up the tapped post's index in the adapter's unfiltered copy and uses it to
				// pick the URL. For example, tapping the third row while unfiltered gives index 2,
				// so link[2] is sent.
				value = getResources().getStringArray(R.array.link)[myAppAdapter.arraylist.indexOf(postArrayList.get(position))];
				title = postArrayList.get(position).getPostTitle();
					Intent goHome = new Intent(getApplicationContext(), ShowView.class);
					goHome.putExtra("urlSend", value);
					goHome.putExtra("titl", title);
					startActivity(goHome);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so returning from ShowView builds a new interstitial and requests
		// a fresh banner.
		LoadAd();
		listView.startAnimation(slideDown);
		listView.setVisibility(View.VISIBLE);
	}

	/**
	 * Renders each post title into an item_row layout from postList, and rebuilds postList from
	 * its own snapshot when filtered.
	 */
	public class MyAppAdapter extends BaseAdapter {

		public List<AppPostUrl> postList;
		public Context context;
		ArrayList<AppPostUrl> arraylist;

		private MyAppAdapter(List<AppPostUrl> apps, Context context) {
			this.postList = apps;
			this.context = context;
			arraylist = new ArrayList<AppPostUrl>();
			// The copy is taken once here and is the source that filter rebuilds from; later
			// changes to postList do not reach it.
			arraylist.addAll(postList);
		}

		@Override
		public int getCount() {
			return postList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the post; onItemClick reads the data from
			// postArrayList instead.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View rowView = convertView;
			ViewHolder viewHolder;

			// Inflates the row and caches its title view only for new rows; recycled rows reuse
			// the ViewHolder stored in their tag.
			if (rowView == null) {
				LayoutInflater inflater = getLayoutInflater();
				rowView = inflater.inflate(R.layout.item_row, null);
				viewHolder = new ViewHolder();
				viewHolder.txtTitle = rowView.findViewById(R.id.title);
				rowView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.txtTitle.setText(postList.get(position).getPostTitle());

			return rowView;
		}

		// Keeps only the posts whose title contains the given text, ignoring case
		public void filter(String charText) {
			charText = charText.toLowerCase(Locale.getDefault());
			// Empty text restores every post from arraylist. Otherwise a post is kept when its
			// lowercased title contains the text; for example, "lock" keeps "3 Ways to Block
			// Contacts" and "Lock Your Whatsapp With A PIN".
			postList.clear();
			if (charText.length() == 0) {
				postList.addAll(arraylist);
			} else {
				Iterator<AppPostUrl> it = arraylist.iterator();
				while (it.hasNext()) {
					AppPostUrl postDetail = it.next();
					if (charText.length() != 0 && postDetail.getPostTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
						postList.add(postDetail);
					}
				}
			}
			// Tells the ListView to redraw from the changed postList.
			notifyDataSetChanged();
		}

		public class ViewHolder {
			TextView txtTitle;
		}

	}
}
