// Does the web page's part: hands the receipt text to the applet's print call.
public class PrintReceipt {
	public static void main(String[] args) {
		// Needs the receipt text as args[0]; with no argument this throws
		// ArrayIndexOutOfBoundsException.
		PrintFileToPrinter.doPrintReceipt(args[0]);
	}
}
