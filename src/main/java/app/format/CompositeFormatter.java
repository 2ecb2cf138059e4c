/*
 * Joins a sequence of printers and parsers into one formatter that acts as a single Printer and
 * Parser. The constructor flattens nested composites into two arrays. Printing runs every printer
 * in order into one shared buffer. Parsing chains the parsers, so each one starts where the
 * previous one stopped, and the length methods add up the printers' own figures.
 */
package app.format;

import app.time.ParseContext;
import app.time.PartialTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class CompositeFormatter
  implements Printer, Parser {
  /**
   * Flattened parser chain, or null when the input list supplied none; it is never an empty array.
   */
  public final Parser[] parsers;
  public final Printer[] printers;
  
  // The list holds printer/parser pairs; nested composites are flattened.
  public CompositeFormatter(List paramList)
  {
    ArrayList localArrayList1 = new ArrayList();
    ArrayList localArrayList2 = new ArrayList();
    int m = paramList.size();
    int j = 0;
    Object localObject;
    // Each step reads two slots: slot j as a printer and slot j + 1 as a parser, so the list size
    // must be even or get(j + 1) runs past the end. A slot holding neither type, such as null, is
    // skipped.
    while (j < m)
    {
      localObject = paramList.get(j);
      if ((localObject instanceof Printer)) {
        if ((localObject instanceof CompositeFormatter))
        {
          // A nested composite adds its already flattened printers instead of itself, so the array
          // stays one level deep.
          Printer[] nestedPrinters = ((CompositeFormatter)localObject).printers;
          if (nestedPrinters != null)
          {
            int i = nestedPrinters.length;
            int n = 0;
            while (n < i)
            {
              localArrayList1.add(nestedPrinters[n]);
              n += 1;
            }
          }
        }
        else
        {
          localArrayList1.add((Printer)localObject);
        }
      }
      localObject = paramList.get(j + 1);
      if ((localObject instanceof Parser)) {
        if ((localObject instanceof CompositeFormatter))
        {
          Parser[] nestedParsers = ((CompositeFormatter)localObject).parsers;
          if (nestedParsers != null)
          {
            int i = nestedParsers.length;
            int k = 0;
            while (k < i)
            {
              localArrayList2.add(nestedParsers[k]);
              k += 1;
            }
          }
        }
        else
        {
          localArrayList2.add((Parser)localObject);
        }
      }
      j += 2;
    }
    if (localArrayList1.size() <= 0) {
      this.printers = null;
    } else {
      this.printers = (Printer[])localArrayList1.toArray(new Printer[localArrayList1.size()]);
    }
    if (localArrayList2.size() <= 0) {
      this.parsers = null;
    } else {
      this.parsers = (Parser[])localArrayList2.toArray(new Parser[localArrayList2.size()]);
    }
  }
  
  @Override
  public final int calculatePrintedLength(PartialTime paramPartialTime, Locale paramLocale)
  {
    Printer[] arrayOfPrinter = this.printers;
    int j = arrayOfPrinter.length;
    int k = 0;
    // Walks from the last printer to the first; the order does not change the sum.
    while (--j >= 0)
    {
      k += arrayOfPrinter[j].calculatePrintedLength(paramPartialTime, paramLocale);
    }
    return k;
  }
  
  @Override
  public final int estimatePrintedLength(PartialTime paramPartialTime, int paramInt, Locale paramLocale)
  {
    Printer[] arrayOfPrinter = this.printers;
    int k = arrayOfPrinter.length;
    int j = 0;
    // Stops once the running total reaches paramInt. For example, estimates 4, 2 and 3 with
    // paramInt 5 add 3, then 2, and return 5 without asking the first printer. Each printer is
    // asked with no limit of its own.
    while ((j < paramInt) && (--k >= 0))
    {
      j += arrayOfPrinter[k].estimatePrintedLength(paramPartialTime, Integer.MAX_VALUE, paramLocale);
    }
    return j;
  }
  
  @Override
  public final void print(StringBuffer paramStringBuffer, PartialTime paramPartialTime, Locale paramLocale)
  {
    Printer[] arrayOfPrinter = this.printers;
    int j = arrayOfPrinter.length;
    int i = 0;
    while (i < j)
    {
      arrayOfPrinter[i].print(paramStringBuffer, paramPartialTime, paramLocale);
      i += 1;
    }
  }
  
  @Override
  public final int parseInto(ParseContext paramParseContext, String paramString, int paramInt, Locale paramLocale)
  {
    Parser[] arrayOfParser = this.parsers;
    if (arrayOfParser != null)
    {
      int k = arrayOfParser.length;
      int j = 0;
      int i = paramInt;
      // A negative position from any parser ends the chain and is returned unchanged. For example,
      // with start 0, a first parser returning 4 and a second returning -5, the result is -5.
      while ((j < k) && (i >= 0))
      {
        i = arrayOfParser[j].parseInto(paramParseContext, paramString, i, paramLocale);
        j += 1;
      }
      return i;
    }
    throw new UnsupportedOperationException();
  }
}
