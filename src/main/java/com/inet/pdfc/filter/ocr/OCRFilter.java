package com.inet.pdfc.filter.ocr;

import com.inet.annotations.InternalApi;
import com.inet.config.ConfigKey;
import com.inet.pdfc.PDFCCorePlugin;
import com.inet.pdfc.config.IProfile;
import com.inet.pdfc.config.PDFCProperty;
import com.inet.pdfc.config.ValidValueProvider;
import com.inet.pdfc.generator.analysis.FeatureKey;
import com.inet.pdfc.generator.continuous.structure.StructureElement;
import com.inet.pdfc.generator.filter.ISortFilter;
import com.inet.pdfc.generator.message.BasicHighlightDataImpl;
import com.inet.pdfc.generator.message.HighlightData;
import com.inet.pdfc.generator.model.CompareDiffGroup;
import com.inet.pdfc.generator.model.forms.GeomShape;
import com.inet.pdfc.generator.model.text.TextModuleUtils;
import com.inet.pdfc.generator.model.text.WordElement;
import com.inet.pdfc.model.AWTFontInfo;
import com.inet.pdfc.model.DrawableElement;
import com.inet.pdfc.model.ElementID;
import com.inet.pdfc.model.ElementType;
import com.inet.pdfc.model.Page;
import com.inet.pdfc.model.ShapeElement;
import com.inet.pdfc.model.TextElement;
import com.inet.pdfc.ocr.Language;
import com.inet.pdfc.ocr.LanguageManager;
import com.inet.pdfc.ocr.OcrAnalyseFilterBase;
import com.inet.pdfc.ocr.OcrUsage;
import com.inet.pdfc.ocr.OcrWord;
import com.inet.pdfc.thread.PdfcSession;
import com.inet.pdfc.util.ElementSorter;
import com.inet.pdfc.util.FilteredGraphics;
import com.inet.pdfc.util.OCRGraphicsFilter;
import com.inet.pdfc.util.Pair;
import com.inet.plugin.ServerPluginManager;
import com.inet.search.utils.UmlautsUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Filter that runs the OCR routine
 *
 */
@InternalApi
public class OCRFilter extends OcrAnalyseFilterBase {

   /**
    * Margin by which the area of a recognized word is enlarged when searching for existing elements.
    */
   private static int margin = 2;

   private List<Pair<Dimension>> pageSizes = Collections.synchronizedList( new ArrayList<>() );

   private boolean caseInsensitive;

   private BasicHighlightDataImpl highlightData = new BasicHighlightDataImpl( "OCR" );
   
   /**
    * Property that states which normalization level should be used.
    */
   public final static PDFCProperty<String> NORMALIZATION_LEVEL = new PDFCProperty<>( "NORMALIZATION_LEVEL", "1", new ValidValueProvider( //
                                                                                                                                         Arrays.asList( new NormalizationLevel( 0 ),
                                                                                                                                                        new NormalizationLevel( 1 ),
                                                                                                                                                        new NormalizationLevel( 2 ),
                                                                                                                                                        new NormalizationLevel( 3 ) ) ) );

   /**
    * ConfigKey for {@link #NORMALIZATION_LEVEL} property
    */
   public static final ConfigKey NORMALIZATION_LEVEL_KEY = new ConfigKey( "pdfc.filter.NORMALIZATION_LEVEL.WEBGUI", NORMALIZATION_LEVEL.getDefaultValue(), Integer.class );

    /**
     * Private class for translating between properties and language keys.
     */
   private static class NormalizationLevel implements ValidValueProvider.ValidValue {

      private int level;

      public NormalizationLevel( int level )
      {
         this.level = level;
      }

      /**
       * {@inheritDoc}
       */
      @Override
      public String getProfileValue()
      {
         return Integer.toString( level );
      }

