// Stand-in for the Titanium SDK (no registry serves it): no JavaScript runs.
package org.appcelerator.titanium;

import android.app.Application;
import android.util.Log;

public abstract class TiApplication extends Application
{
	private static TiApplication instance;
	protected ITiAppInfo appInfo;

	public static TiApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
	}

	public ITiAppInfo getAppInfo()
	{
		return appInfo;
	}

	protected void postAppInfo()
	{
		Log.i("TiApplication", "App info: " + appInfo.getId() + ", " + appInfo.getName() + " " + appInfo.getVersion() + ", " + appInfo.getDeployType());
	}

	protected void postOnCreate()
	{
	}

	/**
	 * This stub leaves the body empty, so no custom-module check runs here, unlike the Titanium
	 * SDK's version of this method.
	 */
	public void verifyCustomModules(TiRootActivity rootActivity)
	{
	}
}
