// Stand-in for the ti.light module's bootstrap class (no registry serves the module).
package ti.light;

public final class TilightBootstrap
{
}
