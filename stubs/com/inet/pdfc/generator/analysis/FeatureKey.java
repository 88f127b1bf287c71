// Stand-in for the host program.
package com.inet.pdfc.generator.analysis;

/** The key of a feature that a pre-analysis finds. */
public class FeatureKey
{
}
