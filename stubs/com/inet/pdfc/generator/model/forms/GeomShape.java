// Stand-in for the host program.
package com.inet.pdfc.generator.model.forms;

/** A geometric shape of a form. */
public interface GeomShape
{
}
