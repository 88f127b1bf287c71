// Stand-in for the host program, not its code.
package com.inet.pdfc.generator.model;

/**
 * A group of differences that a comparison found.
 */
public class CompareDiffGroup
{
}
