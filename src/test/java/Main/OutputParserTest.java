/*
 * Tests OutputParser by sending System.out to an in-memory buffer before each test, restoring it
 * afterwards, and comparing the captured text. One test checks the fixed lines that main prints.
 * The other checks that printOutput echoes the comma-split values as a list and saves the raw text
 * to a file in the working directory.
 */
package Main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OutputParserTest {
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void capture() {
        // Autoflush pushes each println straight into the buffer, so the text can be read right
        // after the call.
        System.setOut(new PrintStream(out, true));
    }

    @AfterEach
    void restore() {
        System.setOut(stdout);
    }

    @Test
    void mainPrintsAddLines() throws Exception {
        OutputParser.main(new String[0]);
        assertEquals("add(1); \n add(2); \n add(3);" + System.lineSeparator(), out.toString());
    }

    @Test
    void printOutputEchoesSplitValuesAndSavesText() throws Exception {
        Path file = Path.of("parsedText.txt");
        try {
            OutputParser.printOutput("3,14,5");
            assertEquals("[3, 14, 5]" + System.lineSeparator(), out.toString());
            assertEquals("3,14,5", Files.readString(file));
        } finally {
            // Deleting in finally removes the file even when an assertion fails, so the next run
            // starts without it.
            Files.delete(file);
        }
    }
}
