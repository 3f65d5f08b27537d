/*
 * Starts the app's Titanium JavaScript runtime when Android creates the application. onCreate
 * publishes the fixed app metadata and installs an asset crypt handler. It then registers six
 * native module bootstraps with a new V8 runtime, and only after that passes the runtime to
 * KrollRuntime.init. Next it calls the static onAppCreate hook of two modules by reflection and
 * records descriptive info for all six modules. Any failure along the way is logged and rethrown
 * as a RuntimeException, so startup stops instead of going on with a module missing.
 */
package com.peltario.apparmor.kasb;

import android.util.Log;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class KasbMobileApplication extends TiApplication {

	private static final String TAG = "KasbMobileApplication";

	@Override
	public void onCreate() {
		super.onCreate();
		
		// Fills the inherited appInfo field before postAppInfo() is called, so that call has this
		// fixed metadata available.
		appInfo = new KasbMobileAppInfo(this);

		postAppInfo();
		
		// Installed before any runtime is built and well ahead of KrollRuntime.init below.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		// This one runtime collects every external module registration and is handed to
		// KrollRuntime.init only once all six have been added.
		V8Runtime runtime = new V8Runtime();
		try {
			
			// Registers the module under its JavaScript id, with its bootstrap class loaded by
			// name; if the class is absent, ClassNotFoundException is raised here and the catch
			// turns it into a startup failure.
			runtime.addExternalModule("ti.light", (Class) Class.forName("ti.light.TilightBootstrap"));
		} catch (Throwable e) {
			Log.e(TAG, "Failed to add external module: "+"ti.light.TilightBootstrap");
			// RuntimeExceptions are rethrown unchanged, while checked exceptions and Errors such
			// as NoClassDefFoundError are wrapped, since onCreate declares no checked exceptions;
			// each module below repeats this pattern.
			throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
		}
		try {
			
			runtime.addExternalModule("ti.cloudpush", (Class) Class.forName("ti.cloudpush.CloudpushBootstrap"));
		} catch (Throwable e) {
			Log.e(TAG, "Failed to add external module: "+"ti.cloudpush.CloudpushBootstrap");
			throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
		}
		try {
			
			runtime.addExternalModule("bencoding.android.tools", (Class) Class.forName("bencoding.android.tools.AndroidtoolsBootstrap"));
		} catch (Throwable e) {
			Log.e(TAG, "Failed to add external module: "+"bencoding.android.tools.AndroidtoolsBootstrap");
			throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
		}
		try {
			
			runtime.addExternalModule("ti.map", (Class) Class.forName("ti.map.MapBootstrap"));
		} catch (Throwable e) {
			Log.e(TAG, "Failed to add external module: "+"ti.map.MapBootstrap");
			throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
		}
		try {
			
			runtime.addExternalModule("net.iamyellow.tiws", (Class) Class.forName("net.iamyellow.tiws.TiwsBootstrap"));
		} catch (Throwable e) {
			Log.e(TAG, "Failed to add external module: "+"net.iamyellow.tiws.TiwsBootstrap");
			throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
		}
		try {
			
			runtime.addExternalModule("ti.playservices", (Class) Class.forName("ti.playservices.PlayServicesBootstrap"));
		} catch (Throwable e) {
			Log.e(TAG, "Failed to add external module: "+"ti.playservices.PlayServicesBootstrap");
			throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
		}
		// Runs only after all six registrations, so the runtime starts with the full module set,
		// and postOnCreate follows it.
		KrollRuntime.init(this, runtime);
		postOnCreate();

		// Shared by both reflective onAppCreate calls; it holds the exception that is finally
		// rethrown.
		Throwable innerException = null;
		try {
			
			// Looks up a public onAppCreate(TiApplication) on the module class and invokes it with
			// a null receiver, which works only for a static method; a wrong signature fails with
			// NoSuchMethodException.
			Class.forName("ti.light.TilightModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable e) {
			Log.e(TAG, "Error invoking: "+"ti.light.TilightModule"+"."+"onAppCreate"+"()");
			innerException = e;
			// invoke wraps whatever the hook throws in InvocationTargetException; unwrapping it
			// means an IllegalStateException thrown inside onAppCreate is rethrown as itself, not
			// nested two levels deep.
			if (innerException instanceof java.lang.reflect.InvocationTargetException && innerException.getCause() != null) {
				innerException = innerException.getCause();
			}
			throw (innerException instanceof RuntimeException) ? (RuntimeException) innerException : new RuntimeException(innerException);
		}
		// Metadata for ti.light, recorded after its onAppCreate hook has returned.
		KrollModule.addCustomModuleInfo(
			new KrollModuleInfo(
				"tilight",
				"ti.light",
				"53cb7380-b3ba-4581-ad7d-4d2286d2b589",
				"1.0.0",
				"Ti.Light is a sample project to create a flashlight",
				"Alex Sample", 
				"Apache 2", 
				"Copyright (c) 2013 by Alex Sample (samplecoder)"
			)
		);

		KrollModule.addCustomModuleInfo(
			new KrollModuleInfo(
				"cloudpush",
				"ti.cloudpush",
				"2d542783-c83c-4597-bd61-1073aa16ece2",
				"5.1.0",
				"ACS Push notifications for Android",
				"Pat Doe, Chris Roe, Lee Moe and Kim Poe", 
				"Appcelerator Commercial License", 
				"Copyright (c) 2012-2018 by Axway, Inc."
			)
		);

		// Of the six modules, only ti.light and this one get an onAppCreate call; the other four
		// are registered with metadata alone.
		try {
			
			Class.forName("bencoding.android.tools.AndroidtoolsModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable e) {
			Log.e(TAG, "Error invoking: "+"bencoding.android.tools.AndroidtoolsModule"+"."+"onAppCreate"+"()");
			innerException = e;
			if (innerException instanceof java.lang.reflect.InvocationTargetException && innerException.getCause() != null) {
				innerException = innerException.getCause();
			}
			throw (innerException instanceof RuntimeException) ? (RuntimeException) innerException : new RuntimeException(innerException);
		}
		KrollModule.addCustomModuleInfo(
			new KrollModuleInfo(
				"androidtools",
				"bencoding.android.tools",
				"c8a9f567-5923-4534-a567-cefcc17a0a7d",
				"1.0.0",
				"androidtools",
				"Alex Sample", 
				"Apache 2 see attached licensing file", 
				"Copyright (c) 2013 by Alex Sample"
			)
		);

		KrollModule.addCustomModuleInfo(
			new KrollModuleInfo(
				"map",
				"ti.map",
				"f0d8fd44-86d2-4730-b67d-bd454577aeee",
				"4.1.1",
				"External version of Map module to support new Google Map v2 sdk",
				"Robin Placeholder", 
				"Apache Public License v2", 
				"Copyright (c) 2013-2017 by Axway, Inc."
			)
		);

		KrollModule.addCustomModuleInfo(
			new KrollModuleInfo(
				"tiws",
				"net.iamyellow.tiws",
				"bdcab75e-de6f-44b6-8b01-00a1c80d04e7",
				"3.0.0",
				"TiWS is a very simple Titanium module (iOS / Android) for creating native websockets.",
				"sam example", 
				"Apache License, Version 2.0", 
				"Copyright (c) 2012 by sam example <sam@mail.example>"
			)
		);

		KrollModule.addCustomModuleInfo(
			new KrollModuleInfo(
				"playservices",
				"ti.playservices",
				"32184149-411f-436b-92a8-c6ddb98a5fb6",
				"11.0.40",
				"Titanium Google Play Services module.",
				"", 
				"Apache Public License v2", 
				"Copyright (c) 2017 by Axway Appcelerator"
			)
		);

	}
	
	/**
	 * Empty override, so the base class's check of custom modules is replaced by a no-op for this
	 * app.
	 */
	@Override
		public void verifyCustomModules(TiRootActivity rootActivity)
	{
	}
}
