package app.colors;

/** A colour's light reflectance value as the details show it. */
public interface ColorDescriptor {
    String getLrv();
}
