/**
 * Mirrors the integer store for text: named string variables sit in a fixed array filled from
 * index 0, and the first null ends the used part. nameTaken stops at that null, getOpenVar returns
 * its index or 999 once all slots are full, and getValue returns the matching text or "error".
 */
public class StringVar {
    public static boolean nameTaken(String name, StringVar[] varString) {
        for (int i = 0; i < varString.length; i++)
            if (varString[i] == null)
                return false;
            else
                if (varString[i].name.equals(name))
                    return true;
        return false;
    }

    public static int getOpenVar(StringVar[] vars) {
        int i = 0;
        try {
            while (vars[i] != null)
                i++;
        } catch (ArrayIndexOutOfBoundsException e) {
            System.err.println("Seriously, dude! 128 variables is freaking enough!");
            return 999;
        }
        return i;
    }

    public static String getValue(String name, StringVar[] varString) {
        for (int i = 0; i < varString.length; i++)
            if (varString[i].name.equals(name))
                return varString[i].value;
        return "error";
    }

    public String name = "";
    public String value = "";

    public StringVar(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
