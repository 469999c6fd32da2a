package adapters;

/** A colour in a list: its key and name. */
public interface ColorItem {
    String getKey();

    String getName();
}
