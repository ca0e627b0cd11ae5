/*
 * Background task that shares a web page through MyApplication.wxApi. It builds a WXWebpageObject
 * message with title and description, may download an image and shrink it to a 100 by 100
 * thumbnail, and then sends the request to the timeline or to a chat, depending on the constructor
 * flag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.ralrotra.client2303201.MyApplication;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

public final class WeChatShareTask extends AsyncTask {
    private String imageUrl;
    private String linkUrl;
    private String description;
    private String title;
    private boolean toTimeline = false;


    public WeChatShareTask(String imageurl, String linkurl, String description,String title,boolean towhich) {

        this.imageUrl = imageurl;
        this.linkUrl = linkurl;
        this.description=description;
        this.title=title;
        this.toTimeline=towhich;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        try {

            WXWebpageObject textObj = new WXWebpageObject();
            textObj.webpageUrl =linkUrl;

            WXMediaMessage msg = new WXMediaMessage(textObj);
            msg.title = title;
            msg.description = description;
            // A null or empty imageUrl sends the message without a thumbnail.
            if(imageUrl!=null&&!imageUrl.equals("")){
                URL url = new URL(imageUrl);
                InputStream in = url.openStream();
                Bitmap tempbmp = BitmapFactory.decodeStream(in);
                in.close();
                Bitmap thumb = Bitmap.createScaledBitmap(tempbmp, 100, 100, true);
                tempbmp.recycle();
                msg.thumbData = DensityUtils.bitmapToBytes(thumb, true);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id is "webpage" followed by the current time in milliseconds.
            req.transaction = "webpage" == null ? String.valueOf(System.currentTimeMillis()) : "webpage" + System.currentTimeMillis();
            req.message = msg;
            req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            MyApplication.wxApi.sendReq(req);

        }catch(Exception e) {
            // Any failure, whether in the download or the send, is only printed, and the task
            // still returns false.
            e.printStackTrace();
        }
        return false;
    }
}
