package cn.ralrotra.client2303201.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A module gallery that steps one item at a time; the steps may be asked for from the auto-scroll
 * threads, so they run on the UI thread.
 */
public class MyGallery extends Gallery implements Runnable {
	private int step;

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollNext() {
		this.step = 1;
		post(this);
	}

	public void scrollPrevious() {
		this.step = -1;
		post(this);
	}

	public void run() {
		int position = getSelectedItemPosition() + this.step;
		if (position >= 0 && position < getCount()) {
			setSelection(position, true);
		}
	}
}
