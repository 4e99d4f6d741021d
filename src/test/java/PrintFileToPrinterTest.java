/*
 * Each test points the property printer.file at target/receipt.ps, runs a print job through the
 * shared helper and reads that file back as PostScript. It then checks the page size, the hex
 * strings drawn for each line, or that no page was written.
 */
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HexFormat;
import org.junit.jupiter.api.Test;

// Prints on the stand-in printer in stubs/ and reads back the PostScript that the job wrote.
class PrintFileToPrinterTest {
	static String print(Runnable job) throws Exception {
		Path file = Path.of("target", "receipt.ps");
		// The property is set before the job runs because the stub print service reads it when the
		// default service is looked up.
		System.setProperty("printer.file", file.toString());
		job.run();
		return Files.readString(file);
	}

	@Test
	void doPrintReceiptPrintsEachLineOnAPageOf18PointsALine() throws Exception {
		String[] lines = { "COFFEE 2.50", "TEA 1.80", "CAKE 3.20", "TOTAL 7.50" };
		String ps = print(() -> PrintFileToPrinter.doPrintReceipt(String.join("#", lines) + "#"));
		assertTrue(ps.contains("/PageSize [221.0 72.0]"), ps);
		for (int i = 0; i < lines.length; i++) {
			String hex = HexFormat.of().formatHex(lines[i].getBytes());
			// Line i is drawn at x 22 and y 34 + 12i, so TOTAL, the fourth line, sits at y 70.
			assertTrue(ps.matches("(?s).*<" + hex + "> \\S+ 22\\.0 " + (34 + 12 * i) + "\\.0 S.*"), ps);
		}
	}

	@Test
	void doPrintReceiptGivesShortAndLongReceiptsAPageThatHoldsTheirLines() throws Exception {
		// One line still gets a 72-point page, while 101 lines give 101 × 18 = 1818.
		assertTrue(print(() -> PrintFileToPrinter.doPrintReceipt("ONE#")).contains("/PageSize [221.0 72.0]"));
		assertTrue(print(() -> PrintFileToPrinter.doPrintReceipt("L#".repeat(101))).contains("/PageSize [221.0 1818.0]"));
	}

	@Test
	void printReceiptTakesThePageLengthFromTheCountGiven() throws Exception {
		// A count of 6 gives 6 × 18 = 108 points, although the text holds only two lines.
		String ps = print(() -> PrintFileToPrinter.printReceipt(6, "A#B#"));
		assertTrue(ps.contains("/PageSize [221.0 108.0]"), ps);
	}

	@Test
	void textWithNoLineEndReportsThePrintErrorAndPrintsNoPage() throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setErr(new PrintStream(captured, true));
		String ps;
		try {
			ps = print(() -> PrintFileToPrinter.doPrintReceipt("NO LINE END"));
		} finally {
			// System.err is restored in finally so that a failing job cannot leave later output
			// captured.
			System.setErr(err);
		}
		assertTrue(captured.toString().contains("Error occurred while trying to Print"), captured.toString());
		assertFalse(ps.contains("%%Page"), ps);
	}
}
