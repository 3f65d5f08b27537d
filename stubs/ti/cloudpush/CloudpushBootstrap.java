// Stand-in for the ti.cloudpush module's bootstrap class (no registry serves the module).
package ti.cloudpush;

public final class CloudpushBootstrap
{
}
