/**
 * Interprets the shell language one line at a time, keeping integer and text variables between
 * calls in two 128-slot arrays. processLine splits the line on single spaces and swaps any
 * int:name or string:name token for its stored value. It then dispatches on the first token,
 * ignoring case. Bad input is reported on standard error and the line is dropped, while an
 * Exception thrown here passes out of processLine.
 */
public class Lang {
    IntVar[] varInt = new IntVar[128];
    StringVar[] varString = new StringVar[128];
    public void processLine(String currentLine) throws Exception {
        String[] lineSegments = currentLine.split(" ");
        //replace variable references with their values
        for (int i = 0; i < lineSegments.length; i++) {
            try {
                // A token such as int:x is replaced only when x is defined; otherwise it stays
                // literal, so a later parseInt reports a format error. Example: with x = 4, "add
                // int:x 3" becomes "add 4 3".
                if (lineSegments[i].toLowerCase().startsWith("int:"))
                    if (IntVar.nameTaken(lineSegments[i].split(":")[1], varInt))
                        lineSegments[i] = String.valueOf(IntVar.getValue(lineSegments[i].split(":")[1], varInt));
                if (lineSegments[i].toLowerCase().startsWith("string:"))
                    if (StringVar.nameTaken(lineSegments[i].split(":")[1], varString))
                        lineSegments[i] = StringVar.getValue(lineSegments[i].split(":")[1], varString);
            } catch (ArrayIndexOutOfBoundsException e) {
                // A bare "int:" or "string:" has no text after the colon, so split yields one
                // element and index 1 is out of range; the token is left unchanged.
                System.out.println("No variable name!");
            }
        }
        //interpret
        switch (lineSegments[0].toLowerCase()) {
            case "exit":
                System.exit(0);
                break;
            case "print":
                try {
                    // With no argument, index 1 is out of range and the catch reports it. Tokens
                    // print separated by spaces, with no newline at the end.
                    if (lineSegments[1].equals("67"))
                        throw new Exception("SixSevenErrorrrrrrrr");
                    for (int i = 1; i < lineSegments.length; i++)
                        System.out.print(lineSegments[i] + " ");
                } catch (ArrayIndexOutOfBoundsException e) {
                    System.err.println("There is no message to print.");
                    break;
                }
                break;
            case "count":
                if (lineSegments.length < 2) {
                    System.err.println("Not enough arguments!");
                    break;
                }
                if (lineSegments.length >= 3) {
                    System.err.println("Too many arguments!");
                    break;
                }

                // Prints the character count of the single argument, so "count hello" prints 5; a
                // string: reference counts its stored text, spaces included.
                int number = lineSegments[1].length();
                if (number == 67)
                    throw new Exception("SixSevenErrorrrrrrrr");

                System.out.println(number);
                break;
            case "sub":
                // Needs exactly two operands, so "sub 10 3" prints 7.
                if (lineSegments.length > 3) {
                    System.err.println("Too many arguments!");
                    break;
                }
                if (lineSegments.length < 3) {
                    System.err.println("Not enough arguments!");
                    break;
                }
                try {
                    int answer = Integer.parseInt(lineSegments[1]) - Integer.parseInt(lineSegments[2]);
                    if (answer == 67)
                        throw new Exception("SixSevenErrorrrrrrrr");
                    System.out.println(answer);
                    break;
                } catch (NumberFormatException n) {
                    System.err.println("Some arguments are not a number!");
                    break;
                }
            case "add":
                try {
                    int answer = 0;
                    int i = 1;
                    // Requires at least two operands; a length of 2 means only one was given.
                    if (lineSegments.length <= 2) {
                        System.err.println("Not enough arguments!");
                        break;
                    }
                    // sum arguments until running past the end of the line
                    try {
                        // The end of the arguments is found through the out-of-bounds exception,
                        // so every token after the command is summed: "add 1 2 3" prints 6.
                        while (true) {
                            answer += Integer.parseInt(lineSegments[i]);
                            i++;
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        if (answer == 67)
                            throw new Exception("SixSevenErrorrrrrrrr");
                        System.out.println(answer);
                        break;
                    }
                } catch (NumberFormatException n) {
                    System.err.println("Some arguments are not a number or variable!");
                    break;
                }
            case "def-int":
                if (lineSegments.length < 3) {
                    System.err.println("Not enough arguments!");
                    break;
                }
                if (lineSegments.length > 3) {
                    System.err.println("Too many arguments!");
                    break;
                }
                try {
                    if (IntVar.nameTaken(lineSegments[1], varInt)) {
                        System.err.println("Name already taken!");
                        break;
                    }
                    // When the array is full, getOpenVar prints its own message and returns 999,
                    // so nothing is stored. It is called again below because this check does not
                    // keep the index.
                    if (IntVar.getOpenVar(varInt) == 999)
                        break;
                    varInt[IntVar.getOpenVar(varInt)] = new IntVar(lineSegments[1], Integer.parseInt(lineSegments[2]));
                    break;
                } catch (NumberFormatException n) {
                    System.err.println("Wrong Format!");
                    break;
                }
            case "def-string":
                if (lineSegments.length < 3) {
                    System.err.println("Not enough arguments!");
                    break;
                }
                if (StringVar.nameTaken(lineSegments[1], varString)) {
                    System.err.println("Name already taken!");
                    break;
                }
                if (StringVar.getOpenVar(varString) == 999)
                    break;
                String stringValue = "";
                // Every token after the name is joined with single spaces and trimmed, so
                // "def-string s hi there" stores "hi there".
                for (int i = 2; i < lineSegments.length; i++)
                    stringValue += lineSegments[i] + " ";
                varString[StringVar.getOpenVar(varString)] = new StringVar(lineSegments[1], stringValue.trim());
                break;
            default:
                // An empty input line splits into one empty token and also lands here.
                System.err.println("Not a command: " + lineSegments[0]);
                break;
        }
    }
}
