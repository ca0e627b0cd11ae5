package unnamed;

/**
 * The trailing 'load more' row of a CListView while pages remain.
 */
public class EntryFooterItem extends ListEntry {
	public EntryFooterItem(String title) {
		this.title = title;
	}
}
