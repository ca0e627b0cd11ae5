package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2303201.component.ModulePageLayout;

/**
 * Keeps target's page indicator in step with the selected item. Clearing the selection changes
 * nothing.
 */
public final class GallerySelectionListener
  implements AdapterView.OnItemSelectedListener
{
  private GalleryPageLayout target;

  public GallerySelectionListener(ModulePageLayout paramModulePageLayout, GalleryPageLayout paramGalleryPageLayout)
  {
    target = paramGalleryPageLayout;
  }

  public final void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    target.selectPage(paramInt);
  }

  public final void onNothingSelected(AdapterView<?> paramAdapterView)
  {
  }
}
