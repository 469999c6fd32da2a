// Stand-in for a renamed Airship layout name (com.urbanairship, not served here): the merged
// comparator app/colors2/ItemComparator.java orders these by b (its kind 7); no code here makes one.
package x10;

public class a_2 {
    public String b;
}
