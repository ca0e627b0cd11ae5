package unnamed;

/**
 * The trailing 'load more' row of a CListFullView while pages remain.
 */
public class ListFullMoreItem extends CommodityItem {
	public ListFullMoreItem(String title) {
		this.title = title;
	}
}
