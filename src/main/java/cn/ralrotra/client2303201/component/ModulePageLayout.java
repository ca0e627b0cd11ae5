package cn.ralrotra.client2303201.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.DynamicContentLayout;
import unnamed.EditTextItemLayout;
import unnamed.FrameImageLayout;
import unnamed.GalleryAutoScrollRunnable;
import unnamed.GalleryPageLayout;
import unnamed.GallerySelectionListener;
import unnamed.GalleryView;
import unnamed.GridAutoScrollRunnable;
import unnamed.GridLayoutView;
import unnamed.ImageLoader;
import unnamed.ListLayoutView;
import unnamed.ModuleConfig;
import unnamed.ModuleImageAdapter;
import unnamed.ModuleItem;
import unnamed.ModuleItemClickListener;
import unnamed.ModuleItemClickListener2;
import unnamed.ModuleItemPlayClickListener;
import unnamed.ModuleItemPlayClickListenerB;
import unnamed.ModuleItemPlayClickListenerD;
import unnamed.ModuleListAdapter;
import unnamed.PageInfo;
import unnamed.SearchClickListener;
import unnamed.TextItemLayout;
import unnamed.TextItemLayoutBasic;

/**
 * Draws a native module page: its modules one under another, each under its title when it has
 * one. It lives in a BaseActivity, whose image loader and placeholder the images use.
 */
public class ModulePageLayout extends LinearLayout {
	// Row backgrounds of item styles 0..9; 8 and 9 are then striped by the caller.
	private static final int[] BACKGROUNDS = { 0, 0xFFFFFFFF, 0xFFF5F5F5, 0xFFEAF2FB, 0xFFFFF6E0, 0xFF3A3A3A, 0xFF1F4E79, 0xFF000000, 0xFFFFFFFF, 0xFFFFFFFF };
	private Theme theme = new Theme();
	private ArrayList<Thread> scrollers = new ArrayList<Thread>();

	/**
	 * The colours of dividers and of striped rows.
	 */
	public static final class Theme {
		public int dottedLineColor = 0xFFBBBBBB;
		public int lineColor = 0xFFDDDDDD;
		public int zebraEvenColor = 0xFFFFFFFF;
		public int zebraOddColor = 0xFFF2F2F2;
		public int stripeEvenColor = 0xFFEAF2FB;
		public int stripeOddColor = 0xFFFFFFFF;
	}

