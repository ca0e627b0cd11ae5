package unnamed;

/**
 * The trailing 'load more' row of a CListView while pages remain.
 */
public class CommodityFooterItem extends CommodityItem {
	public CommodityFooterItem(String title) {
		this.title = title;
	}
}
