package unnamed;

/**
 * The trailing 'load more' row of a CListFullView while pages remain.
 */
public class ListFullMoreEntry extends ListEntry {
	public ListFullMoreEntry(String title) {
		this.title = title;
	}
}
