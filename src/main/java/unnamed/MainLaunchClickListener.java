/*
 * Returns to the main screen. With CLEAR_TOP and SINGLE_TOP, an existing main instance is brought
 * forward and the activities above it are closed, instead of a new instance being stacked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2303201.main;

final class MainLaunchClickListener implements View.OnClickListener{

    private ImageListAdapter adapter;

    MainLaunchClickListener(ImageListAdapter adapter){
        this.adapter = adapter;
    }


    @Override
    public void onClick(View v) {
        Intent mainIntent = new Intent(adapter.context, main.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(mainIntent);
    }
}
