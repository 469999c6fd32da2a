/*
 * Holds seventeen static int arrays of attribute ids, each named after its first element, plus
 * twelve empty arrays named by their position relative to those ids. Nothing here computes; the
 * class is abstract and only supplies the constants.
 */
package ui.styleable;

public abstract class Styleables {

    /**
     * Ids in every non-empty array here run in ascending order, so arrays that mix both numeric
     * ranges list the smaller ids first.
     */
    public static final int[] attrs16842931 = {16842931};

    public static final int[] attrs16843071 = {16843071};

    public static final int[] attrs2130968676 = {2130968676, 2130968684, 2130968855, 2130969248, 2130969888, 2130970058};

    public static final int[] attrs16843033 = {16843033, 2130969848, 2130970040, 2130970041};

    public static final int[] attrs16843074 = {16843074, 2130970033, 2130970034, 2130970035};

    public static final int[] attrs16842804 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    public static final int[] attrs2130968641 = {2130968641};

    public static final int[] attrs16843016 = {16843016, 2130968798, 2130968799, 2130968800};

    public static final int[] attrs16843015 = {16843015, 2130968751, 2130968763, 2130968764};

    public static final int[] attrs16843436 = {16843436, 16843437};

    public static final int[] attrs16842766 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    public static final int[] attrs16843126 = {16843126, 16843465, 2130969659};

    public static final int[] attrs2130969662 = {2130969662, 2130969669};

    /**
     * An id can appear in several arrays: 16843126 here also opens attrs16843126, and 16842960
     * sits in both attrs16842766 and attrs16842960.
     */
    public static final int[] attrs16842930 = {16842930, 16843126, 16843131, 16843362, 2130969706};

    public static final int[] attrs16842752 = {16842752, 16842970, 2130969664, 2130969667, 2130970013};

    public static final int[] attrs16842964 = {16842964, 2130968686, 2130968687};

    public static final int[] attrs16842960 = {16842960, 16842994, 16842995};

    /**
     * final fixes only the references; zero-length arrays like this one yield no elements, and any
     * index into them throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] noAttrsBefore16842931 = {};

    public static final int[] noAttrsBefore16843033 = {};

    public static final int[] noAttrsAfter16842804 = {};

    public static final int[] noAttrsBefore2130968641 = {};

    public static final int[] noAttrsAfter16843015 = {};

    public static final int[] noAttrsBefore16843436 = {};

    public static final int[] noAttrsAfter16842766 = {};

    public static final int[] noAttrsBefore16843126 = {};

    public static final int[] noAttrsBefore16842930 = {};

    public static final int[] noAttrsAfter16842930 = {};

    public static final int[] noAttrsBetween16842930And16842752 = {};

    public static final int[] noAttrsBefore16842752 = {};
}
