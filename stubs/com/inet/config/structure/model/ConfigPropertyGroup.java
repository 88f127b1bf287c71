// Stand-in for the host program.
package com.inet.config.structure.model;

/** A part of the settings page. */
public class ConfigPropertyGroup
{
}
