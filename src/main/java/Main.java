/*
 * Runs the shell: prints an ANSI-coloured banner, then feeds every line from standard input to one
 * shared Lang until exit or the end of standard input.
 */
import java.util.Scanner;

public class Main {
    public static void main(String[] args) throws Exception {
        Lang l = new Lang();
        Scanner s = new Scanner(System.in);
        System.out.println("\033[1;32mJIBBERshell version 0.5\033[1;0m");
        String currentLine = "";
        int running = 1;
        while (running == 1 && s.hasNextLine()) {
            currentLine = s.nextLine();
            l.processLine(currentLine);
        }
    }
}
