/*
 * Stand-in for LocationClient of the Baidu location SDK, which no registry serves. It asks no
 * Baidu service: a request on a started client is answered at once with Android's last known
 * location (from GPS when the options allow it, else from the network), and not at all when
 * there is none.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;

public class LocationClient {
	private Context context;
	private ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		this.listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		this.started = true;
	}

	public void stop() {
		this.started = false;
	}

	public boolean isStarted() {
		return this.started;
	}

	/**
	 * Asks for a fix; a client that is not started does nothing.
	 */
	public void requestLocation() {
		if (!this.started) {
			return;
		}
		Location fix = null;
		try {
			fix = ((LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(
					this.option.openGps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER);
		} catch (SecurityException e) {
		}
		if (fix != null) {
			BDLocation location = new BDLocation(fix.getLatitude(), fix.getLongitude(), fix.getAccuracy(), fix.getBearing());
			for (BDLocationListener listener : this.listeners) {
				listener.onReceiveLocation(location);
			}
		}
	}
}
