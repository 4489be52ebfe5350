/*
 * Holds a single post title, set at construction and only read back afterwards.
 */
package whats.app.tricksmessenger;

public class AppPostUrl {

	private String postTitle;

	public AppPostUrl(String postTitle) {
		this.postTitle = postTitle;
	}

	public String getPostTitle() {
		return postTitle;
	}
}
