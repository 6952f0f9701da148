package com.soltavik.tool.calc.fx580.v2;

import java.io.FilterInputStream;
import java.io.PrintStream;

public class DecompileChecker {

    private Boolean cached;

    /**
     * Builds a class name under "a.a.a." and a field name from the first two
     * characters of the parts of the given dotted name, and looks them up by reflection.
     *
     * @return true, if the class or field cannot be found (or the name is too short), and false otherwise
     */
    public boolean isObfuscated(String className){
        try {
            String[] parts = className.split("\\.");
            StringBuilder path = new StringBuilder();
            for (String s : parts) {
                path.append((s.substring(0, 2)));
            }
            // Needs at least two parts, so a name like "calc" throws here and the method returns
            // true.
            className = "a.a.a." + parts[parts.length -2].substring(0, 2) + "." + parts[parts.length -1].substring(0, 2);
            // Example: "com.soltavik.calc" looks up field "coduca" in class "a.a.a.du.ca". Errors,
            // unlike exceptions, are not caught and reach the caller.
            Class.forName(className).getDeclaredField(path.toString());
            return false;
        } catch (Exception e) {
            return true;
        }
    }


    public PrintStream getOutput() {
        return null;
    }
    protected FilterInputStream openStream() {
        return null;
    }


}
