// Stand-in for the host program, not its code.
package com.inet.permissions;

/**
 * A permission of the host.
 */
public class Permission
{
}
