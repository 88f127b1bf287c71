// Stand-in for the host program.
package com.inet.pdfc.ocr;

/** The OCR engine, as the plug-in ocr.tesseract registers it. */
public class OcrFactory
{
    /** @return a new OCR engine */
    public OcrUsage create()
    {
        return new OcrUsage();
    }
}
