/*
 * Robolectric tests that check what KasbMobileApplication's start leaves behind: external modules
 * registered on the V8Runtime in a fixed order with their versions, module hooks that logged, app
 * info, the launcher activity, asset reads and manifest permissions. Most of that state sits in
 * static fields of the SDK classes, so the tests read it back through those classes. One test
 * loads a fresh copy of the application class in which one bootstrap class cannot be found, and
 * expects onCreate to fail.
 */
package com.peltario.apparmor.kasb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KasbMobileApplicationTest
{
	/**
	 * Robolectric builds this application from the manifest and runs its onCreate before each
	 * test.
	 */
	private final KasbMobileApplication app = (KasbMobileApplication) RuntimeEnvironment.getApplication();

	@Test
	public void startRegistersModulesAndRunsHooks()
	{
		// The arrays are parallel: versions[i] is the version expected for ids[i], so ti.map must
		// report 4.1.1.
		String[] ids = {"ti.light", "ti.cloudpush", "bencoding.android.tools", "ti.map", "net.iamyellow.tiws", "ti.playservices"};
		String[] versions = {"1.0.0", "5.1.0", "1.0.0", "4.1.1", "3.0.0", "11.0.40"};
		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		// V8Runtime keeps modules in a LinkedHashMap, so this holds only if the start adds exactly
		// these modules in exactly this order.
		assertArrayEquals(ids, runtime.getExternalModules().keySet().toArray());
		for (int i = 0; i < ids.length; i++) {
			assertEquals(versions[i], KrollModule.getCustomModuleInfo(ids[i]).getVersion());
		}
		// The stub onAppCreate hooks only log, so their log lines are the only sign that they ran.
		assertFalse(ShadowLog.getLogsForTag("TilightModule").isEmpty());
		assertFalse(ShadowLog.getLogsForTag("AndroidtoolsModule").isEmpty());
	}

	@Test
	public void missingBootstrapClassAbortsTheStart()
	{
		String name = KasbMobileApplication.class.getName();
		// This loader defines KasbMobileApplication itself, so the classes that copy refers to
		// resolve here, where only ti.map.MapBootstrap is refused; every other class comes from
		// the parent.
		ClassLoader loader = new ClassLoader(getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException
			{
				if (className.equals("ti.map.MapBootstrap")) {
					throw new ClassNotFoundException(className);
				}
				if (!className.equals(name)) {
					return super.loadClass(className, resolve);
				}
				// Defining the class from the parent's bytes, rather than delegating, is what
				// makes this copy see the refusal above.
				try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
					byte[] bytes = in.readAllBytes();
					return defineClass(name, bytes, 0, bytes.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		};
		RuntimeException e = assertThrows(RuntimeException.class,
				() -> ((TiApplication) loader.loadClass(name).getConstructor().newInstance()).onCreate());
		// The direct cause must be ClassNotFoundException, so the start has to look the bootstrap
		// up by name and wrap the error; a plain class reference would fail with
		// NoClassDefFoundError and not pass.
		assertTrue(e.getCause() instanceof ClassNotFoundException);
	}

	@Test
	public void appInfoIdIsThePackage()
	{
		assertEquals(app.getPackageName(), app.getAppInfo().getId());
	}

	@Test
	public void launcherOpensKasbMobileActivity()
	{
		// Without a launcher intent filter in the manifest this returns null, and the next line
		// throws NullPointerException.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(KasbMobileActivity.class.getName(), launch.getComponent().getClassName());
		// setup drives the activity through create, start and resume, so an exception in any of
		// those fails the test here.
		KasbMobileActivity activity = Robolectric.buildActivity(KasbMobileActivity.class, launch).setup().get();
		System.out.println("KasbMobileActivity resumed: " + activity.isResumed());
		assertTrue(activity.isResumed());
	}

	@Test
	public void assetReadsThroughTheInstalledCrypt() throws IOException
	{
		// If the crypt answers null, the expected text comes from the plain asset; for a missing
		// path AssetManager.open throws, and that IOException must reach the caller.
		assertEquals("Ti.API.info(\"Guardian App\");\n", KrollAssetHelper.readAsset("Resources/app.js"));
		assertThrows(IOException.class, () -> KrollAssetHelper.readAsset("Resources/missing.js"));
	}

	@Test
	public void manifestPermissionsAreDeclaredAndUsed() throws Exception
	{
		PackageManager pm = app.getPackageManager();
		String[] requested = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
		// The four names come from two Manifest classes, the app's and ti.modules.titanium.ui's;
		// each must be declared with signature protection and also requested.
		for (String name : new String[] {Manifest.permission.C2D_MESSAGE, Manifest.permission.MAPS_RECEIVE,
				ti.modules.titanium.ui.Manifest.permission.C2D_MESSAGE, ti.modules.titanium.ui.Manifest.permission.MAPS_RECEIVE}) {
			// An undeclared name makes getPermissionInfo throw NameNotFoundException, which fails
			// the test through the throws clause.
			assertEquals(PermissionInfo.PROTECTION_SIGNATURE, pm.getPermissionInfo(name, 0).getProtection());
			assertTrue(Arrays.asList(requested).contains(name));
		}
	}
}
