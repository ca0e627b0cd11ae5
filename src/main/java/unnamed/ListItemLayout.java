/*
 * Inflates list_item_layout into this LinearLayout and exposes its MyListView through a public
 * field for the module page to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.component.ModulePageLayout;
import cn.ralrotra.client2303201.component.MyListView;

public final class ListItemLayout
  extends LinearLayout
{

  public MyListView listView;

  public ListItemLayout(ModulePageLayout parentLayout, Context context)
  {
    super(context);
    inflate(context, R.layout.list_item_layout, this);
    listView = ((MyListView)findViewById(R.id.list_view));
  }
}
