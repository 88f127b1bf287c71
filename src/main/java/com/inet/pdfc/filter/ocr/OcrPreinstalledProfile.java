/*
 * Defines a preinstalled comparison profile for continuous text comparison of scanned documents,
 * and the same class acts as its own factory. The constructor sets the fixed id, the filters and
 * the properties, and create and createProfile each return a new instance. getLocaleText resolves
 * the display name for each locale and caches it.
 */
package com.inet.pdfc.filter.ocr;

import com.inet.id.GUID;
import com.inet.pdfc.config.CompareType;
import com.inet.pdfc.config.PDFCProperty;
import com.inet.pdfc.plugin.configurations.PreInstalledProfile;
import com.inet.pdfc.plugin.configurations.PreinstalledProfileFactory;

import java.util.Locale;
import java.util.Map;

/**
 * Factory for preinstalled OCR profiles.
 *
 */
public class OcrPreinstalledProfile extends PreInstalledProfile implements PreinstalledProfileFactory {

   /**
    * Creates a new instance of {@link OcrPreinstalledProfile}.
    */
   private OcrPreinstalledProfile() {
      super( GUID.valueOf( "ocrprofile" ), "ocrprofile" );
      setPDFCProperty( PDFCProperty.CONTINUOUS_COMPARE, "CONTINUOUS" );
      setTypes( this, CompareType.TEXT );
      // Adding OCR's extension name is what lets NormalizationReplacements supply pairs for this
      // profile.
      setFilters( this, "INVISIBLEELEMENTS", "TEXTTRANSFORM", "REGEXP", "SOLVEFALSEREPLACE",
                  OCRPlugin.EXTENSION_NAME );
      setPDFCProperty( PDFCProperty.COMPARE_TEXT_STYLES, "" );
      setPDFCProperty( PDFCProperty.FIXED_HEADER_SIZE, "-1" );
      setPDFCProperty( PDFCProperty.FIXED_FOOTER_SIZE, "-1" );
      setPDFCProperty( "TRANSFORM_OPERATIONS", "REPLACE_IDENTICAL" );
      setPDFCProperty( "FILTER_PATTERNS", "(\\.){3,}|regexp|active" );
      // Level 2 makes NormalizationReplacements add both the level 2 and the level 1 pairs.
      setPDFCProperty( OCRFilter.NORMALIZATION_LEVEL, "2" );
   }

   /**
    * Create the profile factory instance.
    *
    * @return the new profile factory instance
    */
   public static OcrPreinstalledProfile create() {
      return new OcrPreinstalledProfile();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public PreInstalledProfile createProfile() {
      return new OcrPreinstalledProfile();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected String getLocaleText( Locale filterLocale, Map<Locale, String> profileNamesCache, String nameKey ) {
      // The cache is checked first, so each locale is resolved only once.
      String text = profileNamesCache.get( filterLocale );
      if( text != null ) {
         return text;
      }
      if( filterLocale == null ) {
         text = OCRPlugin.MSG.getMsg( Locale.ENGLISH, nameKey );
      } else {
         text = OCRPlugin.MSG.getMsg( filterLocale, nameKey );
         // A result that starts or ends with "$" falls back to the English text, and that fallback
         // is what gets cached.
         if( text.startsWith( "$" ) || text.endsWith( "$" ) ) {
            text = OCRPlugin.MSG.getMsg( Locale.ENGLISH, nameKey );
         }
      }
      profileNamesCache.put( filterLocale, text );
      return text;
   }

}
