/*
 * Holds integer positions, literal arrays of attribute IDs, and a themeAttrs array with its entry
 * positions copied from the generated R.styleable table at class initialization. All fields are
 * public, static and reassignable, and the arrays are mutable, so any caller can change what later
 * readers see.
 */
package app.res2;

import com.peldelia.R;

public abstract class StyleableResources {
    /**
     * Plain int values; B and D both equal 0, so both name the first slot of whatever array they
     * are used with.
     */
    public static int styleableIndexE = 1;
    public static int styleableIndexF = 2;
    public static int styleableIndexI = 12;
    public static int styleableIndexJ = 13;
    public static int styleableIndexK = 21;
    public static int styleableIndexL = 22;
    public static int styleableIndexM = 33;
    public static int styleableIndexN = 36;
    public static int styleableIndexB = 0;
    public static int styleableIndexD = 0;
    public static int[] styleableIconAttrs = {2130969738};
    public static int[] styleableButtonAttrs = {2130969809, 2130969810, 2130969811};
    public static int[] styleableCardAttrs = {2130969813, 2130969814, 2130969815};
    /**
     * Holds 37 entries in ascending order, like the shorter arrays above.
     */
    public static int[] styleableThemeAttrs = {16842927, 16843072, 2130968703, 2130968733, 2130968832, 2130968833, 2130968954, 2130968955,
            2130968956, 2130968957, 2130968958, 2130968959, 2130969407, 2130969408, 2130969433, 2130969435, 2130969527,
            2130969554, 2130969622, 2130969623, 2130969676, 2130969716, 2130969717, 2130969840, 2130969843, 2130969844,
            2130970004, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970016, 2130970017,
            2130970018, 2130970068};

    // The Toolbar attributes (attrs.xml), from the resources aapt builds.
    public static int[] themeAttrs = R.styleable.themeAttrs;
    /**
     * Each of these holds a position within themeAttrs as R defines it, captured once at class
     * initialization.
     */
    public static int themeAttrs_primaryImageSrc = R.styleable.themeAttrs_primaryImageSrc;
    public static int themeAttrs_primaryText = R.styleable.themeAttrs_primaryText;
    public static int themeAttrs_secondaryImageSrc = R.styleable.themeAttrs_secondaryImageSrc;
    public static int themeAttrs_secondaryText = R.styleable.themeAttrs_secondaryText;
    public static int themeAttrs_title = R.styleable.themeAttrs_title;
    public static int themeAttrs_titleAlignment = R.styleable.themeAttrs_titleAlignment;
}
