/*
 * Permission name constants under this package, holding the same strings as the app's own Manifest
 * class.
 */
package ti.modules.titanium.ui;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.peltario.apparmor.kasb.permission.C2D_MESSAGE";
		public static final String MAPS_RECEIVE = "com.peltario.apparmor.kasb.permission.MAPS_RECEIVE";
	}
}
