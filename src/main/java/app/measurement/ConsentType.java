/*
 * Groups consent keys: STORAGE holds two keys and DMA holds one, and getKeys and getDisplayKeys
 * return the same array.
 */
package app.measurement;

public  enum ConsentType{
    STORAGE(ConsentKey.AD_STORAGE, ConsentKey.ANALYTICS_STORAGE),
    DMA(ConsentKey.AD_USER_DATA);

    private final ConsentKey[] keys ;

    ConsentType(ConsentKey ... types){
        this.keys = types;
    }
    public final ConsentKey[] getKeys(){
        return this.keys;
    }
    public final ConsentKey[] getDisplayKeys(){
        return this.keys;
    }
}
