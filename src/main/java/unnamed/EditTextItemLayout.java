/*
 * Inflates et_item_layout into this LinearLayout and exposes its EditText and label TextView
 * through public fields, so the owning page can read and set them after construction.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.component.ModulePageLayout;

public final class EditTextItemLayout
  extends LinearLayout
{

  public EditText editText;
  public TextView labelView;

  public EditTextItemLayout(ModulePageLayout parentLayout, Context context)
  {
    super(context);
    inflate(context, R.layout.et_item_layout, this);
    editText = ((EditText)findViewById(R.id.et));
    labelView = ((TextView)findViewById(R.id.label));
  }
}
