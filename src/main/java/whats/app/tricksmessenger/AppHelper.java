/*
 * Holds app-wide static strings: a font asset file name and a store listing URL prefix.
 */
package whats.app.tricksmessenger;

import android.app.Application;

public class AppHelper extends Application{
	
	public static String roboto_font_path="Roboto-Regular.ttf";

	public static String rate_url="https://play.google.com/store/apps/details?id=";	

}
