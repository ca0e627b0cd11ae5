/*
 * Runnable that registers the push token and starts the push service named by the push_type string
 * resource. For socket push it binds main.token to the server when the token was never sent or
 * differs from the stored TSID, and then records it. Http push starts CheckNewService and socket
 * push starts TuisongService, each only if not already running. Any exception clears TSID and
 * haveSend, so the next run sends the token again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2303201.CheckNewService;
import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.main;
import cn.ralrotra.push.TuisongService;

public final class PushServiceStarter
  implements Runnable
{

  private Context context;

  public PushServiceStarter(Context ctx)
  {
    context = ctx;
  }

  @Override
  public final void run()
  {
    try
    {
      AppLog.log((new StringBuilder("mSPUtil.getBoolean(haveSend) = ")).append(main.getSpUtil().getBoolean("haveSend")).toString());
      AppLog.log((new StringBuilder("mSPUtil.getString(TSID) = ")).append(main.getSpUtil().getString("TSID")).toString());
      AppLog.log((new StringBuilder("TSID = ")).append(main.token).toString());
      if((!main.getSpUtil().getBoolean("haveSend") || !main.getSpUtil().getString("TSID").equals(main.token)) && context.getString(R.string.push_type).equals("socket"))
      {
        AppLog.log("sendToken");
        Context ctx = context;
        String token = main.token;
        // The bind URL is the server URL plus /apns/Bind, the configured page extension, the TOKEN
        // parameter and the common parameters.
        new ResponseParser(HttpHelper.request(ctx, (new StringBuilder(String.valueOf(AppConfig.getServerUrl(ctx, ""))))
        .append("/apns/Bind.").append(AppConfig.pageExtension).append("?TOKEN=")
        .append(token).append(AppConfig.getCommonParams(ctx)).toString(), 0, false, true));
        // The token is stored only after the request returns without an exception.
        main.getSpUtil().putString("TSID", main.token);
        main.getSpUtil().putBoolean("haveSend", true);
      }
      if(context.getString(R.string.push_type).equals("http") && !main.isServiceRunning(context, "cn.ralrotra.client2303201.CheckNewService"))
        context.startService(new Intent(context, CheckNewService.class));
      if(context.getString(R.string.push_type).equals("socket") && !main.isServiceRunning(context, "cn.ralrotra.push.TuisongService"))
        context.startService(new Intent(context, TuisongService.class));
      return;
    }
    catch(Exception e)
    {
      e.printStackTrace();
      main.getSpUtil().putString("TSID", "");
      main.getSpUtil().putBoolean("haveSend", false);
    }
  }
}
