// Stand-in for the ti.map module's bootstrap class (no registry serves the module).
package ti.map;

public final class MapBootstrap
{
}
