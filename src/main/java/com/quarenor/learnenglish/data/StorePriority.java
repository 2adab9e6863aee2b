/*
 * Holds a fixed list of 321 priority labels, each Low, Medium or High, and hands it out either
 * whole or one entry at a time by zero-based position. The class keeps no state besides this
 * array, and both static methods read that same array, so a position maps to the same label
 * whichever method is used.
 */
package com.quarenor.learnenglish.data;

/**
 * All members are static, so callers use the class through its name and an instance adds nothing.
 */
public class StorePriority {

    /**
     * Valid positions run from 0 to 320: 64 blocks of five entries plus one final entry. The blank
     * lines between blocks are layout only and do not affect indexing, so entry k sits in block k
     * / 5 counted from zero, at place k % 5 within it; for example index 7 is the third entry of
     * the second block, Medium. Inserting or removing an entry shifts every later position, which
     * changes the label a caller gets for each of those positions.
     */
    private static final String priorities[]={

            "Low",
            "High",
            "Medium",
            "Low",
            "Low",

            "Low",
            "High",
            "Medium",
            "Low",
            "Low",

            "High",
            "High",
            "High",
            "Low",
            "High",

            "Medium",
            "High",
            "High",
            "High",
            "Medium",

            "High",
            "Medium",
            "High",
            "Medium",
            "High",

            "Low",
            "Low",
            "Low",
            "High",
            "Low",

            "High",
            "Low",
            "Medium",
            "High",
            "Medium",

            "High",
            "High",
            "Low",
            "High",
            "Low",

            "High",
            "Medium",
            "High",
            "High",
            "High",

            "Medium",
            "High",
            "Low",
            "Low",
            "Medium",

            "Low",
            "Medium",
            "Low",
            "Medium",
            "Medium",

            "High",
            "High",
            "Low",
            "High",
            "Medium",

            "High",
            "Low",
            "Medium",
            "Medium",
            "High",

            "Low",
            "High",
            "High",
            "Medium",
            "Medium",

            "Low",
            "High",
            "Medium",
            "Medium",
            "High",

            "Low",
            "High",
            "High",
            "Low",
            "Medium",

            "Medium",
            "Medium",
            "Low",
            "High",
            "Low",

            "Medium",
            "Low",
            "Low",
            "Medium",
            "High",

            "High",
            "Medium",
            "Low",
            "High",
            "High",

            "Medium",
            "High",
            "Low",
            "High",
            "Medium",

            "High",
            "Low",
            "High",
            "High",
            "Low",

            "High",
            "Medium",
            "High",
            "Low",
            "High",

            "High",
            "High",
            "Low",
            "Low",
            "High",

            "Low",
            "High",
            "High",
            "Medium",
            "Low",

            "High",
            "Medium",
            "High",
            "Medium",
            "Medium",

            "Medium",
            "High",
            "Low",
            "Medium",
            "High",

            "Low",
            "Low",
            "Medium",
            "Low",
            "High",

            "Low",
            "Medium",
            "Medium",
            "Low",
            "High",

            "High",
            "High",
            "High",
            "Low",
            "Medium",

            "Low",
            "Medium",
            "Low",
            "Medium",
            "Medium",

            "Low",
            "Medium",
            "Medium",
            "High",
            "Low",

            "High",
            "High",
            "High",
            "Low",
            "Medium",

            "High",
            "High",
            "Medium",
            "Medium",
            "Low",

            "Low",
            "High",
            "Medium",
            "High",
            "Medium",

            "High",
            "High",
            "High",
            "Low",
            "Low",

            "Medium",
            "Low",
            "High",
            "High",
            "Low",

            "Low",
            "Low",
            "Medium",
            "High",
            "Low",

            "Medium",
            "Low",
            "Medium",
            "Low",
            "Medium",

            "Medium",
            "Low",
            "High",
            "Low",
            "High",

            "Low",
            "High",
            "Medium",
            "High",
            "Medium",

            "Low",
            "Low",
            "Medium",
            "High",
            "Low",

            "Medium",
            "High",
            "Low",
            "High",
            "Medium",

            "Medium",
            "High",
            "High",
            "High",
            "Low",

            "Low",
            "Low",
            "Low",
            "High",
            "Medium",

            "High",
            "Low",
            "High",
            "High",
            "Medium",

            "Medium",
            "Low",
            "High",
            "Low",
            "High",

            "Low",
            "Medium",
            "Medium",
            "High",
            "Low",

            "Low",
            "Medium",
            "High",
            "Medium",
            "High",

            "High",
            "High",
            "Low",
            "Low",
            "High",

            "Low",
            "Low",
            "High",
            "Low",
            "High",

            "Medium",
            "High",
            "Medium",
            "High",
            "Low",

            "Low",
            "Low",
            "Medium",
            "High",
            "Low",

            "Medium",
            "Low",
            "High",
            "Low",
            "Low",

            "Medium",
            "Medium",
            "High",
            "Low",
            "Low",

            "Medium",
            "Medium",
            "Medium",
            "Medium",
            "High",

            "High",
            "High",
            "Low",
            "Medium",
            "Low",

            "Medium",
            "High",
            "High",
            "High",
            "Medium",

            "Low",
            "Medium",
            "Low",
            "High",
            "Medium",

            "High",
            "Medium",
            "Medium",
            "Low",
            "High",

            "Medium",
            "High",
            "Low",
            "Low",
            "Medium",

            "Medium",
            "High",
            "Medium",
            "Low",
            "Medium",

            "Medium",
            "Low",
            "Medium",
            "High",
            "Low",

            "Low",
            "High",
            "Medium",
            "High",
            "Medium",

            "Medium",
            "Medium",
            "High",
            "Medium",
            "Low",

            "Medium"


    };




    /**
     * Returns the array field itself rather than a copy, so a caller that writes into the result
     * changes what getModelItem and every later caller of getModel see. The length of the result,
     * 321, is the number of valid positions.
     */
    public static String[] getModel(){

        return priorities;

    }

    /**
     * Indexes the array directly with no range check of its own, so a position below 0 or above
     * 320 makes Java throw ArrayIndexOutOfBoundsException. For example, position 0 gives Low, 1
     * gives High, 2 gives Medium and 320 gives the final Medium.
     */
    public static String getModelItem(int position){
        return priorities[position];
    }
}
