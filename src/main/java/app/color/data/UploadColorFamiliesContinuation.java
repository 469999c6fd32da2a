/*
 * Keeps a RequiredColorDataUpdates value, a LocalDateTime, an iterator, an int count and the last
 * result for ColorDataUploader.uploadColorFamilies, using label as its flag word.
 */
package app.color.data;

import app.colors.data.RequiredColorDataUpdates;

import continuations.Continuation2;

import java.time.LocalDateTime;
import java.util.Iterator;

public final class UploadColorFamiliesContinuation extends Continuation2 {
    public int label;

    public RequiredColorDataUpdates updates;

    public LocalDateTime updatedAt;

    public Iterator iterator;

    public int count;

    public Object result;

    public final ColorDataUploader this$0;


    public UploadColorFamiliesContinuation(ColorDataUploader colorDataUploader, Continuation2 cont) {
        super(cont);
        this$0 = colorDataUploader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Setting the sign bit turns a label of 1 into 0x80000001; both leading arguments are then
        // passed as null, with this object as the third.
        label |= 0x80000000;
        return this$0.uploadColorFamilies(null, null, this);
    }

}
