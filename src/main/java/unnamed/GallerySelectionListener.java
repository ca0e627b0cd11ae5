/*
 * Forwards each gallery selection to GalleryPageLayout.selectPage with the selected position, so
 * the page layout follows the gallery; losing the selection does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2303201.component.ModulePageLayout;

public final class GallerySelectionListener
  implements AdapterView.OnItemSelectedListener
{
  private GalleryPageLayout target;

  public GallerySelectionListener(ModulePageLayout layout, GalleryPageLayout galleryLayout)
  {
    target = galleryLayout;
  }

  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    target.selectPage(position);
  }

  public final void onNothingSelected(AdapterView<?> parent)
  {
  }
}
