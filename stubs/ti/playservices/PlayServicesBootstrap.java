// Stand-in for the ti.playservices module's bootstrap class (no registry serves the module).
package ti.playservices;

public final class PlayServicesBootstrap
{
}
