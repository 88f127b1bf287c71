// Stand-in for the host program, not its code.
package com.inet.config.structure.model;

/**
 * A part of the settings page.
 */
public class ConfigProperty
{
}
