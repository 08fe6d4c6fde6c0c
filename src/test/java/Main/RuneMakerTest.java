/*
 * Drives the RuneMaker Swing window end to end. Each test captures System.out, launches the
 * program through main, lets the event queue drain, then takes the showing frame as the window
 * under test. Helpers look up buttons or AWT labels by their text and click them on the event
 * thread. The tests cover the 64-cell grid layout, the printed cell numbers, the list label,
 * Purge, and Export, which writes a file at a fixed path and shows a confirmation dialog.
 */
package Main;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JToggleButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RuneMakerTest {
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private RuneMaker frame;

	@BeforeEach
	void start() throws Exception {
		System.setOut(new PrintStream(out, true));
		RuneMaker.main(new String[0]);
		// An empty task returns only after every event already queued has run, so setup that main
		// posted to the event thread is finished before the frames are checked.
		EventQueue.invokeAndWait(() -> {});
		// If several frames are showing, the last one wins, and the cast fails when it is not a
		// RuneMaker.
		for (Frame f : Frame.getFrames())
			if (f.isShowing())
				frame = (RuneMaker) f;
	}

	@AfterEach
	void stop() {
		System.setOut(stdout);
		frame.dispose();
	}

	/**
	 * Only direct children of the content pane are searched. A missing control throws
	 * AssertionError, so the test fails and names the missing text.
	 */
	private Component find(String text) {
		for (Component c : frame.getContentPane().getComponents())
			if (c instanceof AbstractButton && ((AbstractButton) c).getText().equals(text)
					|| c instanceof Label && ((Label) c).getText().equals(text))
				return c;
		throw new AssertionError("no " + text);
	}

	private void click(String... texts) throws Exception {
		// All clicks run in order inside one event-thread task, so each handler sees the state the
		// earlier clicks left.
		EventQueue.invokeAndWait(() -> {
			for (String text : texts)
				((AbstractButton) find(text)).doClick();
		});
	}

	@Test
	void opensGridOfNumberedCellsRunningDownColumns() {
		assertEquals("Rune Maker", frame.getTitle());
		List<String> cells = new ArrayList<String>(), expected = new ArrayList<String>();
		for (Component c : frame.getContentPane().getComponents())
			if (c instanceof JToggleButton)
				cells.add(((JToggleButton) c).getText());
		for (int i = 0; i < 64; i++)
			expected.add(String.valueOf(i));
		assertEquals(expected, cells);
		// With 0 and 1 in the same column and 0 and 8 in the same row, numbering runs down columns
		// of eight, so cell 9 sits in column 1, row 1.
		assertEquals(find("0").getX(), find("1").getX());
		assertEquals(find("0").getY(), find("8").getY());
		assertTrue(find("1").getY() > find("0").getY() && find("8").getX() > find("0").getX());
		for (String text : new String[] {"New label", "Set List", "Purge", "Export"})
			find(text);
	}

	@Test
	void clickedCellsPrintTheirNumbers() throws Exception {
		click("0", "9", "63");
		// Splitting on \R accepts any line separator, so the check holds on every platform.
		assertEquals(List.of("0", "9", "63"), List.of(out.toString().split("\\R")));
	}

	@Test
	void setListShowsTheRecordedNumbers() throws Exception {
		Label label = (Label) find("New label");
		click("0", "9", "63", "Set List");
		assertEquals("[0, 9, 63]", label.getText());
		// A second click on 9 untoggles it, and Set List then leaves it out of the label.
		click("9", "Set List");
		assertEquals("[0, 63]", label.getText());
	}

	@Test
	void purgeClearsTheListAndUntogglesEveryCell() throws Exception {
		Label label = (Label) find("New label");
		click("0", "9", "Purge");
		assertEquals("[]", label.getText());
		for (Component c : frame.getContentPane().getComponents())
			assertFalse(c instanceof JToggleButton && ((JToggleButton) c).isSelected());
	}

	@Test
	void exportWritesTheInitializerAndSaysSo() throws Exception {
		Path file = Path.of("C:\\Users\\user\\Desktop\\1.12.2 Mod\\1.12.2 Mod\\src\\main\\java\\com\\example\\examplemod\\recipies\\output.txt");
		click("0", "9", "63");
		// Posted without waiting, because a modal dialog opened by the handler would block this
		// task until the dialog is closed.
		EventQueue.invokeLater(() -> ((AbstractButton) find("Export")).doClick());
		JDialog dialog = null;
		// Polls up to 100 times at 50 ms, about five seconds, until a JDialog is showing.
		for (int i = 0; dialog == null && i < 100; i++, Thread.sleep(50))
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					dialog = (JDialog) w;
		assertNotNull(dialog);
		assertEquals("File Exported!.", ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage());
		dialog.dispose();
		// Draining the queue after closing the dialog lets the export handler finish before the
		// file is read.
		EventQueue.invokeAndWait(() -> {});
		try {
			assertEquals("new ArrayList<Integer>() {{add(0); \n add( 9); \n add( 63);}}", Files.readString(file));
		} finally {
			Files.delete(file);
		}
	}
}
