/*
 * Starts the system camera so that it captures a photo into a fixed file under the app's external
 * data folder, or shows an alert when external storage is not mounted. The file's Uri goes to the
 * camera through an output extra, and the result comes back to the ActionView's activity under
 * request code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import cn.ralrotra.client2303201.MyApplication;
import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureClickListener implements android.view.View.OnClickListener {
		@Override
		public final void onClick(View view)
        {
            String state = Environment.getExternalStorageState();
            // Only the MEDIA_MOUNTED state goes on to the capture; any other state string is
            // appended to the alert message.
            if(state.equals(Environment.MEDIA_MOUNTED))
            {
                // Capture target inside the app's external files folder
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + ActionView.getActivity(this.view).getPackageName() + "/files/camera.jpg";
                File file = new File(path);
                // Parent folders and an empty file are created only when the file is missing; a
                // failure is logged only when the debug flag string equals 1, and the capture
                // still starts.
                if(!file.exists())
                    try
                    {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    catch(IOException e)
                    {
                    	if (MyApplication.instance.getString(R.string.flag_debug_log).equals("1"))
                    	{
                    		Log.e("AppDebug", "Could not create file.", e);
                    	}
                    }
                AppLog.logDebug("AppDebug", path);
                Uri uri = Uri.fromFile(file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The "output" key is the value of MediaStore.EXTRA_OUTPUT, so the camera writes
                // the full image to this Uri.
                intent.putExtra("output", uri);
                ActionView.getActivity(this.view).startActivityForResult(intent, 1);
            } else
            {
                (new android.app.AlertDialog.Builder(ActionView.getActivity(this.view))).setMessage((new StringBuilder()).append(ActionView.getActivity(this.view).getString(R.string.msg_sdcard_unavailable)).append(state).toString()).setCancelable(true).create().show();
            }
        }

        /**
         * The ActionView whose activity supplies the package name and receives the capture result.
         */
        private ActionView view;
        public CameraCaptureClickListener(ActionView actionView)
        {
            view = actionView;
        }

}
