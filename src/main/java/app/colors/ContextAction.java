/*
 * Performs one context-bound job chosen by kind. Kind 0 opens this app's details page in system
 * settings, and kinds 1 to 5 and 8 to 10 open a URL string resource through Links.openUrl. Kinds 6
 * and 7 resolve and return a session data store File, and any other kind returns
 * f40.j_2.a(context). The settings and link kinds return j40.a0_2.a.
 */
package app.colors;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evdarex.diy.R;

import java.io.File;

import app.forms2.Links;

/** Action bound to a context: opens settings or a link, or resolves a data store file. */
public final class ContextAction implements y40.a_2 {
    public final int kind;
    public final Context context;

    public ContextAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Context context = this.context;
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Uri.fromParts builds a package: URI naming this app, which the
                    // details-settings action uses to pick the app's page.
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                    return j40.a0_2.a;
                }
            case 1:
                Links.openUrl(this.context, R.string.delete_account_privacy_policy_url);
                return j40.a0_2.a;
            case 2:
                Links.openUrl(this.context, R.string.privacy_policy_url);
                return j40.a0_2.a;
            case 3:
                Links.openUrl(this.context, R.string.terms_of_use_url);
                return j40.a0_2.a;
            case 4:
                Links.openUrl(this.context, R.string.do_not_sell_url);
                return j40.a0_2.a;
            case 5:
                Links.openUrl(this.context, R.string.cookies_url);
                return j40.a0_2.a;
            case 6:
                {
                    // Unlike the link kinds, kinds 6 and 7 return the File itself rather than
                    // j40.a0_2.a.
                    File file = androidx.datastore.DataStoreFile.dataStoreFile(this.context, "firebaseSessions/sessionConfigsDataStore.data");
                    iq.o_2.c(file);
                    return file;
                }
            case 7:
                {
                    File file = androidx.datastore.DataStoreFile.dataStoreFile(this.context, "firebaseSessions/sessionDataStore.data");
                    iq.o_2.c(file);
                    return file;
                }
            case 8:
                Links.openUrl(this.context, R.string.terms_conditions_of_sale_url);
                return j40.a0_2.a;
            case 9:
                // Kinds 2 and 9 open the same privacy_policy_url resource.
                Links.openUrl(this.context, R.string.privacy_policy_url);
                return j40.a0_2.a;
            case 10:
                Links.openUrl(this.context, R.string.paint_perks_terms);
                return j40.a0_2.a;
            default:
                return f40.j_2.a(this.context);
        }
    }

    /**
     * source is not stored. Kind 11 reaches the default branch, which calls f40.j_2.a with the
     * context.
     */
    public ContextAction(f40.j_2 source, Context context) {
        kind = 11;
        this.context = context;
    }
}
