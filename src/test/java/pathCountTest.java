/*
 * Tests that run pathCount.main on a list file in the working folder, capture what it prints and
 * compare it, along with the criticalBundary files it leaves behind, to expected text. run swaps
 * System.out for a buffer around the call. write, copyExample and read create and read files in
 * the working folder, so each test's files carry over between its steps.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

public class pathCountTest {

    /** Runs the program on the list file in the working folder and returns what it printed. */
    static String run(String list) throws Exception {
        // Keep the real stream so the finally block restores it even if main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer.
        System.setOut(new PrintStream(printed, true));
        try {
            pathCount.main(new String[]{list});
        } finally {
            System.setOut(out);
        }
        // Normalising separators lets the expected strings use "\n" on any platform.
        return printed.toString().replace(System.lineSeparator(), "\n");
    }

    /** Writes each name, text pair into the working folder, one line a "/". */
    static void write(String... files) throws Exception {
        // Arguments pair up as name then text, so "1/1" becomes "1\n1\n"; an odd count throws on
        // files[i + 1].
        for (int i = 0; i < files.length; i += 2)
            Files.writeString(Path.of(files[i]), files[i + 1].replace("/", "\n") + "\n");
    }

    /** Copies the example input (the boundary of a tetrahedron) into the working folder. */
    static void copyExample() throws Exception {
        // listFiles returns null, and the loop throws, when no example folder exists under the
        // "basedir" property.
        for (File f : new File(System.getProperty("basedir"), "example").listFiles())
            Files.copy(f.toPath(), Path.of(f.getName()), StandardCopyOption.REPLACE_EXISTING);
    }

    static String read(String name) throws Exception {
        return Files.readString(Path.of(name)).replace(System.lineSeparator(), "\n");
    }

    @Test
    public void exampleWritesCriticalBoundariesAndBettiNumbers() throws Exception {
        copyExample();

        // The second pass must print and write the same text, not append to the first pass's
        // files.
        for (int run = 0; run < 2; run++) {
            assertEquals("Beta(0)=1\nBeta(1)=0\n", run("boundaries.txt"));
            assertEquals("1 \n1 \n", read("criticalBundary1.txt"));
            assertEquals("0 \n", read("criticalBundary2.txt"));
        }
    }

    @Test
    public void stepWithNoCriticalCellOnOneSide() throws Exception {
        copyExample();
        // Only the N files are replaced; the copied B files and boundaries.txt stay from the
        // example.
        write("N0.txt", "0 -1 -2 -3", "N1.txt", "2 3 4 -1 -2 -3", "N2.txt", "4 5 6 0");
        assertEquals("Beta(0)=1\nBeta(1)=0\n", run("boundaries.txt"));

        // boundaries.txt now lists a third file, so a third Beta line is expected.
        write("boundaries.txt", "B1.txt/B2.txt/B3.txt", "B3.txt", "1/1/1/1", "N3.txt", "0");
        assertEquals("Beta(0)=1\nBeta(1)=0\nBeta(2)=0\n", run("boundaries.txt"));

        write("boundaries.txt", "B1.txt/B2.txt", "B1.txt", "1 0 1/1 1 0/0 1 1", "B2.txt", "1/1/1",
                "N0.txt", "0 -1 0", "N1.txt", "2 -1 0", "N2.txt", "2");
        assertEquals("Beta(0)=1\nBeta(1)=0\n", run("boundaries.txt"));
    }
}
