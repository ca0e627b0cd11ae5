/*
 * Binds a list of path strings to rows of R.layout.filelist_item for the file browser. Row 0 is
 * drawn as the "up" entry. Every other row is drawn as a folder or as a file with its modified
 * time and size. Each bound row gets a touch listener and a click listener carrying its position,
 * so taps go to FileItemClickListener with the same index that was bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2303201.FileListActivity;
import cn.ralrotra.client2303201.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter {
	
	 /**
	  * Package-visible so the row listeners can reach the activity and its path list.
	  */
	 final FileListActivity activity;

    /*
     * 文件路径列表
     */
    private ArrayList paths;

    /*
     * 布局填充类
     */
    private LayoutInflater inflater;

    /*
     * 项目布局的资源ID
     */
    private int itemLayoutId;

    /**
     * The context is used only to get the inflater; the paths list is kept as given, so later
     * changes to it show up in getCount and getView.
     */
    public FileListAdapter(FileListActivity activity, Context context, ArrayList paths) {
		this.activity = activity;
        this.paths = paths;

        this.itemLayoutId = R.layout.filelist_item;
 
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

	@Override
	public final int getCount() {
		return this.paths.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.paths.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are simply row positions, so they change whenever the list is rebuilt.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View itemView = null;

        int layoutId = this.itemLayoutId;

        /*
         * 判断是否已存在可复用布局对象
         * If it is not set, no reuse
         * If it is set, reuse the item object
         */
        if (convertView == null) {
        	// Passing parent with attachToRoot false applies the row layout's parameters without
        	// adding the row to the list yet.
        	itemView = this.inflater.inflate(layoutId, parent, false);
        } else {
        	itemView = convertView;
        }

        String item = (String) this.paths.get(position);

        // A null entry skips all binding, so that row gets neither background, text nor listeners.
        if (item != null) {
        	// Odd rows get the green shade and even rows the gray one, giving alternating stripes;
        	// for example row 3 is green and row 4 is gray.
        	if (position % 2 == 1)
        	{
        		itemView.setBackgroundColor(itemView.getResources().getColor(R.color.halfdarkgreen));
        	}
        	else
        	{
        		itemView.setBackgroundColor(itemView.getResources().getColor(R.color.halfdarkgray7));
        	}
        	itemView.setOnTouchListener(new FileItemTouchListener(this, position));
        	TextView textview = (TextView) itemView.findViewById(R.id.filepath);
        	textview.setVisibility(View.VISIBLE);
        	// Any position at or below 0 is treated as the parent-directory entry and shows the up
        	// icon with the rootdir label instead of a file name.
        	if (position <= 0)
        	{
        		((ImageView)itemView.findViewById(R.id.fileicon)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.ico_folder_up));
        		textview.setText(R.string.rootdir);
        		itemView.findViewById(R.id.filelastupdate).setVisibility(View.GONE);
        	}
        	else
        	{
        		// This row's File comes from the activity's path list rather than this adapter's
        		// own list, so both lists must hold the same entry at each position.
        		File file = new File((String) FileListActivity.getPaths(this.activity).get(position));
        		
        		if (file.isDirectory())
        		{
        			((ImageView)itemView.findViewById(R.id.fileicon)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.ico_folder));
        			itemView.findViewById(R.id.filelastupdate).setVisibility(View.GONE);
        		}
        		else
        		{
        			((ImageView)itemView.findViewById(R.id.fileicon)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.ico_file));
        			TextView lastupdate = (TextView)itemView.findViewById(R.id.filelastupdate);
        			Date date = new Date(file.lastModified());
        			Calendar calendar = Calendar.getInstance();
        			calendar.setTime(date);
        			// Calendar.MONTH counts from 0, hence the +1; the result reads year-month-day
        			// hour:minute with two-digit fields and a 24-hour clock.
        			String lastupdateString = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d",
        					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
        					calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        			
        			
        			long size = file.length();
        			String filesize = "";
        			// Sizes use whole units with integer division: 500 bytes shows as "500字节",
        			// 1536 bytes as 1536/1024 = "1KB", and 5,000,000 bytes as 5000000/1048576 =
        			// "4MB".
        			if (size < 1024)
        			{
        				filesize = String.format("%d字节", size);
        			}
        			else if (size >= 1024 && size < 1024*1024)
        			{
        				filesize = String.format("%dKB", size/1024);
        			}
        			else if (size >= 1024*1024)
        			{
        				filesize = String.format("%dMB", size/1024/1024);
        			}
        			
        			lastupdate.setText(lastupdateString + "    " + filesize);
            		lastupdate.setVisibility(View.VISIBLE);
        		}
        		
        		textview.setText(file.getName());
        	}
        	
        	// Set on every bound row, so a recycled view keeps the same two-line height whatever
        	// it showed before.
        	textview.setMinLines(2);
        	itemView.findViewById(R.id.fileabstract).setVisibility(View.GONE);
        	// A new click listener is made on each bind, so a recycled view always carries the
        	// position it now shows.
        	itemView.setOnClickListener(new FileItemClickListener(this, position));
        	

        }
        

        return itemView;
    
	}
}
