/*
 * List adapter that draws ModuleItem rows from module_item_layout, styled by a ModuleConfig and
 * the page theme. getView reuses a row whose tag holds a ModuleItemHolder; otherwise it inflates a
 * row, applies background, text colour and divider once, and caches the child views. Every call
 * then binds image, title, summary and time and attaches touch and click listeners for that
 * position.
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

public final class ModuleListAdapter extends ItemStyleAdapter {

    private LayoutInflater inflater;
    /**
     * Side in pixels of the square thumbnail, set once in the constructor from config.imageSize.
     */
    private int itemSize;
    Context context;
    private ArrayList items;

    public ModuleListAdapter(ModulePageLayout parentLayout, Context context, ArrayList items, ModuleConfig config) {
        super();
        pageLayout = parentLayout;
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.config = config;
        // Sizes 1, 2 and 3 give 32, 64 and 96 dp, converted by dipToPx; any other value falls back
        // to 96 dp.
        switch(config.imageSize) {
            case 1:
                itemSize = DensityUtils.dipToPx(this.context, 32F);
                break;

            case 2:
                itemSize = DensityUtils.dipToPx(this.context, 64F);
                break;

            case 3:
                itemSize = DensityUtils.dipToPx(this.context, 96F);
                break;

            default:
                itemSize = DensityUtils.dipToPx(this.context, 96F);
                break;
        }
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        // The position doubles as the id.
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent)
    {
        View rowView;
        ModuleItemHolder holder;
        ModuleItem itemData = (ModuleItem)items.get(i);
        // A view is reused only if it carries a holder tag. The tag is set after styling, so
        // reused rows already have their colours and divider.
        if(view != null && view.getTag() != null) {
            rowView = view;
            holder = (ModuleItemHolder)view.getTag();
        } else {
            rowView = inflater.inflate(R.layout.module_item_layout, null);
            holder = new ModuleItemHolder(this, (byte)0);
            holder.title = ((TextView)rowView.findViewById(R.id.item_title));
            holder.image = ((ImageView)rowView.findViewById(R.id.item_img_view));
            holder.time = ((TextView)rowView.findViewById(R.id.item_time_view));
            holder.summary = ((TextView)rowView.findViewById(R.id.item_summary_text_view));
            // applyItemStyle styles the row for the background style and returns the text colour
            // that is applied to title, summary and time below.
            int textColor = ModulePageLayout.applyItemStyle(pageLayout, rowView, config.backgroundStyle);
            // Styles 8 and 9 alternate the background by position: rows 0, 1 and 2 get the even,
            // odd and even colour.
            if(config.backgroundStyle > 7) {
                if(config.backgroundStyle == 8) {
                    if(i % 2 == 0)
                        rowView.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).zebraEvenColor);
                    else
                        rowView.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).zebraOddColor);
                } else
                if(config.backgroundStyle == 9)
                    if(i % 2 == 0)
                        rowView.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).stripeEvenColor);
                    else
                        rowView.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).stripeOddColor);
            }
            holder.title.setTextColor(textColor);
            holder.summary.setTextColor(textColor);
            holder.time.setTextColor(textColor);
            // Divider style 0 leaves dotted_line as the layout has it. Style 1 colours it
            // dottedLineColor, and any other non-zero style colours it lineColor.
            if(config.dividerStyle != 0) {
                holder.divider = rowView.findViewById(R.id.dotted_line);
                holder.divider.setVisibility(View.VISIBLE);
                if(config.dividerStyle == 1)
                    holder.divider.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).dottedLineColor);
                else
                    holder.divider.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).lineColor);
            }
            rowView.setTag(holder);
        }
        // The span line is hidden on every bind, whether the row is new or recycled.
        rowView.findViewById(R.id.layout_span_line).setVisibility(View.GONE);
        // An empty imageUrl hides the thumbnail. Otherwise the image view is sized to itemSize on
        // both sides and loads a URL built for that same size.
        if(!itemData.imageUrl.equals("")) {
            holder.image.setVisibility(View.VISIBLE);
            holder.image.getLayoutParams().width=itemSize;
            holder.image.getLayoutParams().height=itemSize;
            ModulePageLayout.getImageLoader(pageLayout).loadImage(context, AppUtils.buildImageUrl(context, itemData.imageUrl, itemSize, itemSize), holder.image, ModulePageLayout.getPlaceholder(pageLayout), 0, 0, null, 0);
        } else {
            holder.image.setVisibility(View.GONE);
        }
        holder.title.setVisibility(View.VISIBLE);
        // Title, summary and time are parsed as HTML, so markup in the data is rendered rather
        // than shown as text.
        holder.title.setText(Html.fromHtml(itemData.title));
        if(itemData.summary != null && !itemData.summary.equals("")) {
            // A recycled row drops the two lines it kept for a title without summary.
            holder.title.setMinLines(0);
            holder.summary.setText(Html.fromHtml(itemData.summary));
            holder.summary.setVisibility(View.VISIBLE);
        } else {
            // Without a summary, the title keeps a height of at least two lines.
            holder.title.setMinLines(2);
            holder.summary.setVisibility(View.GONE);
        }
        // Time text shows only when it is non-null and non-empty; hiding it otherwise clears any
        // time left from a recycled row.
        if(itemData.timeText != null && !itemData.timeText.equals("")) {
            holder.time.setText(Html.fromHtml(itemData.timeText));
            holder.time.setVisibility(View.VISIBLE);
        } else {
            holder.time.setVisibility(View.GONE);
        }
        rowView.setClickable(true);
        // New listeners are made on each bind, so touch styling uses this position and the click
        // handler uses this row's ModuleItem.
        rowView.setOnTouchListener(new ItemTouchListener(this, i));
        rowView.setOnClickListener(new ItemViewClickListener(this, itemData));
        return rowView;
    }

}