      /**
       * {@inheritDoc}
       */
      @Override
      public String getDisplayString()
      {
         return OCRPlugin.MSG.getMsg( "pdfc.filter.NORMALIZATION_LEVEL." + level );
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public ISortFilter setProfile( IProfile profile )
   {
      // The session property is set before the base profile setup runs.
      PdfcSession.getSession().getSessionProperties().setProperty( "filter.nobreakiterator", "true" );
      // Case-insensitive mode is the inverse of the case-sensitive compare setting.
      caseInsensitive = !profile.getBool( PDFCProperty.COMPARE_TEXT_CASE_SENSITIVE );
      return super.setProfile( profile );
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setTotalPages( int pages, boolean first )
   {
      // nothing to do every page is tested individually
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void analyze( int page0, Dimension pageSize, List<DrawableElement> scaledPage, boolean first )
   {
      // The list grows until it has a slot at index page0, and each slot holds the sizes for
      // the first and second document. The growth happens under the lock, and the list itself
      // synchronizes each read.
      synchronized( this )
      {
         while( page0 >= pageSizes.size() )
         {
            pageSizes.add( new Pair<>() );
         }
      }
      Pair<Dimension> pageSizesPair = pageSizes.get( page0 );
      pageSizesPair.set( first, pageSize );
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public List<DrawableElement> sortOrFilterPage( int page0, List<DrawableElement> scaledPage, boolean first, @Nullable List<CompareDiffGroup> changeList )
   {
      if( !isActive() )
      {
         return scaledPage;
      }
      // A page counts as all text only if it is non-empty and every element is Text, TextWord or
      // Annotation. Such pages skip OCR. An empty page still goes through OCR.
      boolean allText = scaledPage.size() > 0;
      for( DrawableElement element : scaledPage )
      {
         switch( element.getType() )
         {
            case Text:
            case TextWord:
            case Annotation:
               break;
            default:
               allText = false;
         }
      }
      if( allText )
      {
         return scaledPage;
      }
      // This needs analyze() to have run for this page and side first. Otherwise the slot is
      // missing or still holds no size.
      Dimension pageSize = pageSizes.get( page0 ).get( first );
      List<HighlightData.Highlight> highlightsOCR = createHighlights( page0, first );
      // The copy is needed because scaledPage is cleared below before recognition reads the
      // original elements.
      List<DrawableElement> originalElementsForOCR = new ArrayList<>( scaledPage );

      // The true side holds the image count and the false side the recognized word count (set in
      // recognizeText). Both go into the highlight message.
      Pair<Integer> statistics = new Pair<>();
      statistics.set( true, countImages( originalElementsForOCR, 0 ) );

      OcrPage ocrPage = new OcrPage( page0, pageSize.width, pageSize.height, 0, first );
      scaledPage.clear();
      scaledPage.addAll( recognizeText( ocrPage, originalElementsForOCR,
                                        page0, first, statistics ) );
      String text = OCRPlugin.MSG.getMsg( "pdfc.filter.OCR.hightlight", pageSize.getWidth() + "x" + pageSize.getHeight(), statistics.get( true ), statistics.get( false ) );
      highlightsOCR.add( new HighlightData.Highlight( 0, 0, (int)pageSize.getWidth(), (int)pageSize.getHeight(), text, HighlightData.Highlight.Appearance.FILLED_RECTANGLE,
                                                      /*blue*/new Color( 0, 100, 255 ) ) );

      return scaledPage;
   }

   private int countImages( List<DrawableElement> elements, int count )
   {
      for( DrawableElement element : elements )
      {
         if( element.getType() == ElementType.Image )
         {
            count++;
         }
         else if( element.getType().isStructuralType() )
         {
            count = countImages( ((StructureElement)element).getChildren(), count );
         }
      }
      return count;
   }

   /**
    * Recognize a type in the given image
    *
    * @param ocrPage the vector page
    * @param elements the list of vector elements that should be extended
    * @param pageNumber0 page 0 based
    * @param useFirst true if the image should be computed for the model A, otherwise false
    * @param statistics receives the recognized word count
    * @return a list of elements with the recognized text
    */
   private List<DrawableElement> recognizeText( Page ocrPage, List<DrawableElement> elements, //
                                                int pageNumber0, boolean useFirst, Pair<Integer> statistics )
   {
      try
      {
         final String country = applyOCRLanguage( useFirst );
         OcrUsage ocr = getOcrUsage();
         List<OcrWord> words = ocr.getWords( ocrPage, new OCRGraphicsFilter().blockText(), useFirst );
         statistics.set( false, words.size() );
         // If no words are recognized, the original elements are returned unsorted. If the page
         // was also empty, processing continues and yields an empty sorted list.
         if( words.size() == 0 && elements.size() > 0 )
         {
            return elements;
         }
         List<DrawableElement> newTexts = new ArrayList<>();
         List<DrawableElement> elementsWithOCRText = new ArrayList<>( elements );

         // This grayscale image only supplies a Graphics for getStringBounds below.
         BufferedImage bufferedImage = new BufferedImage( (int)ocrPage.getWidth(), (int)ocrPage.getHeight(), BufferedImage.TYPE_BYTE_GRAY );
         Graphics g2 = bufferedImage.getGraphics();
         // New text IDs start from page index, width and height. Each recognized word takes the
         // next ID.
         ElementID nextID = new ElementID( new int[]{ pageNumber0, (int)ocrPage.getWidth(), (int)ocrPage.getHeight(), 0 } );
         for( OcrWord word : words )
         {
            Rectangle bounds = word.getArea();
            // Words are skipped if they are blank, have a zero font size, or are a single
            // character taller than 50, e.g. one "I" of height 60.
            if( word.getText().trim().isEmpty() || /*empty text*/
                word.getFont().getSize() == 0 || /*no font*/
                bounds.height > 50 && word.getText().length() == 1 // a big detection of just one character is dropped
               )
            {
               continue;
            }
            // The word box grows by margin on every side, e.g. 10,20,30x12 becomes 8,18,34x16.
            Rectangle2D wordArea = new Rectangle2D.Double( bounds.x - margin, bounds.y - margin, bounds.width + margin + margin, bounds.height + margin + margin );
            List<DrawableElement> surroundingElements = findElementsInArea( wordArea, elementsWithOCRText );
            String text = word.getText();
            if( text.trim().length() == 0 ) // white space
            {
               continue;
            }
            boolean containsTextWord = false;
            for( DrawableElement surroundingElement : surroundingElements )
            {
               if( surroundingElement.getType() != ElementType.TextWord )
               {
                  continue;
               }
               // The comparison with the label is exact and case-sensitive. Only an identical
               // existing word suppresses the OCR word.
               if( text.equals( surroundingElement.getLabel() ) )
               {
                  containsTextWord = true;
                  break;
               }
            }
            if( containsTextWord )
            {
               // the text already exists as a word at this position
               continue;
            }
            // Shapes covering the word position are removed, so the recognized text replaces them
            // in the result.
            for( DrawableElement shape : surroundingElements )
            {
               if( !(shape instanceof ShapeElement) && !(shape instanceof GeomShape) )
               {
                  continue;
               }

               elementsWithOCRText.remove( shape );
            }

            Font font = word.getFont();
            AWTFontInfo fontInfo = new AWTFontInfo( font );

            Color fill = Color.BLACK;
            Color stroke = Color.WHITE;
            double[] realx = new double[text.length()];
            FontMetrics metrics = fontInfo.getMetrics( word.getFont().getSize() );
            // This is the summed character width of the text at the recognized font size.
            double textWidth = 0.0;
            for( int i = 0; i < realx.length; i++ )
            {
               realx[i] = metrics.charWidth( text.charAt( i ) );
               textWidth += realx[i];
            }

            Rectangle2D sb = new Rectangle2D.Double( bounds.x, bounds.y, bounds.width, bounds.height );
            // A box more than twice the font line height is treated as implausible and replaced by
            // the metric string bounds.
            if( metrics.getHeight() * 2 < Math.abs( sb.getHeight() ) )
            {
               sb = metrics.getStringBounds( text, g2 );
               OCRPlugin.LOGGER.warn( "The bounds for " + text + " was corrected" );
            }
            // Character widths are scaled so they fill the box width, e.g. a sum of 40 in a box 60
            // wide gives factor 1.5.
            double factor = sb.getWidth() / textWidth;
            for( int i = 0; i < realx.length; i++ )
            {
               realx[i] *= factor;
            }
            // The y axis is flipped and the baseline is placed at 75% of the box height. The font
            // size below uses the same 0.75, e.g. height 20 gives size 15.
            AffineTransform matrix = new AffineTransform( 1, 0, 0, -1, sb.getX(), sb.getY() + sb.getHeight() * 0.75 );

            TextElement resultText = new TextElement( fontInfo,
                                                      (float)(sb.getHeight() * 0.75),
                                                      matrix, text, fill, stroke, realx, null, false, true, nextID );
            nextID = nextID.getNext();
            resultText.setPageIndex( pageNumber0 );
            newTexts.add( resultText );
            List<DrawableElement> newElementsToAdd = new ArrayList<>();
            // i advances by the count convertText returns, e.g. 1 moves on to the next element.
            // Split words are collected in newElementsToAdd.
            for( int i = 0; i < newTexts.size(); i += TextModuleUtils.convertText( i, newTexts, newElementsToAdd, null, country, false ) - 1, i++ )
            {
               // search for words, move over all words
            }

            elementsWithOCRText.addAll( newElementsToAdd );
            newTexts.clear();
         }
         // This applies to every TextWord, original or recognized. Umlauts are replaced before
         // lowercasing.
         if( caseInsensitive )
         {
            for( DrawableElement element : elementsWithOCRText )
            {
               if( element.getType() == ElementType.TextWord )
               {
                  WordElement word = (WordElement)element;
                  String text = UmlautsUtils.replaceUmlauts( word.getLabel() ).toLowerCase();
                  if( !text.equals( word.getLabel() ) ) // if lowercase there is no need to touch the elements
                  {
                     word.setWord( text, true );
                  }
               }
            }
         }
         ElementSorter.alignAndSort( elementsWithOCRText, 0.5, true, false, true );
         // elements is replaced only on success, so an IOException returns the original elements.
         elements = elementsWithOCRText;
      }
      catch( IOException e )
      {
         OCRPlugin.LOGGER.error( e );
         OCRPlugin.LOGGER.error( OCRPlugin.MSG.getMsg( "pdfc.filter.OCR.function.tesseract" ) );
      }
      catch( Error e )
      {
         // The message carries a 1-based page number for the error.
         throw new IllegalStateException( "OCR Filter, page " + (pageNumber0 + 1) + ": " + e.getMessage(), e );
      }
      return elements;
   }

   /**
    * Apply the specific OCR language that was configured for the specified page A/B.
    *
    * @param first true if the language for the first document should be applied
    * @return the country of the language, or null if no language was applied
    */
   protected String applyOCRLanguage( boolean first )
   {
      // The language is set on the shared OcrUsage, so this must run before getWords. It returns
      // null when either the language or the OCR usage is absent.
      Language lang = LanguageManager.getInstance().getLanguage( first );
      OcrUsage ocrUsage = getOcrUsage();
      if( lang == null || ocrUsage == null )
      {
         return null;
      }
      ocrUsage.setLanguage( lang );
      return lang.getCountry();
   }

   /**
    * Find all elements (or the elements that share a bound bigger 50%) of the element in a given area
    *
    * @param area the bounds
    * @param elements all elements
    * @return the elements is inside or overlap with the area
    */
   private List<DrawableElement> findElementsInArea( Rectangle2D area, List<DrawableElement> elements )
   {
      List<DrawableElement> drawableElements = new ArrayList<>();
      // An element is kept when at least half of its own area lies inside the word area.
      area = normalize( area );
      for( DrawableElement e : elements )
      {
         Rectangle2D bounds = e.getBounds();
         if( bounds == null )
         {
            continue;
         }
         bounds = normalize( bounds );
         // Zero height or width is raised to 1, so the overlap ratio never divides by zero.
         if( bounds.getHeight() == 0 )
         {
            bounds.setRect( bounds.getX(), bounds.getY(), bounds.getWidth(), 1 );
         }
         if( bounds.getWidth() == 0 )
         {
            bounds.setRect( bounds.getX(), bounds.getY(), 1, bounds.getHeight() );
         }
         if( overlapRatio( bounds, area ) >= 0.5 )
         {
            drawableElements.add( e );
         }
      }
      return drawableElements;
   }

   /**
    * @param area the bounds
    * @param rect2 normalized second rect
    * @return 0 if there is no overlap, 1 if area completely contains rect2, otherwise a value between 0 and 1 showing the overlap percentage
    */

   private double overlapRatio( Rectangle2D area, Rectangle2D rect2 )
   {
      // Full containment returns 1 without computing areas.
      if( area.contains( rect2 ) )
      {
         return 1;
      }
      Rectangle2D sect = area.createIntersection( rect2 );
      // Disjoint rectangles give a negative intersection width or height. Touching edges give 0
      // and so a ratio of 0.
      if( sect.getHeight() < 0 || sect.getWidth() < 0 )
      {
         return 0;
      }
      double intersectionArea = sect.getWidth() * sect.getHeight();
      double areaSize = area.getWidth() * area.getHeight();
      // The ratio is the intersection divided by the first argument's area, e.g. 60 of 100 gives
      // 0.6.
      return intersectionArea / areaSize;
   }

   /**
    * Converts a Rectangle2D to positive width and height.
    *
    * @param rect the rectangle to normalize
    * @return the normalized rectangle
    */
   private Rectangle2D normalize( Rectangle2D rect )
   {
      return normalize( rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight() );
   }

   /**
    * Converts a Rectangle2D be given paramater to positive width and height.
    *
    * @param x the x coordinate
    * @param y the y coordinate
    * @param width the width, may be negative
    * @param height the height, may be negative
    * @return the normalized rectangle
    */
   private Rectangle2D normalize( double x, double y, double width, double height )
   {
      // A negative extent moves the origin, e.g. x=10, width=-4 becomes x=6, width=4.
      if( width < 0 )
      {
         x += width;
         width *= -1;
      }
      if( height < 0 )
      {
         y += height;
         height *= -1;
      }
      return new Rectangle2D.Double( x, y, width, height );
   }

   /**
    * Initialize the highlights of the provided page.
    *
    * @param page0 page 0 based
    * @param first true if the image should be computed for the model A, otherwise false
    * @return the list of highlights that should contain some OCR information
    */
   private List<HighlightData.Highlight> createHighlights( int page0, boolean first )
   {
      // Any earlier list for this page is replaced. The returned list stays live and is filled by
      // the caller.
      List<HighlightData.Highlight> list = new ArrayList<>();
      if( first )
      {
         highlightData.getFirst().put( page0, list );
      }
      else
      {
         highlightData.getSecond().put( page0, list );
      }
      return list;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public HighlightData getHighlightProvider()
   {
      return highlightData;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int getLookAheadWindowSize()
   {
      return 1;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setCurrentSyncOffset( int offset )
   {
      // nothing is done on this filter
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void reInit( IProfile profile )
   {

   }

   /**
    * {@inheritDoc}
    */
   @Override
   @Nonnull
   public String getExtensionName()
   {
      // returning filter plugin name
      return OCRPlugin.EXTENSION_NAME;
   }

   /**
    * The OCR filter uses the feature {@link PDFCCorePlugin#FEATURE_LANGUAGE_DETECTION} if the language analysis plugin is loaded and the feature is available, otherwise it uses the default behavior.
    */
   @Override
   public List<FeatureKey> getAcceptedPreAnalyzeFeatures()
   {
      // NoClassDefFoundError is caught when the feature constant's class cannot be loaded.
      if( ServerPluginManager.getInstance().isPluginLoaded( "analysis.language" ) )
      {
         try
         {
            return Arrays.asList( PDFCCorePlugin.FEATURE_LANGUAGE_DETECTION );
         }
         catch( NoClassDefFoundError e )
         {
            // feature not available, use the default behavior
         }
      }
      return super.getAcceptedPreAnalyzeFeatures();
   }

   /**
    * Instance of the private {@link Page} class to give access to the underlying content of the page.
    */
   private static class OcrPage extends Page
   {
      private final boolean first;

      private OcrPage( int pageIndex0, float width, float height, int fileType, boolean first )
      {
         super( pageIndex0, width, height, fileType );
         this.first = first;
      }

      /**
       * {@inheritDoc}
       */
      @Override
      public void releaseResources()
      {
      }

      /**
       * {@inheritDoc}
       */
      @Override
      public Exception getRecentError()
      {
         return null;
      }

      /**
       * {@inheritDoc}
       */
      @Override
      public BufferedImage getImage( int width, int height, Rectangle2D clip, boolean drawBackground, boolean maximalImageQuality )
      {
         // One uniform scale is the mean of both axes, e.g. 200/100 and 300/100 give 2.5. Text
         // elements are left out of the rendered image.
         double scale = ((double)width / getWidth() + (double)height / getHeight()) / 2;
         return PdfcSession.getSession().getStoreMap().getPageImage( first, getPageIndex(), scale, scale, FilteredGraphics.FILTERTYPES.NO_TEXTELEMENTS );
      }



   }
}
