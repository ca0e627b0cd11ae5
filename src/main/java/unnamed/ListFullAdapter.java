/*
 * Turns the full list view's CommodityItem list into rows. An item whose detail type is 2 gets a
 * microblog layout with headline, texts, counts, an avatar, and either a quoted reply or a
 * picture. Every other item gets a newly inflated plain row with a thumbnail, picture, title,
 * summary, footer and an action button. A ListFullMoreItem row becomes a load-more row while no
 * load is running, and every other row opens its item on click.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.component.MyGridImageView;
import cn.ralrotra.client2303201.view.CListFullView;

import java.util.ArrayList;

public final class ListFullAdapter extends BaseAdapter {
	/**
	 * Read by getCount, getItem and getView; ListFullUpdateTask reassigns it to the view's list
	 * before calling notifyDataSetChanged.
	 */
	ArrayList items;
	/**
	 * Also read by the click listeners to start activities and actions.
	 */
	BaseActivity activity;
	final CListFullView listView;
	private LayoutInflater inflater;
	
	ListFullAdapter(CListFullView listFullView, BaseActivity baseActivity) {
		super();
		listView = listFullView;
		items = CListFullView.getItems(listFullView);
		activity = baseActivity;
		inflater = (LayoutInflater) baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position serves as the row id, so ids shift when items are removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Every element must be a CommodityItem, or this cast throws ClassCastException.
		final CommodityItem item = (CommodityItem) items.get(position);
		
		// A null item returns the recycled view as it is, which is null when nothing is being
		// recycled.
		if (item == null) {
			return view;
		}
		// Decides whether the plain-row branch below builds the row.
		boolean isMicroblog = false;
		
		// only type 2 uses the microblog layout; other types fall back to the plain row below
		if (item.detail != null && item.detail.type != 0) {
			switch (item.detail.type) {
			// Type 1 sets nothing here, so it falls through to the plain row.
			case 1:
				break;
			
			case 2:
				ListFullItemHolder holder = null;
				// Only a recycled view tagged with a ListFullItemHolder is reused; plain rows
				// carry no such tag, so a recycled plain row is replaced by a new microblog
				// layout.
				if (view == null || view.getTag() == null || !(view.getTag() instanceof ListFullItemHolder)) {
					holder = new ListFullItemHolder(this, (byte) 0);
					view = inflater.inflate(R.layout.item_microblog_2, null);
					holder.avatarImage = (ImageView) view.findViewById(R.id.item_avatar);
					holder.pictureImage = (ImageView) view.findViewById(R.id.item_image);
					holder.headlineText = (TextView) view.findViewById(R.id.item_headline);
					holder.subheadingText = (TextView) view.findViewById(R.id.item_subheading);
					holder.bodyText = (TextView) view.findViewById(R.id.item_body);
					holder.replyCountText = (TextView) view.findViewById(R.id.item_replies);
					holder.viewCountText = (TextView) view.findViewById(R.id.item_views);
					holder.replyLayout = (RelativeLayout) view.findViewById(R.id.replyRow);
					holder.replierText = (TextView) view.findViewById(R.id.replierTxt);
					holder.replyText = (TextView) view.findViewById(R.id.reply);
					holder.replyImage = (ImageView) view.findViewById(R.id.replyThumb);
					view.setTag(holder);
				} else {
					holder = (ListFullItemHolder) view.getTag();
				}
				// Each text is shown as HTML only when it is not empty, and is hidden otherwise so
				// a recycled row keeps no old text.
				if (!item.detail.info.headline.equals("")) {
					holder.headlineText.setVisibility(View.VISIBLE);
					holder.headlineText.setText(Html.fromHtml(item.detail.info.headline));
				} else {
					holder.headlineText.setVisibility(View.GONE);
				}
				if (!item.detail.info.subheading.equals("")) {
					holder.subheadingText.setVisibility(View.VISIBLE);
					holder.subheadingText.setText(Html.fromHtml(item.detail.info.subheading));
				} else {
					holder.subheadingText.setVisibility(View.GONE);
				}
				if (!item.detail.info.body.equals("")) {
					holder.bodyText.setVisibility(View.VISIBLE);
					holder.bodyText.setText(Html.fromHtml(item.detail.info.body));
				} else {
					holder.bodyText.setVisibility(View.GONE);
				}
				// The count is appended to the label string, for example label followed by 12.
				holder.replyCountText.setText(activity.getString(R.string.replyView)
						+ item.detail.info.replyCount);
				holder.viewCountText.setText(activity.getString(R.string.viewCount)
						+ item.detail.info.viewCount);
				if (!item.detail.info.photoUrl.equals("")) {
					holder.avatarImage.setVisibility(View.VISIBLE);
					// The 32 dp size is converted to pixels and requested as both width and height
					// of the avatar.
					int avatarSize = DensityUtils.dipToPx(activity, 32.0F);
					activity.imageLoader.loadImage(
							activity,
							AppUtils.buildImageUrl(activity, item.detail.info.photoUrl,
									avatarSize, avatarSize), holder.avatarImage,
							activity.defaultAvatar, 0, 0, null, 0);
				} else {
					holder.avatarImage.setVisibility(View.GONE);
				}
				// A quoted author shows the reply block and hides the row's own picture; without
				// one, the reply block is hidden and the picture is shown instead.
				if (item.detail.info.author != null) {
					holder.replyLayout.setVisibility(View.VISIBLE);
					holder.pictureImage.setVisibility(View.GONE);
					holder.replierText.setText("@" + item.detail.info.author.name + ":");
					holder.replyText.setText(item.detail.info.author.text);
					if (!item.detail.info.author.avatarUrl.equals("")) {
						holder.replyImage.setVisibility(View.VISIBLE);
						int avatarSize = DensityUtils.dipToPx(activity, 150.0F);
						activity.imageLoader.loadImage(
								activity,
								AppUtils.buildImageUrl(activity,
										item.detail.info.author.avatarUrl,
										avatarSize, 0), holder.replyImage, activity.defaultImage,
								0, 0, null, 0);
						holder.replyImage.setClickable(true);
						// Tapping the reply image opens the author's avatarUrl in the image
						// dialog.
						holder.replyImage.setOnClickListener(new ListFullImageClickListener(this, item));
					} else {
						holder.replyImage.setVisibility(View.GONE);
					}
				} else {
					holder.replyLayout.setVisibility(View.GONE);
					if (!item.detail.info.avatarUrl.equals("")) {
						holder.pictureImage.setVisibility(View.VISIBLE);
						int avatarSize = DensityUtils.dipToPx(activity, 150.0F);
						activity.imageLoader.loadImage(
								activity,
								AppUtils.buildImageUrl(activity, item.detail.info.avatarUrl,
										avatarSize, 0), holder.pictureImage, activity.defaultImage,
								0, 0, null, 0);
						holder.pictureImage.setClickable(true);
						// Tapping the picture opens the detail's avatarUrl in the image dialog.
						holder.pictureImage
								.setOnClickListener(new ListFullThumbClickListener(this, item));
					} else {
						holder.pictureImage.setVisibility(View.GONE);
					}
				}
				isMicroblog = true;
				break;
				
			default:
				break;
			}
			// Only the microblog row keeps these; for other types the plain branch below makes
			// the view, listener and background.
			if (isMicroblog) {
				// Microblog rows always use the white_alpha_88 background instead of alternating
				// by position.
				view.setOnTouchListener(new ListFullTouchListener(this));
				view.setBackgroundColor(view.getResources().getColor(R.color.white_alpha_88));
			}
		}
		// The plain row is always inflated fresh and the recycled view is ignored, so every call
		// builds new views.
		if (!isMicroblog) {
			AppLog.log("微博列表 view new");
			view = inflater.inflate(R.layout.list_full_item_1, null);
			view.findViewById(R.id.item_more).setVisibility(View.GONE);
			// The thumbnail is made visible even when thumbUrl is empty; only a non-empty URL
			// loads an image at wrap_content size.
			view.findViewById(R.id.item_thumb).setVisibility(View.VISIBLE);
			if (!item.thumbUrl.equals("")) {
				ImageView imgThumb = (ImageView) view
						.findViewById(R.id.item_thumb);
				imgThumb.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
				imgThumb.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
				activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, item.thumbUrl, 0, 0),
						imgThumb, activity.defaultImage, 0, 0, null, 0);
			}
			
			// The picture is shown only when imageUrl is set, and tapping it opens the image
			// viewer.
			if (!item.imageUrl.equals("")) {
				MyGridImageView imgPic = (MyGridImageView) view.findViewById(R.id.item_pic);
				imgPic.setVisibility(View.VISIBLE);
				activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, item.thumbUrl, 90, 90),
						imgPic, activity.defaultImage, 0, 0, null, 0);
				imgPic.setClickable(true);
				imgPic.setOnClickListener(new ListFullImageViewerListener(this, item));
			} else {
				view.findViewById(R.id.item_pic).setVisibility(View.GONE);
			}
			TextView txtTitle = (TextView) view.findViewById(R.id.item_title);
			txtTitle.setVisibility(View.VISIBLE);
			txtTitle.setText(Html.fromHtml(item.title));
			if (item.summary != null && !item.summary.equals("")) {
				TextView txtSummary = (TextView) view.findViewById(R.id.item_summary);
				txtSummary.setText(Html.fromHtml(item.summary));
				txtSummary.setVisibility(View.VISIBLE);
			} else {
				view.findViewById(R.id.item_summary).setVisibility(View.GONE);
			}
			if (item.footer != null && !item.footer.equals("")) {
				TextView txtFooter = (TextView) view.findViewById(R.id.item_footer);
				txtFooter.setText(Html.fromHtml(item.footer));
				txtFooter.setVisibility(View.VISIBLE);
			} else {
				view.findViewById(R.id.item_footer).setVisibility(View.GONE);
			}
			// Counts the actions that are not hidden; for example, actions [hidden, visible,
			// visible] give 2, which shows the chooser button.
			int visibleActionCount = 0;
			for (int i = 0; i < item.actions.size(); i++) {
				if (!item.actions.get(i).hidden) {
					visibleActionCount++;
				}
			}
			Button btnAction = (Button) view.findViewById(R.id.item_action);
			// More than one visible action opens a chooser, and exactly one is bound directly.
			// No visible action hides the button.
			if (visibleActionCount > 1) {
				btnAction.setVisibility(View.VISIBLE);
				btnAction.setOnClickListener(new ListFullMoreClickListener(this, item));
			} else if (visibleActionCount == 1) {
				// Binds the first visible action and uses its title as the button label.
				for (int i = 0; i < item.actions.size(); i++) {
					if (!item.actions.get(i).hidden) {
						btnAction.setVisibility(View.VISIBLE);
						btnAction.setText(item.actions.get(i).title);
						final ActionItem action = item.actions.get(i);
						btnAction.setOnClickListener(new ListFullActionClickListener(this, action, item));
						break;
					}
				}
			}  else {
				btnAction.setVisibility(View.GONE);
			}
			// The touch listener receives the row position.
			view.setOnTouchListener(new ListFullRowTouchListener(this, position));
			// Odd positions use white_alpha_88 and even positions white_alpha_66; for example,
			// position 3 gets white_alpha_88.
			if ((position % 2) == 1) {
				view.setBackgroundColor(view.getResources().getColor(R.color.white_alpha_88));
			} else {
				view.setBackgroundColor(view.getResources().getColor(R.color.white_alpha_66));
			}
		}
		// While a load is running, a ListFullMoreItem row gets no click listener from this method;
		// otherwise it shows the more_item icon and expands on click.
		if (item instanceof ListFullMoreItem) {
			if (!CListFullView.isLoading(listView)) {
				ImageView imgThumb = (ImageView) view.findViewById(R.id.item_thumb);
				imgThumb.setImageResource(R.drawable.more_item);
				TextView txtTitle = (TextView) view.findViewById(R.id.item_title);
				txtTitle.setVisibility(View.VISIBLE);
				txtTitle.setText(Html.fromHtml(item.title));
				view.findViewById(R.id.item_summary).setVisibility(View.GONE);
				view.setOnClickListener(new ExpandViewClickListener(this));
			}
		} else {
			// Every other row is clickable and opens its item through ListFullRowClickListener.
			view.setClickable(true);
			view.setOnClickListener(new ListFullRowClickListener(this, item));
		}
		return view;
	}
}
