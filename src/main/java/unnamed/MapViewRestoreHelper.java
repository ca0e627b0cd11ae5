/*
 * Passes a saved bundle to onRestoreInstanceState of the static map view from
 * CListMapView.getMapView; the constructor argument is unused.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2303201.view.CListMapView;

public class MapViewRestoreHelper
{
  public MapViewRestoreHelper(CListMapView mapView)
  {
  }

  public void restoreState(Bundle savedInstanceState) {
    CListMapView.getMapView().onRestoreInstanceState(savedInstanceState);
  }
}
