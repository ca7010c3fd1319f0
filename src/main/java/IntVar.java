/**
 * Holds named integer variables in a fixed array that fills from index 0 with no gaps, so the
 * first null marks the end of the used slots. nameTaken scans up to that null, getOpenVar returns
 * its index or 999 once every slot is filled, and getValue returns the matching value or 999.
 */
public class IntVar {
    public static boolean nameTaken(String name, IntVar[] varInt) {
        for (int i = 0; i < varInt.length; i++)
            if (varInt[i] == null)
                return false;
            else
                if (varInt[i].name.equals(name))
                    return true;
        return false;
    }

    public static int getOpenVar(IntVar[] vars) {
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

    public static int getValue(String name, IntVar[] varInt) {
        for (int i = 0; i < varInt.length; i++)
            if (varInt[i].name.equals(name))
                return varInt[i].value;
        return 999;
    }

    public String name = "";
    public int value = 0;

    public IntVar(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
