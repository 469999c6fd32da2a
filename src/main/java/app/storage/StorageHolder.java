/*
 * Keeps an Android Context together with a store that Flows.o builds from a LazyValueFactory(8)
 * each time a holder is created.
 */
package app.storage;

import android.content.Context;

import sql.LazyValueFactory;

import j40.p_2;

import c.Flows;

public final class StorageHolder {
    public final Context context;
    public final p_2 store = Flows.o(new LazyValueFactory(8));

    public StorageHolder(Context context) {
        this.context = context;
    }
}
