/*
 * Binder tied to CheckNewService; its constructor ignores the service and keeps no state.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client2303201.CheckNewService;

public final class CheckNewBinder extends Binder {

    public CheckNewBinder(CheckNewService service) {
    }
}
