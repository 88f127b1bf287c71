// Stand-in for the host program.
package com.inet.pdfc.generator.model;

/** A group of differences that a comparison found. */
public class CompareDiffGroup
{
}
