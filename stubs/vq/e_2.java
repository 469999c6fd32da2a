// Stand-in for an obfuscated library class (its library not identified): the merged comparator
// app/colors2/ItemComparator.java orders these by d (its kind 4); no code here makes one.
package vq;

public class e_2 {
    public int d;
}
