// Stand-in for the receipt printer: its default print service is the JDK's PostScript stream
// print service, which writes each print job to the file that the property printer.file names.
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;
import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.AttributeSet;

public class ReceiptPrinter extends PrintServiceLookup {
	public PrintService getDefaultPrintService() {
		try {
			return StreamPrintServiceFactory.lookupStreamPrintServiceFactories(DocFlavor.SERVICE_FORMATTED.PAGEABLE,
					"application/postscript")[0].getPrintService(
							new FileOutputStream(System.getProperty("printer.file", "printer.ps")));
		} catch (FileNotFoundException e) {
			throw new UncheckedIOException(e);
		}
	}

	public PrintService[] getPrintServices() {
		return new PrintService[] { getDefaultPrintService() };
	}

	/**
	 * Returns the one service unfiltered, although PrintServiceLookup expects the flavor and
	 * attributes to be matched.
	 */
	public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
		return getPrintServices();
	}

	public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
		return new MultiDocPrintService[0];
	}
}
