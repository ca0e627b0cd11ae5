/*
 * A started service that keeps one thread holding a socket to the host:port in push_server. That
 * thread sends a HELLO line, then reads lines until the stream ends or fails, and starts a
 * CheckNewThread for each PUSH line.
 */
package cn.ralrotra.push;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.ralrotra.client2303201.CheckAlarmReceiver;
import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

import unnamed.AppLog;
import unnamed.CheckNewThread;

/**
 * Socket push: keeps a connection to the push address (push_server), says hello with the
 * device's token, and for every pushed message checks for the new content and notifies as the
 * polling service does.
 */
public class TuisongService extends Service implements Runnable {
	private Socket socket;
	private Thread thread;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Only one connection runs at a time; start commands that arrive while the thread is alive
		// are ignored.
		if (this.thread == null) {
			this.thread = new Thread(this);
			this.thread.start();
		}
		return START_STICKY;
	}

	@Override
	public void run() {
		// Without a colon, address[1] fails inside the try below, and the error is logged.
		String[] address = getString(R.string.push_server).split(":");
		try {
			this.socket = new Socket(address[0], Integer.parseInt(address[1]));
			// Auto-flush makes println send the line at once.
			PrintWriter out = new PrintWriter(this.socket.getOutputStream(), true);
			out.println("HELLO " + main.token);
			BufferedReader in = new BufferedReader(new InputStreamReader(this.socket.getInputStream(), "UTF-8"));
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				// Other lines are ignored, and the text after the prefix is not read.
				if (line.startsWith("PUSH ")) {
					CheckAlarmReceiver receiver = new CheckAlarmReceiver();
					receiver.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
					new CheckNewThread(receiver, this).start();
				}
			}
		} catch (Exception e) {
			AppLog.log("TuisongService", String.valueOf(e.getMessage()));
		}
		// Reached after the stream ends or an error, so a later start command can connect again.
		this.thread = null;
	}

	@Override
	public void onDestroy() {
		try {
			if (this.socket != null) {
				// Closing the socket also makes a readLine blocked in run fail, which ends that
				// thread.
				this.socket.close();
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
