/*
 * Builds one vertical cell: a square icon over the item's title, shown as HTML. The icon's image
 * comes through the page's image loader, with the page's placeholder, at the icon's own pixel
 * size. Focus and touch listeners get the button, and the click listener gets the page and the
 * item.
 */
package cn.ralrotra.client2303201.component;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2303201.R;

import unnamed.AppUtils;
import unnamed.DensityUtils;
import unnamed.ImgTxtFocusListener;
import unnamed.ImgTxtTouchListener;
import unnamed.ModuleItem;
import unnamed.ModuleItemPlayClickListenerC;

/**
 * A module button: the item's icon over its title. The title brightens while the button is
 * focused or pressed; a tap starts the item's default action.
 */
public class ImgTxtButton extends LinearLayout {

	public ImgTxtButton(ModulePageLayout layout, ModuleItem item) {
		super(layout.getContext());
		Context context = getContext();
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setFocusable(true);
		setClickable(true);
		setBackgroundColor(0xFF1F4E79);
		setPadding(4, 8, 4, 8);
		ImageView icon = new ImageView(context);
		// One size in pixels for both sides of the icon and for the image requested; at density
		// 2.0 that is about 80 px.
		int size = DensityUtils.dipToPx(context, 40F);
		addView(icon, size, size);
		TextView text = new TextView(context);
		// findViewWithTag("mText") can find the title by this tag.
		text.setTag("mText");
		text.setText(Html.fromHtml(item.title));
		text.setTextColor(getResources().getColor(R.color.alpha_white_color));
		addView(text);
		ModulePageLayout.getImageLoader(layout).loadImage(context, AppUtils.buildImageUrl(context, item.imageUrl, size, size), icon, ModulePageLayout.getPlaceholder(layout), 0, 0, null, 0);
		setOnFocusChangeListener(new ImgTxtFocusListener(this));
		setOnTouchListener(new ImgTxtTouchListener(this));
		setOnClickListener(new ModuleItemPlayClickListenerC(layout, item));
	}
}
