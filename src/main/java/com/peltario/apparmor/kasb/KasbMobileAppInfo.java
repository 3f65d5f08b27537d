/*
 * Supplies fixed application metadata to the Titanium framework through the ITiAppInfo interface.
 * Every getter returns a hard-coded constant, so the id, name, version, deploy type, analytics
 * flag and other values are the same on every call and never change at runtime.
 * KasbMobileApplication creates one instance at the start of its onCreate and stores it as the
 * application's app info.
 */
package com.peltario.apparmor.kasb;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class KasbMobileAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";
	
	public KasbMobileAppInfo(TiApplication app)
	{		
	}

	public String getDeployType()
	{
		return "production";
	}

	public String getId()
	{
		return "com.peltario.apparmor.kasb";
	}

	public String getName()
	{
		return "Guardian App";
	}

	public String getVersion()
	{
		return "1.1";
	}

	public String getPublisher()
	{
		return "Sample Vendor LLC";
	}

	public String getUrl()
	{
		return "http://www.vendor.example";
	}

	public String getCopyright()
	{
		return "2017";
	}

	public String getDescription()
	{
		return "Mobile safety app.";
	}

	public String getIcon()
	{
		return "appicon.png";
	}

	public boolean isAnalyticsEnabled()
	{
		return true;
	}

	public String getGUID()
	{
		return "YOUR_APP_GUID";
	}

	public boolean isFullscreen()
	{
		return false;
	}
	
	public String getBuildType()
	{
		return "";
	}
}
