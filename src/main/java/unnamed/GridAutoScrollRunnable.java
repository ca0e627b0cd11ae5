package unnamed;

import cn.ralrotra.client2303201.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Steps the gallery every 3 seconds until interrupted, and reverses at either end. autoScroll true
 * means stepping backward.
 */
public final class GridAutoScrollRunnable implements Runnable
{
	private GalleryPageLayout target;
	private ArrayList items;

	public GridAutoScrollRunnable(ModulePageLayout pageLayout, GalleryPageLayout galleryLayout, ArrayList galleryItems) 
	{
		target = galleryLayout;
		items = galleryItems;
	}

	public final void run()
	{
		int position;
		while (true) {		
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}

			// position is read before scrolling
			position = target.gallery.getSelectedItemPosition();

			if (target.autoScroll) {
				target.gallery.scrollPrevious();
				if (position > 0)
					continue;
				target.autoScroll = (!target.autoScroll);
			}
			else { 
				target.gallery.scrollNext();
				// The check uses the position before the step, so with 5 items the flip follows
				// the step taken from position 4.
				if (position >= items.size() - 1)
					target.autoScroll = (!target.autoScroll);
			}
		}
	}
}
