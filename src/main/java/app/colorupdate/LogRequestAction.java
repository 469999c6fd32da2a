/*
 * Compose content lambda bound to a single DetailState. Variant 0 writes the request's path,
 * request string and call type, then one text row for each saved color response. Variant 1 renders
 * the whole entry through DebugScreenKt.savedColorSyncItem instead.
 */
package app.colorupdate;

import app.animation.Strings;
import app.sync.model.SyncedSaveColorQAData;
import com.evdarex.diy.service.favorites.data.api.models.SavedColorResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.lambda.k6_2;

public final class LogRequestAction implements Function2 {
    public final int classId;
    /**
     * Both variants use this state; in variant 0 its detailData supplies every logged field.
     */
    public final DetailState logRequest;

    public LogRequestAction(DetailState detailState) {
        this.classId = 0;
        this.logRequest = detailState;
    }

    /**
     * Selects variant 1 whatever the int's value.
     */
    public LogRequestAction(DetailState detailState, int i) {
        this.classId = 1;
        this.logRequest = detailState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                c2.q_2 requestItem = (c2.q_2) obj;
                int requestType = ((Integer) obj2).intValue();
                // The rows are emitted only when N accepts the changed bits; otherwise Q is
                // called.
                if (requestItem.N(requestType & 1, (requestType & 3) != 2)) {
                    SyncedSaveColorQAData detailState = this.logRequest.detailData;
                    k6_2.b("Path: ".concat(detailState.path), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, requestItem, 0, 0, 131070);
                    k6_2.b(Strings.concat("Request: ", detailState.requestString), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, requestItem, 0, 0, 131070);
                    k6_2.b("Request type: ".concat(detailState.callType), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, requestItem, 0, 0, 131070);
                    // Rows follow the list order, so an empty response list yields only the three
                    // header rows.
                    for (SavedColorResponse savedColorResponse : detailState.response) {
                        k6_2.b("Response: " + savedColorResponse, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, requestItem, 0, 0, 131070);
                    }
                } else {
                    requestItem.Q();
                }
                return Unit.INSTANCE;
            default:
                c2.q_2 $composer = (c2.q_2) obj;
                ((Integer) obj2).intValue();
                // Passes E(9) regardless of the incoming int.
                int $changed = c2.x_2.E(9);
                DebugScreenKt.savedColorSyncItem(this.logRequest, $composer, $changed);
                return Unit.INSTANCE;
        }
    }
}
