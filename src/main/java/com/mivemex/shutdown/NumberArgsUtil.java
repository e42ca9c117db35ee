/*
 * Reports whether a string holds any lowercase ASCII letter from a to z, testing each letter in
 * turn and stopping at the first match. Uppercase letters, digits and punctuation are not tested,
 * so "1E2" gives false. A null string throws NullPointerException at the first contains call.
 */
package com.mivemex.shutdown;

public class NumberArgsUtil {

    /**
     * Each contains call scans the whole string, so input with no lowercase letter costs 26
     * passes. For example, "2.5" and "1E2" both return false.
     */
    public static boolean argsContainsLetters(String args) {
        if(args.contains("a")) {
            return true;
        }
        if(args.contains("b")) {
            return true;
        }
        if(args.contains("c")) {
            return true;
        }
        if(args.contains("d")) {
            return true;
        }
        if(args.contains("e")) {
            return true;
        }
        if(args.contains("f")) {
            return true;
        }
        if(args.contains("g")) {
            return true;
        }
        if(args.contains("h")) {
            return true;
        }
        if(args.contains("i")) {
            return true;
        }
        if(args.contains("j")) {
            return true;
        }
        if(args.contains("k")) {
            return true;
        }
        if(args.contains("l")) {
            return true;
        }
        if(args.contains("m")) {
            return true;
        }
        if(args.contains("n")) {
            return true;
        }
        if(args.contains("o")) {
            return true;
        }
        if(args.contains("p")) {
            return true;
        }
        if(args.contains("q")) {
            return true;
        }
        if(args.contains("r")) {
            return true;
        }
        if(args.contains("s")) {
            return true;
        }
        if(args.contains("t")) {
            return true;
        }
        if(args.contains("u")) {
            return true;
        }
        if(args.contains("v")) {
            return true;
        }
        if(args.contains("w")) {
            return true;
        }
        if(args.contains("x")) {
            return true;
        }
        if(args.contains("y")) {
            return true;
        }
        if(args.contains("z")) {
            return true;
        }
        // Reached only when none of the 26 letters matched, which includes the empty string.
        return false;
    }

}
