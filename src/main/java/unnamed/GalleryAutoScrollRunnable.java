/*
 * Drives a GalleryView's auto-scroll from a loop that runs until interrupted. The view's
 * scrollingBack flag is the only direction state, so this runnable and whoever reads the flag must
 * share the same GalleryView.
 */
package unnamed;

import cn.ralrotra.client2303201.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Steps the gallery every 3 seconds until interrupted, bouncing between the two ends.
 * scrollingBack decides the direction.
 */
public final class GalleryAutoScrollRunnable implements Runnable
{
	private GalleryView gallery;
	private ArrayList list;
	private ModuleConfig config;

	public GalleryAutoScrollRunnable(ModulePageLayout layout, GalleryView gallery, ArrayList list, ModuleConfig config) 
	{
		this.gallery = gallery;
		this.list = list;
		this.config = config;
	}

	public final void run()
	{
		while (true) {
			try {
				// An interrupt ends this thread.
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}

			if (this.gallery.scrollingBack) {
				this.gallery.gallery.scrollPrevious();

				// scrollingBack is read after the step. The backward run keeps going while the
				// position is above 0, and the flag flips on the first step that lands on 0.
				if (this.gallery.gallery.getSelectedItemPosition() > 0)
					continue;
				this.gallery.scrollingBack = (!this.gallery.scrollingBack);
			}
			else {
				this.gallery.gallery.scrollNext();

				// The forward turn point leaves room for the visible columns. With 10 items and
				// columns 3, the flag flips once position reaches 10-1-3 = 6; with columns 1 or 0,
				// it flips at 9, the last index.
				if (this.gallery.gallery.getSelectedItemPosition() >= this.list.size() - 1 - (this.config.columns > 1 ? this.config.columns : 0))
					this.gallery.scrollingBack = (!this.gallery.scrollingBack);
			}
		}
	}
}
