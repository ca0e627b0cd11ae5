/*
 * Renders module items as fixed-size images with optional titles. The constructor works out one
 * width and one height for every row from the columns and ratio settings. getView recycles rows
 * through a ModuleImageHolder tag, picks an image URL and loads it through the page layout's image
 * loader. It also refreshes the title in the display modes that show one.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleImageAdapter extends BaseAdapter
{
	private ModulePageLayout layout;
	private ArrayList items;
	private LayoutInflater inflater;
	private int imageWidth;
	private int imageHeight;
	private int displayMode = 0;
	private ModuleConfig config;
	private Context context;

	public ModuleImageAdapter(ModulePageLayout pageLayout, Context context, ArrayList list, int displayMode, ModuleConfig config)
	{
		layout = pageLayout;
		items = list;
		this.context = context;
		this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.config = config;

		// If columns is 0 or less, each image takes the full content width. For example, a content
		// width of 720 with 3 columns gives 240 per image.
		if (config.columns > 0)
			this.imageWidth = (ModulePageLayout.getContentWidth(pageLayout) / config.columns);
		else {
			this.imageWidth = ModulePageLayout.getContentWidth(pageLayout);
		}

		// Heights use integer division. With width 240: ratios 0 and 5 give 240*1000/1618 = 148,
		// ratio 2 gives 180, ratio 4 gives 135, ratio 6 gives 40 and ratio 7 gives 80. Any other
		// value falls back to 3/4.
		switch (config.ratio)
		{
		case 0:
			this.imageHeight = (this.imageWidth * 1000 / 1618);
			break;
		case 1:
			this.imageHeight = this.imageWidth;
			break;
		case 2:
			this.imageHeight = (this.imageWidth * 3 / 4);
			break;
		case 3:
			this.imageHeight = (this.imageWidth / 2);
			break;
		case 4:
			this.imageHeight = (this.imageWidth * 9 / 16);
			break;
		case 5:
			this.imageHeight = (this.imageWidth * 1000 / 1618);
			break;
		case 6:
			this.imageHeight = (this.imageWidth / 6);
			break;
		case 7:
			this.imageHeight = (this.imageWidth / 3);
			break;
		default:
			this.imageHeight = (this.imageWidth * 3 / 4);
		}

		this.displayMode = displayMode;
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int position)
	{
		return items.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final int getImageWidth()
	{
		return this.imageWidth;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ModuleImageHolder holder;
		ModuleItem item = (ModuleItem)items.get(position);
		View view = null;
		// Sizes and title visibility are set only when a row is first inflated. A recycled row
		// keeps them, which matches because every row here uses the same width, height and mode.
		if (convertView == null) {
			holder = new ModuleImageHolder(this, (byte)0);
			view = this.inflater.inflate(R.layout.module_image_item, null);
			holder.image = ((ImageView)view.findViewById(R.id.option_list_item_icon));
			holder.image.getLayoutParams().width = this.imageWidth;
			holder.image.getLayoutParams().height = this.imageHeight;
			holder.title = ((TextView)view.findViewById(R.id.listitem_title));

			switch (this.displayMode)
			{
			case 0:
			case 1:
			case 3:
				if (!this.config.hideTitle) {
					holder.title.setVisibility(View.VISIBLE); 
					holder.title.getLayoutParams().width = this.imageWidth;
				} else{
					holder.title.setVisibility(View.GONE); 
				}
				break;

			// Mode 2 always hides titles. Modes not listed keep the layout's default visibility.
			case 2:
				holder.title.setVisibility(View.GONE);
			}

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ModuleImageHolder)convertView.getTag();
		}

		String imageUrl = ""; 
		// A type 2 item with no image of its own takes its image from its action. It uses
		// actionUrl.url when actionUrl exists, and the action's imageUrl only when actionUrl is
		// null. A present but empty actionUrl.url leaves the URL empty.
		if ((item.info.type == 2) && (item.info.action != null) && (item.imageUrl.equals(""))) {
			if (item.info.action.actionUrl != null) {
				if (!item.info.action.actionUrl.url.equals(""))
					imageUrl = item.info.action.actionUrl.url;
			} else if (!item.info.action.imageUrl.equals("")) {
				imageUrl = item.info.action.imageUrl;
			}
		}
		else {
			imageUrl = item.imageUrl;
		}

		// An empty URL skips loading, so nothing new is requested for that row.
		if (!imageUrl.equals("")) {
			String requestUrl = AppUtils.buildImageUrl(this.context, imageUrl, this.imageWidth, this.imageHeight);
			ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, requestUrl, holder.image, ModulePageLayout.getPlaceholder(this.layout), 0, 0, null, 0);
		}

		// Title text is refreshed for modes 0, 1 and 3, the modes that show it. An empty title
		// hides the view, and the text is parsed as HTML.
		if (this.displayMode <= 1 || this.displayMode == 3) {
			if (!this.config.hideTitle) {
				if (!item.title.equals("")) {
					holder.title.setVisibility(View.VISIBLE);
					holder.title.setText(Html.fromHtml(item.title));
				} else {
					holder.title.setVisibility(View.GONE);
				}
			}
		}

		return view;
	}
}
