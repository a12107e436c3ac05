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
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            pathCount.main(new String[]{list});
        } finally {
            System.setOut(out);
        }
        return printed.toString().replace(System.lineSeparator(), "\n");
    }

    static String read(String name) throws Exception {
        return Files.readString(Path.of(name)).replace(System.lineSeparator(), "\n");
    }

    @Test
    public void exampleWritesCriticalBoundariesAndBettiNumbers() throws Exception {
        for (File f : new File(System.getProperty("basedir"), "example").listFiles())
            Files.copy(f.toPath(), Path.of(f.getName()), StandardCopyOption.REPLACE_EXISTING);

        for (int run = 0; run < 2; run++) {
            assertEquals("Beta(0)=1\nBeta(1)=0\n", run("boundaries.txt"));
            assertEquals("1 \n1 \n", read("criticalBundary1.txt"));
            assertEquals("0 \n", read("criticalBundary2.txt"));
        }
    }
}
