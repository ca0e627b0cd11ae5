package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of a list: its texts and images, the actions a tap offers, and its detail (a microblog
 * post, a place on the map, or a shake card).
 */
public class CommodityItem implements Serializable {
	public String title = "";
	public String summary = "";
	public String footer = "";
	public String thumbUrl = "";
	public String imageUrl = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public Detail detail = new Detail();

	/**
	 * type 2 is a microblog post (info); map rows carry a location, shake answers a card (b),
	 * a coupon (c) or a product (g).
	 */
	public static class Detail implements Serializable {
		public int type;
		public Info info = new Info();
		public Location location = new Location();
		public Card b = new Card();
		public Coupon c = new Coupon();
		public Product g = new Product();
	}

	public static class Info implements Serializable {
		public String headline = "";
		public String subheading = "";
		public String body = "";
		public int replyCount;
		public int viewCount;
		public String photoUrl = "";
		public String avatarUrl = "";
		// The quoted post; null when absent.
		public Author author;
	}

	public static class Author implements Serializable {
		public String name = "";
		public String text = "";
		public String avatarUrl = "";
	}

	public static class Location implements Serializable {
		public String latitude = "";
		public String longitude = "";
		public String name = "";
		public String imageUrl = "";
		public String address = "";
		public String intro = "";
		public String phone = "";
	}

	// a title, b image, e text.
	public static class Card implements Serializable {
		public String a = "";
		public String b = "";
		public String e = "";
	}

	// a label, b icon, c text, d image.
	public static class Coupon implements Serializable {
		public String a = "";
		public String b = "";
		public String c = "";
		public String d = "";
	}

	// a title, c image, d the flag that picks the icon, e and f texts.
	public static class Product implements Serializable {
		public String a = "";
		public String c = "";
		public boolean d;
		public String e = "";
		public String f = "";
	}
}