	public ModulePageLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * Module types: 0 list, 1 image grid, 2 gallery with page dots, 3 gallery of columns, 4 text
	 * cells, 5 framed images, 6 the app layout named by the module, 7 image-text buttons, 8 search
	 * box. Galleries step on their own every 3 seconds while the page is shown.
	 */
	public void render(PageInfo page) {
		removeAllViews();
		stopScrolling();
		Context context = getContext();
		for (int i = 0; i < page.modules.size(); i++) {
			PageInfo.Module module = page.modules.get(i);
			ModuleConfig config = module.config;
			ArrayList items = module.items;
			if (!module.title.equals("")) {
				TextItemLayoutBasic header = new TextItemLayoutBasic(this, context);
				header.textView.setText(Html.fromHtml(module.title));
				header.textView.applyStyle(config, 2, this.theme);
				header.textView.setPadding(10, 10, 10, 10);
				addView(header);
			}
			switch (module.type) {
			case 0:
				ListLayoutView list = new ListLayoutView(this, context);
				list.listView.setAdapter(new ModuleListAdapter(this, context, items, config));
				addView(list);
				break;
			case 1:
				GridLayoutView grid = new GridLayoutView(this, context);
				grid.gridView.setNumColumns(config.columns > 0 ? config.columns : 1);
				grid.gridView.setAdapter(new ModuleImageAdapter(this, context, items, config.displayMode, config));
				grid.gridView.setOnItemClickListener(new ModuleItemClickListener(this, items));
				addView(grid);
				break;
			case 2:
				GalleryPageLayout pages = new GalleryPageLayout(this, context);
				pages.findViewById(R.id.gallery_view).setVisibility(GONE);
				pages.gallery.setAdapter(new ModuleImageAdapter(this, context, items, 2, config));
				pages.gallery.setOnItemSelectedListener(new GallerySelectionListener(this, pages));
				pages.gallery.setOnItemClickListener(new ModuleItemClickListener2(this, items));
				pages.pageIndicator.pageCount = items.size();
				addView(pages);
				startScrolling(new GridAutoScrollRunnable(this, pages, items));
				break;
			case 3:
				GalleryView gallery = new GalleryView(this, context);
				gallery.findViewById(R.id.gallery).setVisibility(GONE);
				gallery.findViewById(R.id.page_areaid).setVisibility(GONE);
				gallery.gallery.setAdapter(new ModuleImageAdapter(this, context, items, config.displayMode, config));
				gallery.gallery.setOnItemClickListener(new ModuleItemClickListener(this, items));
				addView(gallery);
				startScrolling(new GalleryAutoScrollRunnable(this, gallery, items, config));
				break;
			case 4:
				// Fixed columns (TextItemLayout sizes the cells) for display modes above 1.
				int columns = config.columnCount > 0 && config.displayMode > 1 ? config.columnCount : 1;
				LinearLayout row = null;
				for (int j = 0; j < items.size(); j++) {
					if (j % columns == 0) {
						row = new LinearLayout(context);
						addView(row);
					}
					ModuleItem item = (ModuleItem) items.get(j);
					TextItemLayout text = new TextItemLayout(this, context, config, false);
					text.textView.setText(Html.fromHtml(item.title));
					text.setOnClickListener(new ModuleItemPlayClickListener(this, item));
					row.addView(text);
				}
				break;
			case 5:
				for (int j = 0; j < items.size(); j++) {
					ModuleItem item = (ModuleItem) items.get(j);
					FrameImageLayout frame = new FrameImageLayout(this, context);
					getImageLoader(this).loadImage(context, AppUtils.buildImageUrl(context, item.imageUrl, 0, 0), frame.imageView, getPlaceholder(this), 0, 0, null, 0);
					frame.setOnClickListener(new ModuleItemPlayClickListenerB(this, item));
					addView(frame);
				}
				break;
			case 6:
				DynamicContentLayout content = new DynamicContentLayout(this, context, module.layout);
				if (items.size() > 0) {
					content.setOnClickListener(new ModuleItemPlayClickListenerD(this, (ModuleItem) items.get(0)));
				}
				addView(content);
				break;
			case 7:
				LinearLayout buttons = new LinearLayout(context);
				for (int j = 0; j < items.size(); j++) {
					buttons.addView(new ImgTxtButton(this, (ModuleItem) items.get(j)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
				}
				addView(buttons);
				break;
			case 8:
				EditTextItemLayout box = new EditTextItemLayout(this, context);
				Button search = new Button(context);
				search.setText(R.string.module_search);
				search.setOnClickListener(new SearchClickListener(this, box, config));
				((ViewGroup) box.editText.getParent()).addView(search);
				addView(box);
				break;
			}
		}
	}

	private void startScrolling(Runnable scroller) {
		Thread thread = new Thread(scroller);
		thread.setDaemon(true);
		thread.start();
		this.scrollers.add(thread);
	}

	/**
	 * Ends the galleries' stepping when the page is drawn again or leaves the screen.
	 */
	private void stopScrolling() {
		for (Thread scroller : this.scrollers) {
			scroller.interrupt();
		}
		this.scrollers.clear();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopScrolling();
	}

	/**
	 * Gives a row the background of an item style and answers the text colour that goes on it:
	 * white on the dark styles 5 to 7, black otherwise. The layout may be null (option list rows).
	 */
	public static int applyItemStyle(ModulePageLayout layout, View view, int style) {
		view.setBackgroundColor(BACKGROUNDS[style >= 0 && style < BACKGROUNDS.length ? style : 0]);
		return style >= 5 && style <= 7 ? Color.WHITE : Color.BLACK;
	}

	public static Theme getTheme(ModulePageLayout layout) {
		return layout.theme;
	}

	public static Activity getActivity(ModulePageLayout layout) {
		return (Activity) layout.getContext();
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return ((BaseActivity) layout.getContext()).imageLoader;
	}

	public static Drawable getPlaceholder(ModulePageLayout layout) {
		return ((BaseActivity) layout.getContext()).defaultImage;
	}

	public static int getScreenWidth(ModulePageLayout layout) {
		return layout.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * The laid-out width, or the screen width before the first layout.
	 */
	public static int getContentWidth(ModulePageLayout layout) {
		return layout.getWidth() > 0 ? layout.getWidth() : getScreenWidth(layout);
	}
}
