/*
 * Adapter for ImageViewerActivity's bottom action list; each ActionItem becomes a row whose icon
 * and label depend on displayType. Type 100 rows open the main screen through
 * MainLaunchClickListener. Type 105 rows fetch new pictures through ImageFetchClickListener. Both
 * listeners read activity or context from this adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2303201.ImageViewerActivity;
import cn.ralrotra.client2303201.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter {

    /**
     * Used here for resources and read by ImageFetchClickListener. context is read by
     * MainLaunchClickListener and by the inflater.
     */
    final ImageViewerActivity activity;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    public ImageListAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
        super();
        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    /**
     * converView is the row position used to index items. convertView is reused only when its tag
     * is an ImageListViewHolder; otherwise a new row is inflated and its holder is stored as the
     * tag.
     */
    public final View getView(int converView, View convertView, ViewGroup parent) {
        ImageListViewHolder viewHolder = null;
        if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof ImageListViewHolder)) {
            viewHolder = (ImageListViewHolder) convertView.getTag();
        } else {
            viewHolder = new ImageListViewHolder(this);
            convertView = inflater.inflate(R.layout.duotu_item_bottom, null);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.img);
            viewHolder.label = (TextView) convertView.findViewById(R.id.duotutexttv);
            convertView.setTag(viewHolder);
        }
        ActionItem action = (ActionItem) items.get(converView);
        // Display types other than 100 and 105 set nothing here, so the row shows whatever its
        // views already hold.
        switch (action.displayType) {
            case 100:
                // A new listener is set on every bind, replacing any listener left from an earlier
                // position.
                viewHolder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.dt_bottom_backmain));
                viewHolder.label.setText(activity.getResources().getString(R.string.dt_back_to_mainpage));
                convertView.setOnClickListener(new MainLaunchClickListener(this));
                break;
            case 105:
                viewHolder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.dt_bottom_fresh));
                viewHolder.label.setText(activity.getResources().getString(R.string.dt_get_the_new_picture));
                convertView.setOnClickListener(new ImageFetchClickListener(this));
                break;
        }
        return convertView;
    }
}
