/*
 * Forwards pause to the static map view from CListMapView.getMapView; the constructor argument is
 * unused.
 */
package unnamed;

import cn.ralrotra.client2303201.view.CListMapView;

public class MapViewPauseHelper
{
  public MapViewPauseHelper(CListMapView cListMapView)
  {
  }

  public void pause() {
    CListMapView.getMapView().onPause();
  }
}
