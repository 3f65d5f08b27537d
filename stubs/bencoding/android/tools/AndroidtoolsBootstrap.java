// Stand-in for the bencoding.android.tools module's bootstrap class (no registry serves the module).
package bencoding.android.tools;

public final class AndroidtoolsBootstrap
{
}
