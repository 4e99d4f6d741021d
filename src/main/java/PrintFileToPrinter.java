import java.applet.Applet;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

public class PrintFileToPrinter extends Applet implements Printable {
	/**
	 * Static so that print, which runs on a fresh instance appended to the Book, sees the text and
	 * line count set by printReceipt.
	 */
	static String receipt;
	static double numOfLine;
public static void doPrintReceipt(String text) {
	String str = new String(text);
	int fromIndex = 0;
	int index = -1;
	int i = 0;
	int[] indexHolder = new int[str.length()];
	
	// count the '#' line terminators
	while((index = str.indexOf('#', fromIndex)) != -1){
		indexHolder[i++] = index;
		fromIndex = index + 1;	
	}
	// Only the count of '#' characters is passed on; print finds the line ends again itself.
	printReceipt(i, str);
	}


    public static void printReceipt(int lines, String text) {
    	receipt = text;
        numOfLine = lines;
        printToPrinter();
    }

    public static void printToPrinter() {
        // Create a printer job and a book.
    	PrinterJob pJob = PrinterJob.getPrinterJob();
        Book book = new Book();
        // Set up the format of the page.
        PageFormat pFormat = new PageFormat();
        Paper paper = new Paper();
        double width = 221.0;
        // Paper height grows at 18 points per '#'-terminated line, e.g. 10 lines give 180 points,
        // and is at least four lines' worth so the top margin leaves room for a short receipt;
        // text with no '#' gives a zero-height page.
        double height = numOfLine > 0 ? 18.0*Math.max(numOfLine, 4) : 0;
        double marginX =22.0;
        double marginY = 22.0;
        paper.setSize(width, height);
        paper.setImageableArea(marginX, marginY, paper.getWidth() - marginX, paper.getHeight() - marginY);
        pFormat.setPaper(paper);
        book.append(new PrintFileToPrinter(), pFormat);
        pJob.setPageable(book);
        
            try {
                pJob.print();
            } catch (PrinterException PrtEx) {
                System.err.println("Error occurred while trying to Print: " + PrtEx);
            }
        
    }

    public int print(Graphics g, PageFormat f, int pageIndex) throws PrinterException {
            int lineSpaceing = 12;
            Graphics2D g2 = (Graphics2D) g;
            Font font = new Font("Lucida Console", Font.PLAIN, 9);
            g2.setFont(font);
            
          int initialX = (int) f.getImageableX();
          int initialY = (int) f.getImageableY();

          
          try {          
       	   int fromIndex = 0;
       	   int lineIndex = -1;

       	// this loop will find the positions of the hashtags, this marks the end of the line
       	   while((lineIndex = receipt.indexOf('#', fromIndex)) != -1){
       		   // Advancing before drawing puts the first baseline 12 points below the imageable
       		   // top, so the first line sits inside the area.
       		   initialY += lineSpaceing;
                  g2.drawString(receipt.substring(fromIndex, lineIndex), initialX, initialY);
                  fromIndex = lineIndex + 1;
            }
          } catch (Exception e)
          {
       		   System.out.println(e.toString());
          }
        // The Book holds one page, so this is the only page index it requests.
        return PAGE_EXISTS;
    }
 
}
