/*
 * Builds a gallery block from gallery_layout. It keeps the MyGallery and a PointPageView page
 * indicator, shows the indicator and hides the page container when built. selectPage passes a page
 * index to the indicator so its dots follow the gallery.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.component.ModulePageLayout;
import cn.ralrotra.client2303201.component.MyGallery;
import cn.ralrotra.client2303201.component.PointPageView;

public final class GalleryPageLayout
  extends LinearLayout
{

  public MyGallery gallery;
  private RelativeLayout pageContainer;
  public PointPageView pageIndicator;
  boolean autoScroll = true;

  public GalleryPageLayout(ModulePageLayout parentLayout, Context context)
  {
    super(context);
    inflate(context, R.layout.gallery_layout, this);
    gallery = ((MyGallery)findViewById(R.id.gallery));
    pageContainer = ((RelativeLayout)findViewById(R.id.page_container));
    pageIndicator = ((PointPageView)findViewById(R.id.page_areaid));
    pageIndicator.setVisibility(View.VISIBLE);
    pageContainer.setVisibility(View.GONE);
    // A spacing of -1 pulls neighbouring gallery items one pixel closer, so no gap shows between
    // pages.
    gallery.setSpacing(-1);
  }

  public final void selectPage(int i)
  {
    pageIndicator.setPageIndex(i);
  }
}
