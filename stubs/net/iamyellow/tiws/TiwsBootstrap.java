// Stand-in for the net.iamyellow.tiws module's bootstrap class (no registry serves the module).
package net.iamyellow.tiws;

public final class TiwsBootstrap
{
}
