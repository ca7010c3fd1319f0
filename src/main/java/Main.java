/*
 * Runs the shell: prints an ANSI-coloured banner, then feeds every line from standard input to one
 * shared Lang, without end.
 */
import java.util.Scanner;

public class Main {
    public static void main(String[] args) throws Exception {
        Lang l = new Lang();
        Scanner s = new Scanner(System.in);
        System.out.println("\033[1;32mJIBBERshell version 0.5\033[1;0m");
        String currentLine = "";
        int running = 1;
        while (running == 1) {
            currentLine = s.nextLine();
            l.processLine(currentLine);
        }
    }
}
