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

/**
 * Image tiles for module pages. Tile size is fixed at construction from content width, column
 * count and ratio.
 */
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

	public ModuleImageAdapter(ModulePageLayout paramModulePageLayout, Context paramContext, ArrayList paramArrayList, int paramInt, ModuleConfig paramModuleConfig)
	{
		layout = paramModulePageLayout;
		items = paramArrayList;
		this.context = paramContext;
		this.inflater = ((LayoutInflater)paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.config = paramModuleConfig;

		// Example: width 720 with 3 columns gives 240 px tiles. Columns of zero or less use the
		// full width.
		if (paramModuleConfig.columns > 0)
			this.imageWidth = (ModulePageLayout.getContentWidth(paramModulePageLayout) / paramModuleConfig.columns);
		else {
			this.imageWidth = ModulePageLayout.getContentWidth(paramModulePageLayout);
		}

		// Integer math truncates. At width 240, ratios 0 and 5 give 240*1000/1618 = 148, and ratio
		// 4 gives 135. Unknown ratios fall back to 3/4.
		switch (paramModuleConfig.ratio)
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

		this.displayMode = paramInt;
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int paramInt)
	{
		return items.get(paramInt);
	}

	public final long getItemId(int paramInt)
	{
		// The id is just the position.
		return paramInt;
	}

	public final int getImageWidth()
	{
		return this.imageWidth;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		ModuleImageHolder localModuleImageHolder;
		ModuleItem localModuleItem = (ModuleItem)items.get(paramInt);
		View localObject = null;
		// Size and title visibility are applied only to newly inflated views; a recycled view
		// keeps the setup it was built with.
		if (paramView == null) {
			localModuleImageHolder = new ModuleImageHolder(this, (byte)0);
			localObject = this.inflater.inflate(R.layout.module_image_item, null);
			localModuleImageHolder.image = ((ImageView)localObject.findViewById(R.id.option_list_item_icon));
			localModuleImageHolder.image.getLayoutParams().width = this.imageWidth;
			localModuleImageHolder.image.getLayoutParams().height = this.imageHeight;
			localModuleImageHolder.title = ((TextView)localObject.findViewById(R.id.listitem_title));

			// Modes 0, 1 and 3 show the title at tile width unless hideTitle is set. Mode 2 hides
			// it. Other modes leave the layout default.
			switch (this.displayMode)
			{
			case 0:
			case 1:
			case 3:
				if (!this.config.hideTitle) {
					localModuleImageHolder.title.setVisibility(View.VISIBLE); 
					localModuleImageHolder.title.getLayoutParams().width = this.imageWidth;
				} else{
					localModuleImageHolder.title.setVisibility(View.GONE); 
				}
				break;

			case 2:
				localModuleImageHolder.title.setVisibility(View.GONE);
			}

			localObject.setTag(localModuleImageHolder);
		} else {
			localObject = paramView;
			localModuleImageHolder = (ModuleImageHolder)paramView.getTag();
		}

		String str = ""; 
		// Type 2 items with an action but no image of their own take the URL from the action.
		// actionUrl.url is used when actionUrl exists, otherwise action.imageUrl.
		if ((localModuleItem.info.type == 2) && (localModuleItem.info.action != null) && (localModuleItem.imageUrl.equals(""))) {
			if (localModuleItem.info.action.actionUrl != null) {
				if (!localModuleItem.info.action.actionUrl.url.equals(""))
					str = localModuleItem.info.action.actionUrl.url;
			} else if (!localModuleItem.info.action.imageUrl.equals("")) {
				str = localModuleItem.info.action.imageUrl;
			}
		}
		else {
			str = localModuleItem.imageUrl;
		}

		// An empty URL skips loading, so a recycled image view keeps its previous picture.
		if (!str.equals("")) {
			String str1 = AppUtils.buildImageUrl(this.context, str, this.imageWidth, this.imageHeight);
			ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, str1, localModuleImageHolder.image, ModulePageLayout.getPlaceholder(this.layout), 0, 0, null, 0);
		}

		// Title text is refreshed for modes 0, 1 and 3, the modes that show it. An empty title
		// hides the view, and the text is parsed as HTML.
		if (this.displayMode <= 1 || this.displayMode == 3) {
			if (!this.config.hideTitle) {
				if (!localModuleItem.title.equals("")) {
					localModuleImageHolder.title.setVisibility(View.VISIBLE);
					localModuleImageHolder.title.setText(Html.fromHtml(localModuleItem.title));
				} else {
					localModuleImageHolder.title.setVisibility(View.GONE);
				}
			}
		}

		return localObject;
	}
}
