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

	public GridAutoScrollRunnable(ModulePageLayout paramModulePageLayout, GalleryPageLayout paramGalleryPageLayout, ArrayList paramArrayList) 
	{
		target = paramGalleryPageLayout;
		items = paramArrayList;
	}

	public final void run()
	{
		int i;
		while (true) {		
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException localInterruptedException) {
				localInterruptedException.printStackTrace();
				return;
			}

			// position is read before scrolling
			i = target.gallery.getSelectedItemPosition();

			if (target.autoScroll) {
				target.gallery.scrollPrevious();
				if (i > 0)
					continue;
				target.autoScroll = (!target.autoScroll);
			}
			else { 
				target.gallery.scrollNext();
				// The check uses the position before the step, so with 5 items the flip follows
				// the step taken from position 4.
				if (i >= items.size() - 1)
					target.autoScroll = (!target.autoScroll);
			}
		}
	}
}
