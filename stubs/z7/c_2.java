// Stand-in for an obfuscated library class (its library not identified): the merged comparator
// app/colors2/ItemComparator.java orders these by a (its kind 11); no code here makes one.
package z7;

public class c_2 {
    public int a;
}
