/*
 * JUnit tests drive a line interpreter, Lang, and compare what it writes. Before each test,
 * standard output and error are redirected into byte buffers, and they are restored afterwards.
 * The run helper feeds lines to the test's single Lang and returns both buffers joined by a bar.
 * One test instead starts Main as a separate JVM and writes its standard input.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Feeds lines to one Lang, as Main does, and reads what it writes to standard output and error. */
public class LangTest {
    /**
     * JUnit 5 makes a new test instance for each test method by default, so definitions never leak
     * between tests.
     */
    private final Lang lang = new Lang();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();
    private PrintStream realOut;
    private PrintStream realErr;

    @BeforeEach
    void capture() {
        realOut = System.out;
        realErr = System.err;
        // Autoflush makes each println reach the buffer at once.
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(err, true));
    }

    @AfterEach
    void restore() {
        System.setOut(realOut);
        System.setErr(realErr);
    }

    private String run(String... lines) throws Exception {
        for (String line : lines)
            lang.processLine(line);
        // Buffers are never reset, so each call returns everything written so far in the test.
        // Removing carriage returns keeps expectations independent of the platform's line
        // separator.
        return out.toString().replace("\r", "") + "|" + err.toString().replace("\r", "");
    }

    @Test
    void mainPrintsBannerRunsLinesAndExits() throws Exception {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        // Runs with the same JDK's java and needs compiled classes under target/classes relative
        // to the working directory; stderr is merged into the read stream.
        Process process = new ProcessBuilder(java, "-cp", "target/classes", "Main").redirectErrorStream(true).start();
        // Closing stdin ends input; the line after exit must never produce output.
        try (OutputStream stdin = process.getOutputStream()) {
            stdin.write("def-int x 4\nadd int:x 3\nexit\nprint never\n".getBytes(StandardCharsets.UTF_8));
        }
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor());
        assertTrue(output.startsWith("\033[1;32m"), output);
        // After the banner only 7 (4 + 3) appears, so exit stopped before "print never".
        assertTrue(output.replace("\r", "").endsWith(" version 0.5\033[1;0m\n7\n"), output);
    }

    @Test
    void printWritesTokensWithoutNewline() throws Exception {
        // Each token is followed by a space, giving "hello world ".
        assertEquals("hello world |", run("print hello world"));
    }

    @Test
    void countAddAndSubPrintTheirResults() throws Exception {
        // count gives 5 for "hello", add gives 1+2+3=6, and sub gives 10-3=7.
        assertEquals("5\n6\n7\n|", run("count hello", "add 1 2 3", "sub 10 3"));
    }

    @Test
    void variablesAreSubstituted() throws Exception {
        // "hi there" counts 8 characters including the space.
        assertEquals("7\n8\nhi there |", run("def-int x 4", "add int:x 3",
                "def-string s hi there", "count string:s", "print string:s"));
    }

    @Test
    void integerAndStringNamesAreSeparateStores() throws Exception {
        assertEquals("5 a b |", run("def-int v 5", "def-string v a b", "print int:v string:v"));
    }

    @Test
    void sixtySevenEndsProcessing() {
        // Each line yields 67: literally, as a 67-character length, as 60+7 and as 70-3.
        for (String line : new String[] {"print 67", "count " + "x".repeat(67), "add 60 7", "sub 70 3"})
            assertEquals("SixSevenErrorrrrrrrr", assertThrows(Exception.class, () -> lang.processLine(line)).getMessage());
    }

    @Test
    void badInputIsReportedOnStandardError() throws Exception {
        assertEquals("|There is no message to print.\nNot a command: \nNot a command: hello\n",
                run("print", "", "hello"));
    }

    @Test
    void argumentCountsAreChecked() throws Exception {
        String few = "Not enough arguments!\n";
        String many = "Too many arguments!\n";
        assertEquals("|" + few + many + few + many + few + few + many + few,
                run("count", "count a b", "sub 1", "sub 1 2 3", "add 1", "def-int x", "def-int x 1 2", "def-string s"));
    }

    @Test
    void operandsMustBeNumbers() throws Exception {
        assertEquals("|Some arguments are not a number or variable!\nSome arguments are not a number!\nWrong Format!\n",
                run("add 1 int:undefined", "sub a 1", "def-int y abc"));
    }

    @Test
    void takenNamesAreRefused() throws Exception {
        assertEquals("1 1\n|Name already taken!\nName already taken!\n",
                run("def-int x 1", "def-int x 2", "def-string s a", "def-string s b", "print int:x", "count string:s"));
    }

    @Test
    void bareReferenceIsLeftAsItIs() throws Exception {
        // The warning goes to standard output, and "int:" is printed unchanged.
        assertEquals("No variable name!\nint: |", run("print int:"));
    }

    @Test
    void the129thVariableIsNotStored() throws Exception {
        // Fills 128 names of each kind; the returned text is ignored.
        for (int i = 0; i < 128; i++)
            run("def-int v" + i + " " + i, "def-string s" + i + " t");
        // Both 129th definitions are refused, so their references remain literal and are rejected
        // as commands.
        assertEquals("|" + "Seriously, dude! 128 variables is freaking enough!\n".repeat(2)
                + "Not a command: int:v128\nNot a command: string:s128\n",
                run("def-int v128 1", "def-string s128 t", "int:v128", "string:s128"));
    }
}
