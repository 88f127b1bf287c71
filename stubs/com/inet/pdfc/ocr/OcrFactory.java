// Stand-in for the host program, not its code.
package com.inet.pdfc.ocr;

/**
 * The OCR engine, as the plug-in ocr.tesseract registers it.
 */
public class OcrFactory
{
    /** @return a new OCR engine */
    public OcrUsage create()
    {
        return new OcrUsage();
    }
}
