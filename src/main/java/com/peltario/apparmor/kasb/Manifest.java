package com.peltario.apparmor.kasb;

/**
 * Custom permission names built on the app id "com.peltario.apparmor.kasb".
 */
public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.peltario.apparmor.kasb.permission.C2D_MESSAGE";
		public static final String MAPS_RECEIVE = "com.peltario.apparmor.kasb.permission.MAPS_RECEIVE";
	}
}
